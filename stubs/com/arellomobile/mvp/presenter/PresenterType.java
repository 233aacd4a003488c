/** Stand-in for Moxy's PresenterType: how long a presenter is kept. */
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    /** Kept for one view, across its configuration changes. */
    LOCAL
}
