/** Stand-in for Google Maps' UiSettings: setZoomControlsEnabled, setMapToolbarEnabled. */
package com.google.android.gms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
