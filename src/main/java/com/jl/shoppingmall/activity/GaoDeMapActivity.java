/*
 * Lets the user pick an address on an AMap map. The user's location updates and taps on the map
 * both start an asynchronous reverse geocode. Its result fills a list of nearby POIs, and each POI
 * is stamped with the province, city and district. Tapping a POI returns the address, longitude,
 * latitude and snippet to the caller as RESULT_OK and closes the screen. The keyword search screen
 * is started for request code 1, and its result is passed on to the caller unchanged. The map
 * view's lifecycle calls are forwarded from the activity's own.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.AddressSelectAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.utils.NetworkUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GaoDeMapActivity extends BaseActivity {

    /**
     * 相关属性值
     */
    private AMap aMap;

    /**
     * One options object is reused for every tapped-point marker; only its position changes
     * between taps.
     */
    private MarkerOptions markerOption;

    /**
     * Shared by the tap listener and the location listener, which both send reverse-geocode
     * queries through it.
     */
    private GeocodeSearch geocodeSearch;

    private MyLocationStyle myLocationStyle;

    /**
     * 搜索结果列表
     */
    private List<PoiItem> contentBeans;

    /**
     * 相关控件
     */
    @BindView(R.id.map)
    TextureMapView mMapView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.gao_back)
    ImageView gao_back;

    /**
     * Shows contentBeans and handles taps on a POI row.
     */
    private AddressSelectAdapter gaoDeMapAdapter;

    /**
     * Starts the picker with no extras.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, GaoDeMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_gao_de_map;
    }

    /**
     * When offline the method returns before the list and the map are set up, so the screen stays
     * empty. The list is built before the map because the geocode callback writes into
     * contentBeans and gaoDeMapAdapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init();
        setBarColor();
        /**
         * 网络是否连接
         */
        if (!NetworkUtils.isAvailable()){
            return;
        }
        initRecyclerView();
        initView(savedInstanceState);
    }

    private void initRecyclerView() {
        //实例化list集合
        contentBeans = new ArrayList<>();
        //实例化address适配器
        gaoDeMapAdapter = new AddressSelectAdapter();
        //填充address列表数据
        gaoDeMapAdapter.setDataList(contentBeans);
        recyclerView.setAdapter(gaoDeMapAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(GaoDeMapActivity.this);
        //竖直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        // A tapped POI builds the result that is returned to the caller.
        gaoDeMapAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object o) {
                PoiItem item = (PoiItem) o;
                Intent intent =new Intent();
                // The three names are joined with no separator: province "P", city "C" and
                // district "D" give "PCD".
                intent.putExtra("strAddress",
                        MessageFormat.format("{0}{1}{2}",
                        item.getProvinceName(), item.getCityName(), item.getAdName()));
                // The coordinates are returned as strings, so the receiver has to parse them back
                // into numbers.
                intent.putExtra("strLongitude", String.valueOf(item.getLatLonPoint().getLongitude()));
                intent.putExtra("strLatitude", String.valueOf(item.getLatLonPoint().getLatitude()));
                // A missing snippet is returned as an empty string.
                intent.putExtra("strDateAddress",
                         !TextUtils.isEmpty(item.getSnippet())
                                 ? item.getSnippet() : "");
                // Sets the result and closes the screen, which hands the chosen address back to
                // the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Creates the map from the saved state and configures location display, the marker, gestures
     * and the listeners. The geocoder is created last.
     */
    private void initView(Bundle savedInstanceState){
        /**
         * 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
         */
        mMapView.onCreate(savedInstanceState);
        /**
         * 初始化地图控制器对象
         */
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        markerOption = new MarkerOptions();
        myLocationStyle = new MyLocationStyle();
        /**
         * 设置定位一次，且将视角移动到地图中心点
         */
        myLocationStyle.interval(2000);
        // The location button is switched off again further down, and that later call decides the
        // final state.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(1);
        // An alpha of 0 makes the accuracy circle's border and fill invisible.
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));// 设置圆形的填充颜色
        /**
         * 自定义系统定位小蓝点
         */
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.purple_pin));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom level 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        /**
         * 设置显示默认缩放按钮是否显示
         */
        aMap.getUiSettings().setZoomControlsEnabled(false);
        /**
         * 隐藏默认按钮获取当前所在位置地图移动位置
         */
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        /**
         * 手势
         * 启用地图手势功能
         */
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        /**
         * 设置点
         */
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.poi_marker_pressed)));
        markerOption.draggable(true);
        /**
         * 点击地图上的点
         */
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true marks the marker click as handled after the bounce animation
                // starts.
                jumpPoint(marker);
                return true;
            }
        });
        /**
         * 移动到点击地图的地点
         */
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (markerOption != null){
                    // Clearing first leaves the new marker as the only one added, and the jump
                    // call below relies on that by taking index 0.
                    aMap.clear();
                    markerOption.position(latLng);
                    aMap.addMarker(markerOption);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    // Marker跳动的实现
                    jumpPoint(aMap.getMapScreenMarkers().get(0));
                    /**
                     * 解析经纬度回显在列表中
                     */
                    LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    // Searches within 200 metres of the tapped point, using AMap's own coordinate
                    // type.
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                    geocodeSearch.getFromLocationAsyn(query);
                }
            }
        });
        /**
         * 回到当前所在位置地图移动位置
         */
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                /**
                 * 解析定位结果
                 */
                LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
            }
        });
        /**
         * 实例化
         */
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                // 1000 为查询成功
                if (i == 1000 && regeocodeAddress != null) {
                    // 解析result获取地址描述信息
                    contentBeans.clear();
                    // The old POIs are replaced by the ones around the new point.
                    contentBeans.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                    //列表中设置地址的省、市、区
                    for (int j = 0; j < contentBeans.size(); j++) {
                        contentBeans.get(j).setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                        contentBeans.get(j).setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                        contentBeans.get(j).setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                    }
                    // Hands the refilled list to the adapter so the rows redraw.
                    gaoDeMapAdapter.setDataList(contentBeans);
                } else {
                    return;
                }
            }

            // Forward geocoding is never requested, so this callback does nothing.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Taps that isFastClick reports as too quick are ignored. The back button closes the screen,
     * and the keyword field opens the search screen with request code 1.
     */
    @OnClick({R.id.gao_back, R.id.keyWord})
    public void onViewClick(View view){
        if (isFastClick()) return;
        switch (view.getId()){
            //返回键
            case R.id.gao_back:
                finish();
                break;
            //输入关键词搜索的地址
            case R.id.keyWord:
                Intent intent = new Intent(GaoDeMapActivity.this, MyAddressSearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Only a RESULT_OK result for request code 1 is handled. Its four extras are copied under the
     * same keys and returned to this screen's caller, so a search result reaches the caller in the
     * same shape as a POI tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    Intent intent =new Intent();
                    intent.putExtra("strAddress", data.getStringExtra("strAddress"));
                    intent.putExtra("strLongitude", data.getStringExtra("strLongitude"));
                    intent.putExtra("strLatitude", data.getStringExtra("strLatitude"));
                    intent.putExtra("strDateAddress", data.getStringExtra("strDateAddress"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 销毁的一个系列实现
     */
    @Override
    protected void onDestroy() {
        // Destroys the map view, then drops the option, style and geocoder references and clears
        // the map's overlays.
        super.onDestroy();
        if (mMapView != null){
            mMapView.onDestroy();
        }
        if (markerOption != null){
            markerOption = null;
        }
        if (myLocationStyle != null){
            myLocationStyle = null;
        }
        if (geocodeSearch != null){
            geocodeSearch = null;
        }
        if (aMap != null){
            aMap.clear();
            aMap = null;
        }
    }

    /**
     * 在activity执行onResume时执行
     * mMapView.onResume ()，重新绘制加载地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null){
            // Resumes map drawing together with the activity.
            mMapView.onResume();
        }
    }

    /**
     * 在activity执行onPause时执行
     * mMapView.onPause ()，暂停地图的绘制
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null){
            // Pauses map drawing together with the activity.
            mMapView.onPause();
        }
    }

    /**
     * 在activity执行onSaveInstanceState
     * 时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
     * @param outState Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null){
            // Saves the map view's state into the same bundle that init later passes to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Marker的跳动
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // A negative y offset moves the point up on screen, because screen y grows downward.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                // A linear blend: t = 0 puts the marker at the raised start point, and t = 1 puts
                // it back at its true position.
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // The animation stops once the interpolated value reaches 1. Until then it runs
                // again after 16 ms, about 60 frames a second.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
