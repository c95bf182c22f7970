/*
 * Lists the coupons returned by the coupon/all endpoint for the stored identity and lets the user
 * claim one. contentBeans is the one list shared by the adapter, the loader and the claim
 * callback. initRefresh() clears it and resets page to 1. initData() then appends the server
 * content and marks each item received when its id appears in buyerCouponIds. A successful claim
 * posts JSON to the save endpoint and reloads from page 1. When isRefresh is set, it also posts an
 * UnallocatedCouponEvent. The activity stays registered on EventBus from init to onDestroy, so a
 * LoginEvent of type 0 also reloads the list.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.UnallocatedCouponAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UnallocatedCouponBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.UnallocatedCouponEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未分配优惠券
 */
public class UnallocatedCouponActivity extends BaseActivity {

    /**
     * The adapter is given this same instance, so every clear() and addAll() on it changes what
     * the adapter holds.
     */
    private List<UnallocatedCouponBean.ContentBean> contentBeans = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.network)
    View network;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.title)
    View title;

    private UnallocatedCouponAdapter couponAdapter;
    /**
     * Sent as the "page" parameter. initRefresh() resets it to 1, and each successful load
     * increments it.
     */
    private int page = 1;
    /**
     * Read from the launching Intent. Its only effect is whether a successful claim posts
     * UnallocatedCouponEvent.
     */
    private boolean isRefresh;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.layout_recycler;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(true,title);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "领取优惠券", true);
        isRefresh = getIntent().getBooleanExtra("isRefresh", false);
        // The adapter must exist before initRefresh() runs, because onSuccess calls
        // couponAdapter.setDataList.
        initRecyclerView();
        initLoadRefresh();
        initRefresh();
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_no_network://无网络或加载出错，点击
                initRefresh();
                break;
        }
    }

    private void initRefresh() {
        // Clearing rather than replacing keeps the instance the adapter already holds.
        if (contentBeans == null) {
            contentBeans = new ArrayList<>();
        } else {
            contentBeans.clear();
        }
        page = 1;
        initData();
    }

    /**
     * Refresh goes through initRefresh(), so it clears the list and requests page 1. Load more
     * requests the next page and appends it.
     */
    private void initLoadRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            // Skips the reload when the activity is going away, so no request or view update
            // starts for a dead screen.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            initRefresh();
        }
    }


    /**
     * @Description: 未分配优惠券
     */
    private void initData() {
        // When offline, only the network panel is shown and no request or callback runs.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        } else {
            network.setVisibility(View.GONE);
        }
        // Hidden before every request; it is shown again only when page 1 comes back empty.
        empty_view.setVisibility(View.GONE);
        GetRequest request = OkGo.get("https://test.shop.example//cy/mobile/front/coupon/all")
                .params("page", page)//页数
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());//请求头

        request.execute(new DialogCallback<BaseResponse<UnallocatedCouponBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<UnallocatedCouponBean>> response) {
                List<String> buyerCouponIds = new ArrayList<>();

                if (response.body() != null && response.body().getData() != null) {
                    contentBeans.addAll(response.body().getData().getContent());
                    if (response.body().getData().getBuyerCouponIds() != null && response.body().getData().getBuyerCouponIds().size() > 0) {
                        buyerCouponIds.addAll(response.body().getData().getBuyerCouponIds());

                        // Example: with items A, B and C and buyerCouponIds [B], A is set to
                        // false, B to true and C to false. When buyerCouponIds is null or empty,
                        // this loop is skipped and the flags stay as the server sent them.
                        for (int i = 0; contentBeans.size() > 0 && i < contentBeans.size(); i++) {
                            contentBeans.get(i).setReceive(false);
                            for (int j = 0; j < buyerCouponIds.size(); j++) {
                                if (contentBeans.get(i).getId().equals(buyerCouponIds.get(j))) {
                                    contentBeans.get(i).setReceive(true);
                                }
                            }
                        }
                    }
                    // When the body or its data is null, this is skipped and the adapter keeps its
                    // current list.
                    couponAdapter.setDataList(contentBeans);
                }


                // The empty view is shown only for an empty first page.
                if (contentBeans != null && contentBeans.size() <= 0 && page == 1) {
                    contentBeans.clear();
                    couponAdapter.setDataList(contentBeans);
                    empty_view.setVisibility(View.VISIBLE);
                }

                page++;
                // unbind() in the binding sets refreshLayout to null, so a response that arrives
                // after that skips this step.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }

            }

            @Override
            public void onError(Response<BaseResponse<UnallocatedCouponBean>> response) {
                // Finishing with false signals failure to the layout. Whatever was cleared before
                // the request stays cleared.
                super.onError(response);
                ResponseCodeUtils.handleError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        couponAdapter = new UnallocatedCouponAdapter();
        couponAdapter.setDataList(contentBeans);
        recyclerView.setAdapter(couponAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        couponAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object bean) {
                // The adapter hands over the item as an Object. A null item is ignored.
                UnallocatedCouponBean.ContentBean contentBean = (UnallocatedCouponBean.ContentBean) bean;
                if (contentBean != null) {
                    //领取优惠券
                    initReceiveCoupon(contentBean);
                }
            }
        });
    }


    /**
     * @Description: 领取优惠券
     */
    private void initReceiveCoupon(UnallocatedCouponBean.ContentBean contentBean) {
        // Offline claims return silently, with no message.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        // A JSONException is only printed, and the request still goes out with whatever fields
        // were set.
        JSONObject object = new JSONObject();
        try {
            object.put("couponId", contentBean.getId());
            object.put("buyerId", SharedPreferencesUtils.getUserId());
            object.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                String.valueOf(object));
        // Tagged with this activity and sent with the stored login token.
        PostRequest request = OkGo.post("https://test.shop.example//cy/mobile/front/buyerCoupon/save").tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody);
        request.execute(new DialogCallback<BaseResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<Void>> response) {
                // Only a body code of 200 counts as success; any other code does nothing here.
                if (response.body() != null && response.body().getCode() == 200) {
                    // Reloading takes the claimed state from the server's buyerCouponIds instead
                    // of changing the item locally.
                    initRefresh();

                    if (isRefresh) {
                        EventBus.getDefault().post(new UnallocatedCouponEvent(0));
                    }

                }
            }

            @Override
            public void onError(Response<BaseResponse<Void>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isRefresh lets the caller ask for an UnallocatedCouponEvent after each successful claim.
     */
    public static void open(Context context, boolean isRefresh) {
        Intent intent = new Intent(context, UnallocatedCouponActivity.class);
        intent.putExtra("isRefresh", isRefresh);
        context.startActivity(intent);
    }


}
