/** Stand-in for Cicerone's SupportAppScreen under its shrunk name: a screen shown as a Fragment or as an Activity. */
package f.a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import f.a.a.g;

public abstract class b_2 extends g {
    /** The fragment this screen shows, or null for an activity screen. */
    public Fragment a() {
        return null;
    }

    /** The intent that opens this screen's activity, or null for a fragment screen. */
    public Intent a(Context context) {
        return null;
    }
}
