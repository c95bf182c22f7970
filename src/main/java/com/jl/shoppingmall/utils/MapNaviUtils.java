package com.jl.shoppingmall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

public class MapNaviUtils {

    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap"; //百度地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap"; //高德地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";  //腾讯地图包名

    public static final String DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";  //百度地图下载地址
    public static final String DOWNLOAD_GAODE_MAP = "http://www.autonavi.com/";  //高德地图下载地址

    //判断是否安装高德地图
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context, PN_GAODE_MAP);
    }

    //判断是否安装百度地图
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, PN_BAIDU_MAP);
    }

    //判断是否安装腾讯地图
    public static boolean isTencentMapInstalled(Context context) {
        return isInstallPackage(context, PN_TENCENT_MAP);
    }

    private static boolean isInstallPackage(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * BD转GCj
     *
     * @param latLng BD09 经纬度
     * @return GCJ02 经纬度
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        // Scaled constant used by the BD09/GCJ02 formulas: pi * 3000 / 180.
        double pi = 3.14159265358979324 * 3000.0 / 180.0;
        // Removes BD09's fixed offset of 0.0065 longitude and 0.006 latitude before undoing the
        // rotation; the inverse is approximate, not exact.
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        double resultLat = z * Math.sin(theta);
        double resultLng = z * Math.cos(theta);
        return new LatLng(resultLat, resultLng);

    }

    /**
     * GCJ02 转BD09
     *
     * @param latLng GCJ02目标点纬度,经度。返回：BD09 经纬度
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        double pi = 3.14159265358979324 * 3000.0 / 180.0;
        // Same constants as BD09ToGCJ02 with signs reversed, and offsets added after rotation, so
        // converting back and forth returns only approximately the starting point.
        double z = Math.sqrt(latLng.longitude * latLng.longitude + latLng.latitude * latLng.latitude) + 0.00002 * Math.sin(latLng.latitude * pi);
        double theta = Math.atan2(latLng.latitude, latLng.longitude) + 0.000003 * Math.cos(latLng.longitude * pi);
        double BDLat = z * Math.sin(theta) + 0.006;
        double BDLng = z * Math.cos(theta) + 0.0065;
        return new LatLng(BDLat, BDLng);
    }

    /**
     * 启动高德地图进行导航
     *
     * @param context  上下文对象Context
     * @param sLat     起点纬度（为0时不传起点）
     * @param sLon     起点经度
     * @param sAddress 起点名称
     * @param dLat     终点纬度
     * @param dLon     终点经度
     * @param dAddress 终点名称
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sAddress, double dLat, double dLon, String dAddress) {
        // Names are URL encoded before they are appended; dev=0 says the coordinates are already
        // GCJ02 and t=0 asks for driving. A start latitude of exactly 0 means no start is sent and
        // the map starts from the device location.
        StringBuilder sb = new StringBuilder()
                .append("amapuri://route/plan?sourceApplication=")
                .append("maxuslife");
        if (sLat != 0) {
            sb.append("&sname=").append(Uri.encode(sAddress))
                    .append("&slat=").append(sLat)
                    .append("&slon=").append(sLon);
        }
        sb.append("&dlat=").append(dLat)
                .append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dAddress))
                .append("&dev=").append(0)
                .append("&t=").append(0);

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(sb.toString()));
        // Throws ActivityNotFoundException when the package is missing; check isGdMapInstalled
        // first.
        context.startActivity(intent);
    }

    /**
     * 启动腾讯地图，进行导航功能
     *
     * @param context 上下文对象Context
     * @param fLo     起始点纬度（为0时不传起点）
     * @param fLa     起始点经度
     * @param fName   起始点名称
     * @param tLo     终点纬度
     * @param tLa     终点经度
     * @param tName   终点名称
     */
    public static void openTencentNavi(Context context, double fLo, double fLa, String fName, double tLo, double tLa, String tName) {

        // Despite the javadoc, coordinates are written in the order the parameters arrive, fLo
        // then fLa; Tencent expects latitude,longitude, so callers must pass latitude first. A
        // start latitude of exactly 0 means no start is sent and the map starts from the device
        // location.
        StringBuilder sb = new StringBuilder()
                .append("qqmap://map/routeplan?type=drive")
                .append("&referer=").append("myapp");
        if (fLo != 0) {
            sb.append("&from=").append(Uri.encode(fName))
                    .append("&fromcoord=").append(fLo).append(",").append(fLa);
        }
        sb.append("&tocoord=").append(tLo).append(",").append(tLa)
                .append("&to=").append(Uri.encode(tName));

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(("com.tencent.map"));
        intent.setData(Uri.parse(sb.toString()));

        // Throws ActivityNotFoundException when Tencent Maps is missing; check
        // isTencentMapInstalled first.
        context.startActivity(intent);
    }

    /**
     * 启动百度地图，进行导航功能
     *
     * @param context 上下文对象Context
     * @param flat    起点纬度（GCJ02，为0时不传起点）
     * @param flng    起点经度（GCJ02）
     * @param fName   起点名称
     * @param blat    终点纬度（GCJ02，方法内转为bd09ll）
     * @param blng    终点经度（GCJ02）
     * @param bName   终点名称
     */
    public static void openBaiDuNavi(Context context, double flat, double flng, String fName, double blat, double blng, String bName) {
        // Baidu expects BD09 coordinates, so the GCJ02 destination is converted before it is
        // written.
        LatLng baiDuLatLng = MapNaviUtils.GCJ02ToBD09(new LatLng(blat, blng));
        blat = baiDuLatLng.latitude;
        blng = baiDuLatLng.longitude;
        StringBuilder sb = new StringBuilder()
                .append("baidumap://map/direction?mode=driving&");
        // A start latitude of exactly 0 means no origin is sent and Baidu starts from the device
        // location; the string then reads "driving&&destination".
        if (flat != 0) {
            LatLng baiduFLatLng = MapNaviUtils.GCJ02ToBD09(new LatLng(flat, flng));
            flat = baiduFLatLng.latitude;
            flng = baiduFLatLng.longitude;
            sb.append("origin=")
                    .append("latlng:").append(flat).append(",").append(flng)
                    .append("|name:").append(Uri.encode(fName));
        }
        sb.append("&destination=")
                .append("latlng:").append(blat).append(",").append(blng)
                .append("|name:").append(Uri.encode(bName));

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(sb.toString()));

        // Throws ActivityNotFoundException when Baidu Maps is missing; check isBaiduMapInstalled
        // first.
        context.startActivity(intent);
    }
}
