/*
 * Shows the delivery orders with orderStatus 500 in one request of up to 100 rows. page stays 1
 * and load-more is disabled. Every successful response replaces the contents of orderStayBeans,
 * the list shared with the adapter. A pull-to-refresh, a DeliveryOrderEvent of type 0, or a
 * LoginEvent of type 0 while visible fetches the list again. Both a row tap and the floating map
 * button first ask for location, phone-state and storage permissions. A row tap then opens
 * DeliveryOrderDateActivity with the flag true. The map button opens DeliveryGaoDeMapActivity with
 * the currently loaded list.
 */
package com.jl.shoppingmall.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.DeliveryGaoDeMapActivity;
import com.jl.shoppingmall.activity.DeliveryOrderDateActivity;
import com.jl.shoppingmall.adapter.DeliveryOrderStayAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.DeliveryOrderEvent;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：待装货
 */
public class DeliveryOrderStayFragment extends BaseFragment {
    /**
     * recyclerView
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * SmartRefresh
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;
    /**
     * 地图入口
     */
    @BindView(R.id.list_map)
    FloatingActionButton button;
    /**
     * 待装货
     */
    private DeliveryOrderStayAdapter orderStayAdapter;
    /**
     * 待装货
     */
    private List<DeliveryOrderStayBean.ContentBean> orderStayBeans;
    /**
     * 订单的状态
     */
    private int orderStatus;
    /**
     * 空布局
     */
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * 无网络布局
     */
    @BindView(R.id.network)
    View network;
    /**
     * 页码与每页条数
     */
    private int page = 1,pageSize=100;

    /**
     * The arguments Bundle is empty; nothing is read back from it.
     */
    public static DeliveryOrderStayFragment newInstance() {
        DeliveryOrderStayFragment fragment = new DeliveryOrderStayFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registered before the first load; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        initView();
        initLoadRefresh();
        getOrderList();
    }

    /**
     * 刷新数据
     */
    private void initLoadRefresh() {
        // Load-more is off because page never changes; the whole list arrives in a single request
        // of pageSize 100.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh refetches without clearing first; onSuccess clears the list when the
                // response arrives.
                getOrderList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeliveryOrderEvent(DeliveryOrderEvent event) {
        // Only type 0 reloads the list.
        if (event.getType() == 0) {
            getOrderList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeliveryEvent(LoginEvent event) {
        if (event.getType() == 0) {
            // Reloads only when this fragment is the page the user is viewing.
            if (getUserVisibleHint()) {
                getOrderList();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The shared layout's map button is shown here, while the completed-orders list hides it.
        button.setVisibility(View.VISIBLE);
        //初始化数据
        orderStayBeans = new ArrayList<>();
        //设置适配器
        orderStayAdapter = new DeliveryOrderStayAdapter();
        // The adapter holds the list instance that onSuccess clears and refills.
        orderStayAdapter.setDataList(orderStayBeans);
        recyclerView.setAdapter(orderStayAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recyclerView.setFocusable(false);//禁止获取焦点
        orderStayAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object item) {
                if (isFastClick()) return;
                // true marks this as a row tap, so the permission callback opens the detail screen
                // for this order.
                DeliveryOrderStayBean.ContentBean deliveryOrderStayBean = (DeliveryOrderStayBean.ContentBean) item;
                requestPermission(true,deliveryOrderStayBean);

            }
        });
    }

    private void getOrderList() {
        // When offline, shows the no-network view, hides the list and sends no request.
        if(!NetworkUtils.isAvailable()){
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        network.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Sends orderStatus 500, page 1, pageSize 100, identity from preferences and the stored
        // token as Authorization. The request is not tagged.
        GetRequest<BaseResponse<DeliveryOrderStayBean>> request = OkGo.<BaseResponse<DeliveryOrderStayBean>>get("https://api.example//cy/mobile/front/order/findAllDeliver")
                .params("orderStatus",500)
                .params("page",page)
                .params("pageSize",pageSize)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        request.execute(new DialogCallback<BaseResponse<DeliveryOrderStayBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                // The response can arrive after the views have been unbound; empty_view is null
                // then, and the callback stops before touching any view.
                if (empty_view == null) {
                    return;
                }
                // Clearing first makes each response replace the rows. An empty or failed body
                // leaves the list empty.
                orderStayBeans.clear();
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getContent().size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    orderStayBeans.addAll(response.body().getData().getContent());
                    orderStayAdapter.setDataList(orderStayBeans);
                }
                // 无数据
                if (orderStayBeans.size() <= 0) {
                    //显示空布局
                    empty_view.setVisibility(View.VISIBLE);
                    // Hands the now-empty list to the adapter so the old rows disappear.
                    orderStayAdapter.setDataList(orderStayBeans);
                }
                // Stops both the refresh and the load-more indicators with a success result.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onError(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                super.onError(response);
                // The list keeps its previous rows on failure; only the spinners are stopped with
                // a failure result.
                ResponseCodeUtils.handleError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    @OnClick({R.id.list_map})
    public void onViewClick(final View view) {
        if (isFastClick()) return;
        // list_map is the only id bound to this handler.
        if (view.getId() == R.id.list_map) {
            // false selects the map branch; stayBean is null here and is read only when isDataList
            // is true.
            requestPermission(false,null);
        }
    }

    /**
     * 申请定位权限
     */
    private void requestPermission(final boolean isDataList, final DeliveryOrderStayBean.ContentBean stayBean) {
        // The same five permissions guard both the detail screen and the map.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        if (isDataList){
                            DeliveryOrderDateActivity.open(getActivity(), stayBean.getOrderNo(),true);
                        }else {
                            // Ensures the map receives a list, even an empty one, if no load has
                            // completed yet.
                            if (orderStayBeans==null){
                                orderStayBeans=new ArrayList<>();
                            }
                            DeliveryGaoDeMapActivity.open(getActivity(),orderStayBeans);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtils.show(R.string.tip_permission_position);
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    protected int setLayoutResourceId() {
        // Both delivery list fragments inflate this layout, which is why the map button's
        // visibility is set in code.
        return R.layout.fragment_delivery_order;
    }

    @Override
    public void initImmersionBar() {

    }
}
