// Stand-in for the Google Maps SDK (com.google.android.gms.maps.GoogleMap): the maps renderer is
// not rebuilt. It draws nothing; it keeps the settings, markers and camera the app sets.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private CameraPosition cameraPosition;

    public void setMapType(int type) { mapType = type; }
    public int getMapType() { return mapType; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public UiSettings getUiSettings() { return uiSettings; }

    public void clear() { markers.clear(); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() { return markers; }

    public void moveCamera(CameraUpdate update) { cameraPosition = update.position; }

    public CameraPosition getCameraPosition() { return cameraPosition; }
}
