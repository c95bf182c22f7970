/*
 * Shows a screen titled 兑换记录 with a vertical list inside a refresh layout that has both refresh
 * and load-more listeners. init styles the status bar and the common title, and then runs three
 * steps in order. initView creates the empty list and adapter, initDate adds six entries, and
 * initLoadRefresh attaches the listeners. initDate depends on initView having created the list and
 * adapter first.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.IntegralExchangeAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.bean.IntegralExchangeBean;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/****
 * 兑换记录
 */
public class IntegralExchangeActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralExchangeAdapter exchangeAdapter;
    private List<IntegralExchangeBean> exchangeBeans;
    @BindView(R.id.title)
    View title;

    /**
     * Opens the screen without extras, because all of its data is built inside this class.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, IntegralExchangeActivity.class));
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true,title);
        UtilsCommonTitle.initCommonTitle(this, "兑换记录", true);
        initView();
        initDate();
        initLoadRefresh();
    }

    private void initDate() {
        // Adds six entries labelled with their index, 0 to 5, to the list the adapter already
        // holds. It then sets that list on the adapter again.
        for (int i=0;i<6;i++){
            exchangeBeans.add(new IntegralExchangeBean("测试"+i));
        }
        exchangeAdapter.setDataList(exchangeBeans);
    }

    private void initLoadRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    private void initView() {
        exchangeBeans = new ArrayList<>();
        exchangeAdapter = new IntegralExchangeAdapter();
        // The adapter is given the list while it is still empty, before initDate fills it.
        exchangeAdapter.setDataList(exchangeBeans);
        recyclerView.setAdapter(exchangeAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // LinearLayoutManager is vertical by default, so this call only restates that orientation.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With focus off, the list does not take focus when the screen opens.
        recyclerView.setFocusable(false);
    }
}
