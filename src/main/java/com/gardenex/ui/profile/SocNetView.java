/*
 * View calls that report a social network result as a network id and a code.
 */
package com.gardenex.ui.profile;

import com.gardenex.ui.BaseView;

public interface SocNetView extends BaseView {
    void onSuccessSocNet(int socNet, int errorCode);

    void onErrorSocNet(int socNet, int errorCode);
}
