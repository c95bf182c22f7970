// Stand-in for the AMap search SDK (com.amap.api.services): one input tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String district;
    private final String address;

    Tip(String name, LatLonPoint point, String district, String address) {
        this.name = name;
        this.point = point;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** Province, city and district run together, e.g. "上海市上海市浦东新区". */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
