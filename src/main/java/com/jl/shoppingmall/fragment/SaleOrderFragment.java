/*
 * Shows a paged, pull-to-refresh list of sale orders for one sale user ID and one order status,
 * both passed in as fragment arguments through newInstance. initData reads the arguments, builds
 * the adapter around a list the fragment shares with it, requests page 1 and then wires the
 * refresh layout. Load-more requests the next page, while pull-to-refresh and a type 0 LoginEvent
 * clear the list and start again from page 1. Each successful response appends its orders and
 * advances the page counter, and tapping an item opens SaleOrderDateActivity with that order and
 * the status.
 */
package com.jl.shoppingmall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SaleOrderDateActivity;
import com.jl.shoppingmall.adapter.SaleOrderStayAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;
import com.jl.shoppingmall.callback.DialogCallback;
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

public class SaleOrderFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;

    /**
     * saleUserId and orderStatus are both filled from the arguments in initData and sent as query
     * parameters with every list request.
     */
    private String saleUserId;
    private SaleOrderStayAdapter orderStayAdapter;
    /**
     * Backing list shared with the adapter: a refresh clears it in place and each successful
     * response appends to it, so it holds only the pages loaded since the last reset.
     */
    private List<DeliveryOrderStayBean.ContentBean> orderStayBeans;
    /**
     * Number of the next page to request. It starts at 1, goes up by one after every successful
     * response, even an empty one, and is set back to 1 only by refreshLogisticsDriver; after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int page=1;
    private int orderStatus;


    /**
     * The bundle keys must match the ones initData reads, because initData takes both values from
     * getArguments() without a fallback.
     */
    public static SaleOrderFragment newInstance(String saleUserId,int orderStatus) {
        SaleOrderFragment instance = new SaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        bundle.putString("saleUserId", saleUserId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_sale_order;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so LoginEvents reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        saleUserId = getArguments().getString("saleUserId");
        orderStatus= getArguments().getInt("orderStatus");
        // initView must run before getOrderList, because the success callback appends to
        // orderStayBeans and updates the adapter that initView creates.
        initView();
        getOrderList();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLogisticsDriver();
            }
        });
    }

    private void refreshLogisticsDriver() {
        if (orderStayBeans == null) {
            orderStayBeans = new ArrayList<>();
        } else {
            // The list is emptied in place, so the adapter still points at it, and the adapter is
            // notified before the reload so old rows disappear at once instead of page 1 being
            // appended after stale pages.
            orderStayBeans.clear();
        }
        orderStayAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeliveryEvent(LoginEvent event) {
        // Only a type 0 event while the fragment is visible reloads, starting again from the
        // first page.
        if (event.getType() == 0 && getUserVisibleHint()) {
            refreshLogisticsDriver();
        }
    }


    @Override
    public void initImmersionBar() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
    /*--------------------------------- 商家订单数据 ----------------------------*/

    private void initView() {

        orderStayBeans = new ArrayList<>();
        orderStayAdapter = new SaleOrderStayAdapter();
        orderStayAdapter.setDataList(orderStayBeans);
        recyclerView.setAdapter(orderStayAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        orderStayAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {
                // When isFastClick reports true the tap is ignored and no activity is opened.
                if (isFastClick()) {
                    return;
                }
                SaleOrderDateActivity.open(getActivity(), (DeliveryOrderStayBean.ContentBean) o,orderStatus);
            }
        });
    }

    private void getOrderList() {
        // With no connection the whole list area is swapped for the network view and no request is
        // made; any refresh or load-more that is in progress is finished as failed.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
            return;
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        ((GetRequest<BaseResponse<DeliveryOrderStayBean>>) OkGo.<BaseResponse<DeliveryOrderStayBean>>get("https://api.example//cy/mobile/wx/findAllOrderBySaleId")
                .tag(this)
                .params("orderStatus", orderStatus)
                .params("saleUserId", saleUserId)
                .params("page", page)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken()))
                .execute(new DialogCallback<BaseResponse<DeliveryOrderStayBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                        // The view bindings are set to null when the view is torn down, so a
                        // response that arrives after that returns here without touching any view.
                        if (empty_view == null) {
                            return;
                        }
                        if (response.body() != null&&response.body().getData()!=null) {
                            // An empty content list leaves both the list and the empty view
                            // unchanged; only a non-empty page hides the empty view and is
                            // appended.
                            if(response.body().getData().getContent().size()>0){
                                empty_view.setVisibility(View.GONE);
                                orderStayBeans.addAll(response.body().getData().getContent());
                                orderStayAdapter.setDataList(orderStayBeans);
                            }
                        }
                        // The empty view is shown only when the first page leaves the list empty;
                        // an empty later page keeps the rows already shown.
                        if(page==1&&orderStayBeans.size()<=0){
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        // The counter advances even when no rows came back, so the next load-more
                        // asks for the page after this one.
                        page++;
                        if(refreshLayout!=null){
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponse<DeliveryOrderStayBean>> response) {
                        super.onError(response);
                        // On error the page counter stays as it is, so the next load-more asks for
                        // the same page again.
                        ResponseCodeUtils.handleError(response);
                        if(refreshLayout!=null){
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }

                });
    }

}
