/** Stand-in for Moxy's MvpView under its shrunk name. */
package com.c.a;

import com.arellomobile.mvp.MvpView;

public interface h extends MvpView {
}
