// Stand-in for Google Play services maps' MarkerOptions (nothing is drawn, so position and icon
// are accepted and not kept).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        return this;
    }
}
