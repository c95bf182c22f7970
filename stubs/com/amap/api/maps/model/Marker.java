// Stand-in for the AMap SDK (com.amap.api.maps): a marker kept by the map (not drawn).
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private LatLng position;
    private final String title;
    private final List<Marker> markers;

    public Marker(MarkerOptions options, List<Marker> markers) {
        position = options.position;
        title = options.title;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        markers.remove(this);
    }
}
