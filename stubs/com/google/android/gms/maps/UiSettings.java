/** Stand-in for Google Maps' UiSettings: a(..) zoom controls, b(..) map toolbar. */
package com.google.android.gms.maps;

public class UiSettings {
    /** Shrunk setZoomControlsEnabled(). */
    public void a(boolean enabled) {
    }

    /** Shrunk setMapToolbarEnabled(). */
    public void b(boolean enabled) {
    }
}
