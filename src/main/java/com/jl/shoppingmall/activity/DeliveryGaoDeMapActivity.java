/*
 * Shows a list of delivery orders as labelled markers on an AMap map and hands the chosen order's
 * address to an installed navigation app. init reads the order list from the launch Intent,
 * records which of three navigation apps are installed, and then builds the map. The map gets a
 * location dot whose callback keeps the current coordinates, a marker-click handler, and one
 * marker per order whose title is that order's list index. A marker click turns that index back
 * into the end-point fields and opens a dialog, and the dialog's choice sends start and end points
 * to MapNaviUtils. The lifecycle overrides pass each event on to the map view.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;
import com.jl.shoppingmall.dialog.MapAddressDialig;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.LogUtils;
import com.jl.shoppingmall.utils.MapNaviUtils;
import com.jl.shoppingmall.utils.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：高德地图
 */
public class DeliveryGaoDeMapActivity extends BaseActivity {
    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.edit_money)
    RelativeLayout edit_money;
    /**
     * Filled only by the my-location callback; stays 0 until the first fix arrives; navigation
     * started before then sends no start point, and the map app starts from the device location.
     */
    private double latitude;        //纬度
    private double longitude;       //经度
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private MarkerOptions markerOption;
    /**
     * Starts empty but is replaced at init by the Intent extra, which is null if the extra is
     * absent; marker titles are indices into this list.
     */
    private List<DeliveryOrderStayBean.ContentBean> orderStayBeans = new ArrayList<>();
    /**
     * Fixed label sent as the start-point name to every navigation app.
     */
    private String address = "当前位置";                 //起点地址
    /**
     * The three end-point fields are written by the marker-click handler and read by the dialog
     * callback, so they always describe the last clicked order.
     */
    private double endLatitude;        //终点纬度
    private double endLongitude;       //终点经度
    private String endAddress = "";                    //终点地址

    //地图
    private boolean isGaoDe = false;
    private boolean isBaiDu = false;
    private boolean isTencent = false;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_delivery_gao_de_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init();
        ImmersionBar.with(this)
                .titleBarMarginTop(edit_money)//解决状态栏和布局重叠问题，任选其一
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        // Without a network this returns before the Intent is read and before initView, so the map
        // view gets no onCreate call and no markers are drawn.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Unchecked cast of the Serializable list written by open() under the same key.
        orderStayBeans = (List<DeliveryOrderStayBean.ContentBean>) getIntent().getSerializableExtra("orderStayBeans");
        isGaoDe = MapNaviUtils.isGdMapInstalled(this);
        isBaiDu = MapNaviUtils.isBaiduMapInstalled(this);
        isTencent = MapNaviUtils.isTencentMapInstalled(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isGaoDe = MapNaviUtils.isGdMapInstalled(this);
        isBaiDu = MapNaviUtils.isBaiduMapInstalled(this);
        isTencent = MapNaviUtils.isTencentMapInstalled(this);
    }

    private void initView(Bundle savedInstanceState) {
        // The saved state must reach the map view before the map object is taken from it.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Alpha 0 in both colours makes the accuracy circle invisible, leaving only the custom pin
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin));// 设置自定义的定位蓝点图标
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // The camera starts at zoom 13, but each addMarkersToMap call moves it again to zoom 14 on
        // its marker, so with orders present the view ends on the last order.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));// 地图的缩放级别
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置可视化的缩放按钮是否显示
        // This later call wins over the one above, so the default location button stays hidden.
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomGesturesEnabled(true);//设置是否允许进行手势缩放控制。

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location != null) {
                    // The platform Location is wrapped only to read its coordinates; on a null
                    // location the previous values are kept.
                    AMapLocation amapLocation = new AMapLocation(location);
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                } else {
                    LogUtils.e("onMyLocationChange", "onMyLocationChange: 定位失败");
                }
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String title = marker.getTitle();
                // Titles hold list indices as text, so title "2" selects the third order; an empty
                // title falls back to the first order.
                int position = Integer.parseInt(TextUtils.isEmpty(title) ? "0" : title);
                endLatitude = orderStayBeans.get(position).getLatitude();
                endLongitude = orderStayBeans.get(position).getLongitude();
                //收货地址
                endAddress = orderStayBeans.get(position).getDetailAddress();
                // The dialog appears only if at least one of the three apps is installed;
                // otherwise a toast asks the user to install one.
                if (isBaiDu || isGaoDe || isTencent) {
                    showMapDialog();
                } else {
                    ToastUtils.show("请安装 高德地图 或者腾讯地图或者百度地图 ");
                }

                // Returning true consumes the click, so the map does not run its own default
                // marker handling.
                return true;//消耗事件
            }
        });

        if (orderStayBeans != null) {
            for (int i = 0; i < orderStayBeans.size(); i++) {
                // Index i becomes the marker's title, which the click handler parses back into a
                // list position.
                addMarkersToMap(orderStayBeans.get(i).getReceiverName(), orderStayBeans.get(i).getLatitude(), orderStayBeans.get(i).getLongitude(), orderStayBeans.get(i).getDetailAddress(), i);
            }
        }

    }

    /**
     * The dialog reports a position: 1 starts AMap, 2 Tencent and 3 Baidu navigation, and any
     * other value does nothing. All three receive the same start and end fields.
     */
    public void showMapDialog() {
        MapAddressDialig mapAddressDialig = MapAddressDialig.newInstance(isGaoDe, isBaiDu, isTencent);
        mapAddressDialig.setShowBottom(true);
        mapAddressDialig.onClickListener(new MapAddressDialig.OnClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        /**
                         * @param slat          起点纬度
                         * @param slon          起点经度
                         * @param sname         起点名称
                         * @param dlat          终点纬度
                         * @param dlon          终点经度
                         * @param dname         终点名称
                         */
                        MapNaviUtils.openGaoDeNavi(mContext, latitude, longitude, address, endLatitude, endLongitude, endAddress);
                        break;
                    case 2:
                        MapNaviUtils.openTencentNavi(mContext, latitude, longitude, address, endLatitude, endLongitude, endAddress);
                        break;
                    case 3:
                        MapNaviUtils.openBaiDuNavi(mContext, latitude, longitude, address, endLatitude, endLongitude, endAddress);
                        break;
                    default:
                        break;
                }
            }
        });
        mapAddressDialig.show(getSupportFragmentManager());
    }

    /**
     * Draws one order as a marker whose icon is a bitmap rendered from a layout holding the
     * receiver name and address; nothing happens while aMap is null.
     */
    public void addMarkersToMap(String tiptext, double markerlatitude, double markerlongitude, String tipaddress, int position) {
        if (aMap != null) {
            // CameraPosition takes target, zoom 14, tilt 0 and bearing 30; as this runs for every
            // marker, the camera ends on the last one added.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(markerlatitude, markerlongitude), 14f, 0, 30));
            aMap.moveCamera(cameraUpdate);
            View view = View.inflate(this, R.layout.item_map_list_marker, null);
            TextView address = view.findViewById(R.id.address);
            TextView address_tipc = view.findViewById(R.id.address_tipc);
            address_tipc.setText(TextUtils.isEmpty(tiptext) ? "" : tiptext);
            address.setText(TextUtils.isEmpty(tipaddress) ? "" : tipaddress);
            // The marker icon takes a bitmap, so the inflated label view is drawn into one first.
            Bitmap mBitmap = BitmapUtils.convertViewToBitmap(view);//将view转化为bitmap
            markerOption = new MarkerOptions()
                    .position(new LatLng(markerlatitude, markerlongitude)) //设置标签位置
                    .draggable(true)//设置Marker可拖动
                    .icon(BitmapDescriptorFactory.fromBitmap(mBitmap))//创建bitmap
                    .title(String.valueOf(position))//设置第一行的标题内容
                    .infoWindowEnable(false);//不显示信息窗口
            // markerOption is overwritten on each call, so the field only ever holds the last
            // marker's options.
            aMap.addMarker(markerOption).showInfoWindow();//添加标签结果
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                removeActivity();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is checked for null because onDestroy clears it.
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        // Cleared after the map view has been destroyed, which is why the other lifecycle methods
        // test it for null.
        mMapView = null;
        if (aMap != null) {
            aMap.clear(true);
            aMap.getMapScreenMarkers().clear();
        }
        if (markerOption != null) {
            markerOption = null;
        }
        if (myLocationStyle != null) {
            myLocationStyle = null;
        }
    }


    /**
     * 打开 DeliveryGaoDeMapActivity
     *
     * @param context
     * @param orderStayBeans
     */
    public static void open(Context context, List<DeliveryOrderStayBean.ContentBean> orderStayBeans) {
        Intent intent = new Intent(context, DeliveryGaoDeMapActivity.class);
        // The list and its elements must be Serializable for this extra; init reads it back with
        // the key "orderStayBeans".
        intent.putExtra("orderStayBeans", (Serializable) orderStayBeans);
        context.startActivity(intent);
    }
}
