/*
 * Shows a paged list of delivery orders with orderStatus 700 in a RecyclerView, using
 * SmartRefreshLayout for pull-to-refresh and load-more. getOrderList requests the current page and
 * appends the results to completeBeans, the list the adapter was given, then advances page. A
 * refresh, a DeliveryOrderEvent of type 0, or a LoginEvent of type 0 while the fragment is visible
 * clears the list and resets page to 1 before fetching again. Tapping a row asks for location,
 * phone-state and storage permissions, and only when they are granted opens
 * DeliveryOrderDateActivity for that order number with the flag false.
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

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.DeliveryOrderDateActivity;
import com.jl.shoppingmall.adapter.DeliveryOrderCompleteAdapter;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryOrderCompleteFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_map)
    FloatingActionButton button;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;
    /**
     * 适配器
     */
    private DeliveryOrderCompleteAdapter completeAdapter;
    /**
     * 数据
     */
    private List<DeliveryOrderStayBean.ContentBean> completeBeans;
    /**
     * page
     */
    private int page = 1;

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static DeliveryOrderCompleteFragment newInstance() {
        DeliveryOrderCompleteFragment fragment = new DeliveryOrderCompleteFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registration comes before the first request so events are received from the start. It is
        // balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initRefresh();
        getOrderList();
    }

    private void initRefresh() {
        // Load-more fetches whatever page currently holds; onSuccess has already advanced it past
        // the last page loaded.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLogisticsDriver();
            }
        });
    }

    /**
     * Resets paging so the next response replaces the list instead of appending to it. The list is
     * emptied at once, before the new response arrives.
     */
    private void refreshLogisticsDriver() {
        //刷新数据
        if (completeBeans == null) {
            // Covers a call made before initView has created the list.
            completeBeans = new ArrayList<>();
        } else {
            completeBeans.clear();
        }

        page = 1;
        getOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeliveryOrderEvent(DeliveryOrderEvent event) {
        // Only type 0 triggers a reload; other types are ignored.
        if (event.getType() == 0) {
            refreshLogisticsDriver();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeliveryEvent(LoginEvent event) {
        if (event.getType() == 0) {
            // getUserVisibleHint limits the reload to the page the user is currently viewing.
            if (getUserVisibleHint()) {
                refreshLogisticsDriver();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment, so their callbacks do not run against views
        // that ButterKnife is about to clear.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The layout is shared with DeliveryOrderStayFragment; this list hides the map button.
        button.setVisibility(View.GONE);
        //初始化数据
        completeBeans = new ArrayList<>();
        //设置适配器
        completeAdapter = new DeliveryOrderCompleteAdapter();
        // The adapter gets the same list instance that later responses are appended to.
        completeAdapter.setDataList(completeBeans);
        recyclerView.setAdapter(completeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recyclerView.setFocusable(false);//禁止获取焦点

        //条目点击事件
        completeAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object item) {
                // Returns early when isFastClick reports a repeated tap.
                if (isFastClick()) return;

                DeliveryOrderStayBean.ContentBean deliveryOrderStayBean = (DeliveryOrderStayBean.ContentBean) item;
                requestReLoginPermission(deliveryOrderStayBean);
            }
        });
    }

    private void getOrderList() {
        // When offline, shows the no-network view, hides the list and sends no request. page is
        // left unchanged.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        network.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // The request is tagged with this fragment for cancelTag. It sends orderStatus 700, the
        // current page and identity from preferences, plus the stored login token as the
        // Authorization header. Unlike the waiting-for-loading list, it sends no pageSize.
        GetRequest<BaseResponse<DeliveryOrderStayBean>> request = OkGo.<BaseResponse<DeliveryOrderStayBean>>get("https://api.example//cy/mobile/front/order/findAllDeliver")
                .tag(this)
                .params("orderStatus", 700)
                .params("page", page)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        request.execute(new DialogCallback<BaseResponse<DeliveryOrderStayBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                // Rows are appended only when the response holds a non-empty content list. The
                // empty view is shown only when page 1 leaves the list empty.
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getContent().size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    completeBeans.addAll(response.body().getData().getContent());
                    completeAdapter.setDataList(completeBeans);
                }
                // 无数据
                if (page == 1 && completeBeans.size() <= 0) {
                    //显示空布局
                    empty_view.setVisibility(View.VISIBLE);
                }
                // page advances after every successful response, even one with no rows. For
                // example, the first load requests page 1, then page becomes 2 and the next
                // load-more requests page 2.
                page++;
                // refreshLayout is null once the view binding has been cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onError(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                super.onError(response);
                // On failure page is not advanced, so the next load-more asks for the same page
                // again. Both spinners stop with a failure result.
                ResponseCodeUtils.handleError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * 申请定位权限
     */
    private void requestReLoginPermission(final DeliveryOrderStayBean.ContentBean deliveryOrderStayBean) {
        // All five permissions are requested together. The date screen opens with the flag false
        // here, whereas DeliveryOrderStayFragment passes true.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        DeliveryOrderDateActivity.open(getActivity(), deliveryOrderStayBean.getOrderNo(), false);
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
        // Both delivery list fragments inflate this same layout.
        return R.layout.fragment_delivery_order;
    }

    @Override
    public void initImmersionBar() {

    }
}
