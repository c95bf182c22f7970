/*
 * Shows the user's lottery records as a paged list inside a pull-to-refresh layout. init registers
 * on EventBus, builds the list and adapter, wires refresh and load-more, and fetches page 1. Every
 * fetch goes through getLuckRecordList, which appends results to the one list the adapter holds
 * and advances page on success. Pull-to-refresh, the retry view and a login event of type 0 reset
 * page to 1 and clear the list before fetching. onDestroy unregisters from EventBus, matching the
 * registration in init.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.LuckDrawListAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.LuckRecorkListBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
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

public class LuckDrawListActivity extends BaseActivity {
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
    @BindView(R.id.tv_luck_prize)
    TextView tv_luck_prize;
    @BindView(R.id.tv_luck_time)
    TextView tv_luck_time;
    @BindView(R.id.tv_luck_integral)
    TextView tv_luck_integral;

    private LuckDrawListAdapter luckDrawListAdapter;
    /**
     * The same list object is handed to the adapter, so it is filled in place and cleared before
     * each reload.
     */
    private List<LuckRecorkListBean.ContentBean> luckRecorkListBeans;
    /**
     * The next page to request, counting from 1; it is incremented only after a successful
     * response.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.layout_luck_draw_list;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        // This happens before initView creates the list, so handleProductEvent creates the list
        // itself if it is still null.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "中奖纪录", true);
        initView();
        initLoadRefresh();
        getLuckRecordList();
    }

    private void initLoadRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses the current page value, already advanced by the last success,
                // so it asks for the next pageSize records.
                getLuckRecordList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both the page and the list must be reset, otherwise page 1 results would be
                // appended after the old rows.
                page = 1;
                luckRecorkListBeans.clear();
                getLuckRecordList();
            }
        });
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Rapid repeat taps are ignored through isFastClick.
        if (!isFastClick()) {
            if (view.getId() == R.id.tv_no_network) {
                page = 1;
                luckRecorkListBeans.clear();
                getLuckRecordList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent loginEvent) {
        if (loginEvent.getType() == 0) {
            // Nothing is reloaded once the activity is finishing or destroyed.
            if (isFinishing() || isDestroyed()) {
            } else {
                if (luckRecorkListBeans == null) {
                    luckRecorkListBeans = new ArrayList<>();
                } else {
                    luckRecorkListBeans.clear();
                }
                page = 1;
                getLuckRecordList();
            }
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LuckDrawListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        tv_luck_time.setText("时间");
        tv_luck_prize.setText("奖品");
        tv_luck_integral.setText("积分");
        luckRecorkListBeans = new ArrayList<>();
        luckDrawListAdapter = new LuckDrawListAdapter();
        luckDrawListAdapter.setDataList(luckRecorkListBeans);
        recyclerView.setAdapter(luckDrawListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LuckDrawListActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);


    }

    private void getLuckRecordList() {
        // When offline, only the retry view is shown and any pending refresh or load-more
        // indicator is finished as failed.
        if (!NetworkUtils.isAvailable()) {//没有网络
            network.setVisibility(View.VISIBLE);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
            return;
        } else {//有网络
            network.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);
        }
        // Page, page size and the stored buyer type go as query parameters, and the stored login
        // token goes as the Authorization header; the request is tagged with this activity.
        OkGo.<BaseResponse<LuckRecorkListBean>>get("https://test.mall-api.example//cy/mobile/front/turntableLog/find/all/page")
                .tag(this)
                .params("page", page)
                .params("pageSize", pageSize)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<LuckRecorkListBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<LuckRecorkListBean>> response) {
                        // A missing body or data adds nothing but still falls through to the page
                        // increment below.
                        if (response.body() != null && response.body().getData() != null) {
                            luckRecorkListBeans.addAll(response.body().getData().getContent());
                            luckDrawListAdapter.setDataList(luckRecorkListBeans);
                        }
                        // The empty view appears only when page 1 returns no records; an empty
                        // later page leaves the existing rows in place.
                        if (luckRecorkListBeans != null && luckRecorkListBeans.size() <= 0) {
                            if (page == 1) {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example: after page 1 succeeds, page becomes 2, so the next load-more
                        // asks for records 16 to 30 with pageSize 15.
                        page++;
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<LuckRecorkListBean>> response) {
                        // page is left unchanged here, so the next load-more asks for the same
                        // page again.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }

                });
    }
}
