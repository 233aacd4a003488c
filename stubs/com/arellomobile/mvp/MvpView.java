/** Stand-in for Moxy's MvpView: the marker every view interface extends. */
package com.arellomobile.mvp;

public interface MvpView {
}
