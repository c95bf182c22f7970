// Stand-in for the AMap SDK (com.amap.api.maps): a marker or location icon; this map draws nothing, so it holds nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
