// Stand-in for Google Play services maps' Marker: a marker that GoogleMap.addMarker placed.
package com.google.android.gms.maps.model;

public final class Marker {
}
