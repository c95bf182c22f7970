// Stand-in for the AMap search SDK (com.amap.api.services): forward geocoding is never asked for, so it has no content.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
