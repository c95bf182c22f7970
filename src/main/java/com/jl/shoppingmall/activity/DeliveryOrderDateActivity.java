/*
 * Shows one delivery order to a driver and lets them mark goods as delivered, with a map marker
 * for the receiver and a way to start navigation in an installed map app. init reads the order
 * number and service flag from the intent. When the network is available, it then runs initMap,
 * initView and getOrderDelivery in that order, because the load callback writes into the list and
 * adapter that initView creates. Confirming the whole order or part of one item posts JSON, and a
 * 200 code reloads the details. The reload recounts item statuses and may swap the confirm button
 * for the delivered label.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.jl.shoppingmall.adapter.DeliveryDateAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.MapAddressDialig;
import com.jl.shoppingmall.dialog.ShoppServiceDialog;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.DeliveryOrderEvent;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.MapNaviUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the map handles, the start and end coordinates used for navigation, and the loaded order
 * with its item list, all on the main thread through the map and network callbacks.
 */
public class DeliveryOrderDateActivity extends BaseActivity {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_address)
    TextView order_address;
    @BindView(R.id.warehouse_address)
    TextView warehouse_address;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_delivered)
    TextView tv_delivered;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Texture-based map view that the activity's lifecycle overrides drive (onCreate in initMap,
     * then onResume, onPause, onSaveInstanceState and onDestroy).
     */
    @BindView(R.id.map)
    TextureMapView mMapView;



    /**
     * Controller taken from mMapView in initMap; it stays null if init returned early for lack of
     * network, and is set back to null in onDestroy.
     */
    private AMap aMap;
    private MarkerOptions markerOption;
    /**
     * Kept so addMarkersToMap can remove the marker from the previous load before adding a new
     * one.
     */
    private Marker endMarker;
    /**
     * The start coordinates stay at 0.0 until the first location callback arrives, and navigation
     * uses whatever values are current when the driver picks an app.
     */
    private double latitude;//起点纬度
    private double longitude;//起点经度
    /**
     * Filled from the order detail response; they stay at 0.0 and the address stays empty until
     * the first successful load.
     */
    private double endLatitude;//终点纬度
    private double endLongitude;//终点经度
    private String address = "当前位置";
    private String endAddress = "";

    /**
     * Read once in init; these three flags decide whether a map tap opens the app chooser or only
     * shows a toast, and they also tell the chooser which apps it may offer.
     */
    private boolean isGaoDe;//是否安装高德
    private boolean isBaiDu;//是否安装百度
    private boolean isTencent;//是否安装腾讯地图

    private String orderNo;

    /**
     * Null until the detail request succeeds, so setAPPDelivered checks it before posting.
     */
    private DeliveryOrderStayBean.ContentBean deliveryOrderStayBean;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place on
     * each reload.
     */
    private List<DeliveryOrderStayBean.ContentBean.OrderDetailsBean> dateBeans;

    private DeliveryDateAdapter dateAdapter;

    /**
     * From the intent extra; true shows the confirm button, false the delivered label, and only
     * service mode posts the completion event.
     */
    private boolean isService;


    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(relativeLayout)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();

        // Defaults to true when the extra is absent, so a caller that skips open() gets service
        // mode.
        isService = getIntent().getBooleanExtra("isService", true);

        orderNo = getIntent().getStringExtra("orderNo");

        //送货服务进入
        if (isService){
            tv_confirm.setVisibility(View.VISIBLE);
            tv_delivered.setVisibility(View.GONE);
        }else {
            tv_confirm.setVisibility(View.GONE);
            tv_delivered.setVisibility(View.VISIBLE);
        }

        //是否安装高德
        isGaoDe = MapNaviUtils.isGdMapInstalled(this);
        //是否安装百度
        isBaiDu = MapNaviUtils.isBaiduMapInstalled(this);
        //是否安装腾讯地图
        isTencent = MapNaviUtils.isTencentMapInstalled(this);

        //网络检测
        if (!NetworkUtils.isAvailable()) {
            // Returning here skips map, list and request setup; aMap, dateAdapter and dateBeans
            // then stay null for this screen.
            return;
        }

        //初始化地图
        initMap(savedInstanceState);
        //初始化适配器
        initView();
        //获取商品数量
        getOrderDelivery();
    }

    //获取订单商品数量
    private void getOrderDelivery(){
        // Fetches the order detail for the driver, sending the order number and buyer identity as
        // query parameters and the login token as the Authorization header.
        OkGo.<com.jl.shoppingmall.base.BaseResponse<DeliveryOrderStayBean.ContentBean>>get("https://test.mall.example//cy/mobile/front/order/orderDetailToDriver")
                .tag(this)
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<DeliveryOrderStayBean.ContentBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<DeliveryOrderStayBean.ContentBean>> response) {
                        // A missing body or data leaves every view and field as it was.
                        if (response.body() != null && response.body().getData() != null){
                            deliveryOrderStayBean = response.body().getData();

                            endLatitude = deliveryOrderStayBean.getLatitude();
                            endLongitude = deliveryOrderStayBean.getLongitude();
                            endAddress = deliveryOrderStayBean.getDetailAddress();

                            order_number.setText(deliveryOrderStayBean.getOrderNo());
                            orderTime.setText(deliveryOrderStayBean.getCreateTime());

                            order_name.setText(deliveryOrderStayBean.getReceiverName());
                            order_phone.setText(deliveryOrderStayBean.getReceiverPhone());
                            order_address.setText(deliveryOrderStayBean.getDetailAddress());
                            warehouse_address.setText(deliveryOrderStayBean.getStorehouse());

                            // Runs after endAddress is set on the line above, because
                            // addMarkersToMap draws that address into the marker bitmap.
                            addMarkersToMap(endLatitude, endLongitude);

                            // Clear then addAll makes a reload replace the items rather than
                            // append duplicates.
                            dateBeans.clear();
                            dateBeans.addAll(deliveryOrderStayBean.getOrderDetails());
                            dateAdapter.setDataList(dateBeans);

                            // Counts items whose deliverStatus differs from 300; for example,
                            // statuses [300, 300] give 0, while [300, 100] give 1 and leave the
                            // buttons unchanged.
                            int  deliverNum = 0; //送货状态不为300的商品数

                            for (int i = 0; i < dateBeans.size(); i++){
                                DeliveryOrderStayBean.ContentBean.OrderDetailsBean orderDetailsBean = dateBeans.get(i);
                                if (orderDetailsBean.getDeliverStatus() != 300){
                                    deliverNum += 1;
                                }
                            }

                            // Once no item remains outside status 300, the confirm button is
                            // hidden and the delivered label shown, whichever mode the screen
                            // opened in.
                            if (deliverNum == 0){
                                tv_confirm.setVisibility(View.GONE);
                                tv_delivered.setVisibility(View.VISIBLE);
                                // The completion event is posted only in service mode, and it is
                                // posted again on every reload that counts zero.
                                if (isService){
                                    EventBus.getDefault().post(new DeliveryOrderEvent(0));
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<DeliveryOrderStayBean.ContentBean>> response) {
                        super.onError(response);
                        // Error handling is delegated to ResponseCodeUtils after the callback's
                        // own onError runs.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Binds the map view to the activity lifecycle, sets up the location layer, and installs the
     * location, marker-click and map-click listeners.
     */
    private void initMap(Bundle savedInstanceState) {
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // getMap is only called when no controller exists yet.
        if (aMap == null) {
            //初始化地图控制器对象
            aMap = mMapView.getMap();
        }

        markerOption = new MarkerOptions();

        //显示地理位置
        MyLocationStyle myLocationStyle;
        // Location stays enabled so the change listener keeps receiving fixes, while the style
        // below hides the dot and makes its stroke and fill fully transparent.
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        myLocationStyle.myLocationType(1);
        // An alpha of 0 in both colours makes the accuracy circle invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin));
        myLocationStyle.showMyLocation(false); //隐藏marker
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮

        //定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.getUiSettings().setZoomGesturesEnabled(true);//允许手势缩放

        //定位监听器
        aMap.setOnMyLocationChangeListener(location -> {
            // Each non-null fix overwrites the start coordinates; a null fix keeps the previous
            // values.
            if (location != null) {
                //定位蓝点
                AMapLocation aMapLocation = new AMapLocation(location);
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            }
        });

        aMap.setOnMarkerClickListener(marker -> {
            // Tapping the marker or the map opens the same chooser when at least one of the three
            // apps is installed, otherwise it shows a toast.
            if (isBaiDu || isGaoDe || isTencent) {
                showMapDialog();
            } else {
                ToastUtils.show("请安装 高德地图 或者腾讯地图或者百度地图 ");
            }
            // Returning true marks the marker click as handled, so the map's own marker-click
            // handling does not run.
            return true;
        });

        aMap.setOnMapClickListener(latLng -> {
            if (isBaiDu || isGaoDe || isTencent) {
                showMapDialog();
            } else {
                ToastUtils.show("请安装 高德地图 或者腾讯地图或者百度地图 ");
            }
        });
    }

    /**
     * Opens a bottom-aligned chooser built from the three install flags and starts navigation from
     * the current fix to the order address in the chosen app.
     */
    public void showMapDialog(){
        MapAddressDialig mapAddressDialig = MapAddressDialig.newInstance(isGaoDe, isBaiDu, isTencent);
        mapAddressDialig.setShowBottom(true);
        //点击监听
        mapAddressDialig.onClickListener(type -> {
            switch (type) {
                // Type 1 opens openGaoDeNavi, 2 opens openTencentNavi and 3 opens openBaiDuNavi;
                // any other value does nothing.
                case 1:
                    MapNaviUtils.openGaoDeNavi(mContext, latitude, longitude, address,
                            endLatitude, endLongitude, endAddress);
                    break;
                case 2:
                    MapNaviUtils.openTencentNavi(mContext, latitude, longitude, address,
                            endLatitude, endLongitude, endAddress);
                    break;
                case 3:
                    MapNaviUtils.openBaiDuNavi(mContext, latitude, longitude, address,
                            endLatitude, endLongitude, endAddress);
                    break;
                default:
                    break;
            }
        });
        mapAddressDialig.show(getSupportFragmentManager());
    }


    /**
     * 聚焦地图
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void addMarkersToMap(double lat, double lng) {
        // Does nothing while aMap is null, that is, when init skipped initMap or after onDestroy.
        if (aMap != null) {
            // Centres the camera on the destination at zoom 14 with no tilt and a bearing of 30
            // degrees.
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(new LatLng(lat, lng), 14, 0, 30));
            aMap.moveCamera(cameraUpdate);

            //把view转成bitmap
            View mView = View.inflate(this, R.layout.item_map_marker, null);

            TextView textView = mView.findViewById(R.id.address);
            textView.setText(endAddress);

            Bitmap bitmap = BitmapUtils.convertViewToBitmap(mView);

            markerOption = new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            // Each reload replaces the earlier marker with a new one.
            if (endMarker != null) {
                endMarker.remove();
            }
            endMarker = aMap.addMarker(markerOption);
            // Called on the marker just added, after any earlier marker has been removed.
            endMarker.showInfoWindow();
        }
    }

    /**
     * Creates the list and adapter that getOrderDelivery later fills, and routes item clicks to
     * the partial-delivery dialog.
     */
    private void initView() {
        //订单商品列表
        dateAdapter = new DeliveryDateAdapter();
        dateBeans = new ArrayList<>();

        dateAdapter.setDataList(dateBeans);
        recyclerView.setAdapter(dateAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        dateAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View parentView, Object data) {
                if (isFastClick()){
                    return;
                }

                // The adapter passes the item's position as the click data, and that position is
                // used to read dateBeans.
                int index = (int) data;

                DeliveryOrderStayBean.ContentBean.OrderDetailsBean orderData = dateBeans.get(index);

                // Items with no product are ignored, since the dialog needs the product name and
                // unit.
                if (orderData == null || orderData.getProduct() == null){
                    return;
                }
                showShoppServiceDialog(orderData.getNotDeliverNum(), orderData.getDeliverNum(),
                        index , orderData.getProduct().getProductName(), orderData.getProduct().getUnit());
            }
        });
    }

    /**
     * 部分送达
     * */
    private void showShoppServiceDialog(int num, int dNum, int index , String productName, String unit){
        ShoppServiceDialog shoppServiceDialog = ShoppServiceDialog.newInstance(num, dNum, index, productName, unit);
        shoppServiceDialog.onClickListener((num1, index1) -> {
            // The callback returns the chosen count and the index it was given; the item id is
            // read from dateBeans at that moment, not when the dialog opened.
            setPartialService(num1, dateBeans.get(index1).getId(), index1);
        });
        shoppServiceDialog.show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClick(View view){
        // Taps that isFastClick rejects are dropped so one press cannot send two requests.
        if (isFastClick()){
            return;
        }

        switch (view.getId()){
            case R.id.iv_back:
                removeActivity();
                break;
            case R.id.tv_confirm:
                showDeliveredDialog();
                break;
        }
    }

    /**
     * 设置为已送达
     */
    private void setAPPDelivered() {
        //网络检测
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        if (deliveryOrderStayBean == null) {
            return;
        }
        //使用JSON方式传参
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", deliveryOrderStayBean.getOrderNo());//订单号
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());//身份类型
        } catch (JSONException exception) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // added.
            exception.printStackTrace();
        }
        // String.valueOf calls the JSONObject's toString, so the body is the JSON text sent as
        // UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String
                .valueOf(jsonObject));
        OkGo.<BaseResponse<String>>post("https://test.mall.example//cy/mobile/front/order/confirmed")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Only code 200 triggers the reload; any other code with a body shows the
                        // server message as a toast.
                        if (response.body() != null && response.body().getCode() == 200) {
                            //查询列表
                            getOrderDelivery();
                        } else if (response.body() != null) {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 确定已送达
     * */
    private void showDeliveredDialog(){
        // Asks for confirmation first; setAPPDelivered runs only when the dialog reports true.
        TipsDialog tipsDialog = TipsDialog.newInstance("确认商品已全部送达","提示");
        tipsDialog.onClickListener(confirm -> {
            if (confirm) {
                setAPPDelivered();
            }
        });
        tipsDialog.show(getSupportFragmentManager());
    }

    /**
     * 部分送达
     */
    private void setPartialService(int deliverNum, String id, int position) {
        //网络检测
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        //使用JSON方式传参
        JSONObject jsonObject = new JSONObject();
        try {
            // Reached only from an item dialog, and items exist only after a successful load has
            // set deliveryOrderStayBean.
            jsonObject.put("orderNo", deliveryOrderStayBean.getOrderNo());//订单号
            jsonObject.put("id",id);
            jsonObject.put("deliverNum",deliverNum);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());//身份类型
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String
                .valueOf(jsonObject));
        OkGo.<BaseResponse<String>>post("https://test.mall.example//cy/mobile/front/order/orderDetail/confirmed")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            //查询列表
                            getOrderDelivery();
                        } else if (response.body() != null) {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Entry point for callers; isService selects which button the screen starts with.
     */
    public static void open(Context context, String orderNo, boolean isService){
        Intent intent = new Intent(context,DeliveryOrderDateActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isService", isService);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_delivery_order_date;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map view must receive onResume to resume rendering.
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Lets the map view save its own state into the same bundle that initMap later hands
            // to onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // The map view is destroyed first, then the overlays are cleared and the controller
            // reference is dropped so later callbacks find aMap null.
            mMapView.onDestroy();
        }

        if (markerOption != null) {
            markerOption = null;
        }

        if (aMap != null){
            aMap.clear();
            aMap = null;
        }
    }
}
