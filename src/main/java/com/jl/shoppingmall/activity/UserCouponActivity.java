/*
 * Shows the buyer's coupons as a paged list. initData requests one page of ten using the page
 * counter, the stored buyer identity and the login token. It appends the results to contentBeans
 * and advances page only when the page held items. Pull-to-refresh, the offline retry text, a
 * LoginEvent of type 0 and an UnallocatedCouponEvent of type 0 all reset the list and set page to
 * 1 before reloading, while load-more simply requests the current page. The adapter holds the same
 * contentBeans instance, so the list is changed in place. EventBus registration in init is paired
 * with unregistration in onDestroy.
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
import com.jl.shoppingmall.adapter.UserCouponAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserCouponBaan;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.UnallocatedCouponEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券
 * */
public class UserCouponActivity extends BaseActivity {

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
    private UserCouponAdapter userCouponAdapter;
    /**
     * Shared with the adapter from initRecyclerView onward; the reset paths clear it in place
     * while it is non-null instead of replacing it.
     */
    private List<UserCouponBaan.ContentBean> contentBeans = new ArrayList<>();
    /**
     * 1-based number of the next page to fetch. It advances only after a non-empty page, so a
     * failed or empty load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.layout_user_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(true,title);
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "优惠券", true);
        // initRecyclerView must come before initData, because the success callback hands
        // contentBeans to userCouponAdapter.
        initRecyclerView();
        initLoadRefresh();
        page = 1;
        initData();
    }
    @OnClick({R.id.tv_no_network,R.id.iv_get_coupons})
    public void onViewClick(View view){
        // Taps for which isFastClick reports true are dropped before either button is handled.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retry starts over: the list is emptied and page reset to 1, so page one is not
                // appended to stale items.
                if (contentBeans == null) {
                    contentBeans = new ArrayList<>();
                } else {
                    contentBeans.clear();
                }
                page = 1;
                initData();
                break;
            case R.id.iv_get_coupons:
                // Opens UnallocatedCouponActivity with true; this list reloads only if an
                // UnallocatedCouponEvent of type 0 later arrives.
                UnallocatedCouponActivity.open(this,true);
                break;
            default:
                break;
        }
    }


    private void initLoadRefresh() {
        // Load-more keeps the list and the page counter, so the next page is appended below what
        // is shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (contentBeans == null) {
                    contentBeans = new ArrayList<>();
                } else {
                    contentBeans.clear();
                }
                page = 1;
                initData();

            }
        });
    }

    /**
     * Delivered on the main thread; a type 0 login event reloads from page 1 unless the activity
     * is finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            if (!this.isFinishing() && !this.isDestroyed()) {
                if (contentBeans == null) {
                    contentBeans = new ArrayList<>();
                } else {
                    contentBeans.clear();
                }
                page = 1;
                initData();

            }
        }
    }

    /**
     * A type 0 event reloads from page 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCouponEvent(UnallocatedCouponEvent event) {
        if (event.getType() == 0) {
            if (contentBeans == null) {
                contentBeans = new ArrayList<>();
            } else {
                contentBeans.clear();
            }
            page = 1;
            initData();
        }
    }

    /**
     * 我的优惠券
     * */
    private void initData() {
        // Without a connection the request is skipped and the refresh layout is finished as
        // failed.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
            return;
        }
        // The empty view is hidden before the request, so it reappears only if this response turns
        // out empty on page 1.
        network.setVisibility(View.GONE);
        empty_view.setVisibility(View.GONE);
        // Sends the current page, a fixed page size of 10 and the stored buyer identity, with the
        // login token in the Authorization header.
        OkGo.<BaseResponse<UserCouponBaan>>get("https://test.mall.example//cy/mobile/front/buyerCoupon/page/all")
                .params("page", page)
                .params("pageSize",10)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<UserCouponBaan>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserCouponBaan>> response) {
                        // A reply counts as data only if body, data and a non-empty content list
                        // are all present. For example, page 3 returning 10 coupons appends them
                        // and sets page to 4.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getContent().size() > 0) {
                            contentBeans.addAll(response.body().getData().getContent());
                            userCouponAdapter.setDataList(contentBeans);
                            page++;
                        } else {

                            // An empty reply on page 1 means there are no coupons, so the list is
                            // cleared and the empty view shown. An empty later page just ends
                            // paging and leaves the shown items as they are.
                            if (page == 1) {
                                contentBeans.clear();
                                userCouponAdapter.setDataList(contentBeans);
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both load and refresh are finished whichever gesture started the call,
                        // so neither indicator is left running; the null check skips this once the
                        // field has been cleared.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponse<UserCouponBaan>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        // Passing false marks the load or refresh as failed; page is unchanged, so
                        // the next attempt requests the same page.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // The adapter gets the contentBeans instance created with the field, which later responses
        // keep filling.
        userCouponAdapter = new UserCouponAdapter();
        userCouponAdapter.setDataList(contentBeans);
        recyclerView.setAdapter(userCouponAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps the list from taking focus and scrolling the screen to itself when rows arrive.
        recyclerView.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Starts the screen with no extras; the first page is fetched in init.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, UserCouponActivity.class);
        context.startActivity(intent);
    }
}
