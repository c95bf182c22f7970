/*
 * Shows sales staff positions on an AMap map, grouped by region. On init the map is configured and
 * the group list is set up. Then the top-level groups are fetched, the first group is marked
 * selected, and its sales addresses are fetched and drawn as markers built from a custom view.
 * Tapping a group in the list makes it the only selected group, scrolls to it and fetches its
 * addresses. The activity's onResume, onPause, onSaveInstanceState and onDestroy drive the map
 * view's lifecycle.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.PositioningDisplayAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.PositioningDisplayAddressBean;
import com.jl.shoppingmall.bean.PositioningDisplayBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.MaxHeightRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PositioningDisplayActivity extends BaseActivity {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView recyclerView;
    @BindView(R.id.map)
    TextureMapView mMapView;
    private AMap aMap;
    /**
     * Holds the sales addresses from the latest successful searchSaleByGroup reply. It is refilled
     * in place on each reply, so it is never null.
     */
    private List<PositioningDisplayAddressBean> orderStayBeans = new ArrayList<>();
    /**
     * Created in initView and refilled in place by getMapGroup. The click handler indexes it by
     * the adapter position, so it must hold the same entries the adapter shows.
     */
    private List<PositioningDisplayBean> displayBeans;
    private PositioningDisplayAdapter displayAdapter;
    /**
     * Options of the most recently added marker, overwritten on every addMarkersToMap call and
     * released in onDestroy.
     */
    private MarkerOptions markerOption;
    private MyLocationStyle myLocationStyle;
    private int level = 0;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init();
        // When NetworkUtils reports no network, init returns here, so the title, map, list and
        // requests are all skipped.
        if (!NetworkUtils.isAvailable()) return;
        setBarColor(true,title);
        UtilsCommonTitle.initCommonTitle(PositioningDisplayActivity.this, "定位显示", true);
        // The order matters. initMap must create aMap before any marker is drawn, and initView
        // must create displayBeans and displayAdapter before the getMapGroup callback clears and
        // refills them.
        initMap(savedInstanceState);
        initView();
        /**
         * 获取地图Group
         */
        getMapGroup();


    }

    /**
     * 获取销售经理地址
     */
    private void getSaleAddress(String groupNo) {
        if (!NetworkUtils.isAvailable())
            return;
        // Requests the sales staff of one group, sending the stored login token as Authorization
        // and the buyer type as identity.
        OkGo.<BaseResponse<List<PositioningDisplayAddressBean>>>get("https://test.shop.example//cy/mobile/wx/map/searchSaleByGroup")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("groupNo", groupNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<List<PositioningDisplayAddressBean>>>(
                        PositioningDisplayActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<PositioningDisplayAddressBean>>> response) {
                        // A missing body or data leaves the list and the map as they were.
                        if (null != response.body() && null != response.body().getData()) {
                            orderStayBeans.clear();
                            orderStayBeans.addAll(response.body().getData());
                            // On an empty reply with a map present, all markers are cleared, a
                            // toast is shown and the loop is skipped. If aMap is null, the empty
                            // list makes the loop below do nothing.
                            if (orderStayBeans.size() > 0) {
                            } else if (aMap != null) {
                                aMap.clear();
                                ToastUtils.show("本区暂无动态");
                                return;
                            }
                            if (aMap != null) aMap.clear();
                            // Each address becomes one marker. addMarkersToMap moves the camera
                            // each time, so the map ends centred on the last entry; with three
                            // addresses, that is index 2.
                            for (int i = 0; orderStayBeans != null && i < orderStayBeans.size(); i++) {
                                addMarkersToMap(orderStayBeans.get(i).getLatitude(),
                                        orderStayBeans.get(i).getLongitude(),
                                        orderStayBeans.get(i).getUserName(),
                                        orderStayBeans.get(i).getCreateTime(),
                                        i);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<PositioningDisplayAddressBean>>> response) {
                        super.onError(response);
                        // After the base callback's own error handling, the response is passed to
                        // ResponseCodeUtils.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 获取Group数组
     */

    private void getMapGroup() {
        if (!NetworkUtils.isAvailable())
            return;
        // Fetches the groups whose parent group id is 1.
        OkGo.<BaseResponse<List<PositioningDisplayBean>>>get("https://test.shop.example//cy/mobile/wx/map/getGroupWithFather")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("parentGroupId", 1)
                .execute(new DialogCallback<BaseResponse<List<PositioningDisplayBean>>>(
                        PositioningDisplayActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<PositioningDisplayBean>>> response) {
                        if (null != response.body() && null != response.body().getData()) {
                            displayBeans.clear();
                            displayBeans.addAll(response.body().getData());
                            // The first group is marked selected and its addresses load at once,
                            // so the map shows content without a tap. An empty reply only
                            // refreshes the list.
                            if (displayBeans.size() > 0) {
                                displayBeans.get(0).setSele(true);
                                getSaleAddress(displayBeans.get(0).getGroupNo());
                            }
                            displayAdapter.setDataList(displayBeans);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<PositioningDisplayBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    private void initMap(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        //获取地图对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        // Requests a location update every 2000 ms.
        myLocationStyle.interval(2000);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        //设置定位
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Both colours have alpha 0, so the accuracy circle around the location is not visible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //是否显示定位蓝点
        myLocationStyle.showMyLocation(false);
        // Starts at zoom level 14, the same level each marker's camera move uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // 配置地图交互区
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏定位按钮
        aMap.getUiSettings().setZoomGesturesEnabled(true);// 手势缩放地图
    }


    /**
     * 往地图上添加marker
     */
    public void addMarkersToMap(double latitude, double longitude, String userName, String crateTime, int i) {
        if (aMap == null)
            return;
        // The camera targets the marker point at zoom 14, tilt 0 and bearing 30.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latitude, longitude), 14, 0, 30));
        aMap.moveCamera(update);
        // 绘制一个大致用户位置的覆盖在地图上标记。
        View inflate = View.inflate(this, R.layout.item_map_positi_marker, null);
        ((TextView) inflate.findViewById(R.id.name)).setText(userName);
        ((TextView) inflate.findViewById(R.id.time)).setText(crateTime);
        // The inflated layout, with the name and time filled in, is rendered to a bitmap, so the
        // whole label becomes the marker icon.
        Bitmap icon = BitmapUtils.convertViewToBitmap(inflate);
        markerOption = new MarkerOptions().
                // 标记的经纬度
                        position(new LatLng(latitude, longitude))
                // 标记是否能拖动
                .draggable(true)
                // 标记的图标
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .infoWindowEnable(false);
        // The marker is added on top of what is already on the map. Only the empty-reply branch of
        // getSaleAddress clears the map.
        aMap.addMarker(markerOption).showInfoWindow();
    }


    private void initView() {

        displayBeans = new ArrayList<>();

        displayAdapter = new PositioningDisplayAdapter();
        displayAdapter.setDataList(displayBeans);
        recyclerView.setAdapter(displayAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PositioningDisplayActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        displayAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View v, Object data) {
                // The adapter passes the clicked position as data, so it is cast to int and used
                // as an index into displayBeans.
                int position = (int) data;
                // Every flag is reset before one is set, so exactly one group stays selected.
                for (int i = 0; i < displayBeans.size(); i++) {
                    displayBeans.get(i).setSele(false);
                }
                displayBeans.get(position).setSele(true);

                moveToPosition(layoutManager, position);
                // The same list instance is handed back to the adapter so it redraws with the new
                // selection.
                displayAdapter.setDataList(displayBeans);
                getSaleAddress(displayBeans.get(position).getGroupNo());
            }
        });
    }

    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // Scrolls so that item n sits at the top with zero offset, then sets the manager to stack
        // from the end.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the activity's lifecycle calls. The null checks cover the case
        // where onDestroy has already dropped the reference.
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
        // The map view reference is dropped only after its own onDestroy has run.
        mMapView = null;
        if (aMap != null) {
            // Removes every overlay from the map, then clears the list returned by
            // getMapScreenMarkers.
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

    public static void open(Context context, int level) {
        Intent intent = new Intent(context, PositioningDisplayActivity.class);
        // The level is passed to the started activity as the "level" extra.
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_positioning_display;
    }
}
