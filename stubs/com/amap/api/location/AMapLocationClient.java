// Stand-in for the AMap location SDK (com.amap.api.location): no device; the fix comes from -Dshoppingmall.location=lat,lng and -Dshoppingmall.location.address=province,city,district,address.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** The configured fix; without a valid shoppingmall.location, error code 13 (no location source). */
    public static AMapLocation configuredLocation() {
        AMapLocation location = new AMapLocation(new Location("setting"));
        String[] address = System.getProperty("shoppingmall.location.address", "").split(",", 4);
        location.province = address[0].trim();
        location.city = address.length > 1 ? address[1].trim() : "";
        location.district = address.length > 2 ? address[2].trim() : "";
        location.address = address.length > 3 ? address[3].trim() : "";
        try {
            String[] latLng = System.getProperty("shoppingmall.location", "").split(",");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (RuntimeException e) {
            location.errorCode = 13;
            location.errorInfo = "no location: the setting shoppingmall.location=lat,lng is not given";
        }
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(configuredLocation());
                }
                if (!option.onceLocation) {
                    handler.postDelayed(this, option.interval);
                }
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
