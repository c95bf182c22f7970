// Stand-in for the AMap search SDK (com.amap.api.services): no web service; the keyword is the one tip, at the configured location (see AMapLocationClient), or no tip.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        AMapLocation setting = AMapLocationClient.configuredLocation();
        List<Tip> tips = new ArrayList<>();
        if (setting.getErrorCode() == 0 && query.keyword != null && !query.keyword.trim().isEmpty()) {
            tips.add(new Tip(query.keyword.trim(), new LatLonPoint(setting.getLatitude(), setting.getLongitude()),
                    setting.getProvince() + setting.getCity() + setting.getDistrict(), setting.getAddress()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
