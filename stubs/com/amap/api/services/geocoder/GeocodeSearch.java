// Stand-in for the AMap search SDK (com.amap.api.services): no web service; reverse geocoding names the given point with the configured address (see AMapLocationClient).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;

public class GeocodeSearch {
    private static final int CODE_OK = 1000;
    private static final int CODE_UNKNOWN_ERROR = 1900;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread; without a configured address, error 1900 and no address. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapLocation setting = AMapLocationClient.configuredLocation();
        RegeocodeResult result;
        if (setting.getProvince().isEmpty()) {
            result = new RegeocodeResult(null);
        } else {
            PoiItem poi = new PoiItem(query.point, setting.getAddress());
            result = new RegeocodeResult(new RegeocodeAddress(setting.getProvince(), setting.getCity(),
                    setting.getDistrict(), new ArrayList<>(Collections.singletonList(poi))));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, result.getRegeocodeAddress() == null ? CODE_UNKNOWN_ERROR : CODE_OK);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
