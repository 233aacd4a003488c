/** Stand-in for Google Maps' UiSettings: a(..) zoom controls, b(..) map toolbar. */
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean mapToolbarEnabled = true;

    /** Shrunk setZoomControlsEnabled(). */
    public void a(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    /** Shrunk setMapToolbarEnabled(). */
    public void b(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
