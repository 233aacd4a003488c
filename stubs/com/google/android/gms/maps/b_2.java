/** Stand-in for Google Maps' CameraUpdateFactory under its shrunk name: a(latLng, zoom) newLatLngZoom. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b_2 extends CameraUpdateFactory {
    public static CameraUpdate a(LatLng latLng, float zoom) {
        return newLatLngZoom(latLng, zoom);
    }
}
