/*
 * Assigns the package-private remoteLog field of a SocialLoginActivity from outside its class.
 */
package com.gardenex.ui.common.login;

import com.gardenex.utils.RemoteLog;

public final class RemoteLogInjector {
    public static void injectRemoteLog(final SocialLoginActivity  activity, final RemoteLog remoteLog) {
        activity.remoteLog = remoteLog;
    }
}
