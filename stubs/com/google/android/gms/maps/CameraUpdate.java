// Stand-in for the Google Maps SDK (com.google.android.gms.maps.CameraUpdate): the camera move
// the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) { this.position = position; }
}
