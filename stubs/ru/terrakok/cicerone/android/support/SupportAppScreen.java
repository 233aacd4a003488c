/** Stand-in for Cicerone's SupportAppScreen: a screen shown as a Fragment or as an Activity. */
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {
    /** The fragment this screen shows, or null for an activity screen. */
    public Fragment getFragment() {
        return null;
    }

    /** The intent that opens this screen's activity, or null for a fragment screen. */
    public Intent getActivityIntent(Context context) {
        return null;
    }
}
