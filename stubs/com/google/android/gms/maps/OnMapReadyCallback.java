// Stand-in for the Google Maps SDK (com.google.android.gms.maps.OnMapReadyCallback): the maps
// renderer is not rebuilt; only the members the app calls are here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
