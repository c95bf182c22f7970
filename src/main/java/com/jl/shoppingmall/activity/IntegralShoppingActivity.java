/*
 * Shows the caller's point total, a two-column grid of items, and two links that open
 * IntegralExchangeActivity and IntegralDetailedActivity. open puts the total in the Intent under
 * "gral". initView reads it back with 0 as the default, creates ten items and builds the grid.
 * Every item tap shows the same toast, while header taps go through onViewClick.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.IntegralShoppingAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.bean.IntegralShoppingBean;
import com.jl.shoppingmall.utils.SpacesItemDecoration;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

import java.util.ArrayList;
import java.util.List;

/*****
 * 积分商城
 */
public class IntegralShoppingActivity extends BaseActivity {
    @BindView(R.id.title)
    View title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gral)
    TextView tv_gral;

    private List<IntegralShoppingBean> shoppingBeans;
    private IntegralShoppingAdapter shoppingAdapter;
    /**
     * Point total taken from the launching Intent; it is 0 when the caller supplied none.
     */
    private int gral;

    /**
     * The key "gral" must match the one initView reads, or the screen shows 0.
     */
    public static void open(Context context, int gral) {
        Intent intent = new Intent(context, IntegralShoppingActivity.class);
        intent.putExtra("gral", gral);
        context.startActivity(intent);

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_integral_shopping;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(false, title);
        UtilsCommonTitle.initCommonTitles(this, "积分商城", true);
        initView();
    }

    @OnClick({R.id.integral_exchange, R.id.tv_integral_details})
    public void onViewClick(View view) {
        // A tap that comes too soon after the last one returns before any screen opens.
        if (isFastClick()) {
            return;
        }
        // Each link starts another screen on top of this one without finishing it, so back returns
        // here.
        switch (view.getId()) {
            case R.id.integral_exchange:
                IntegralExchangeActivity.open(this);
                break;
            case R.id.tv_integral_details:
                IntegralDetailedActivity.open(this);
                break;
        }
    }

    private void initView() {
        gral = getIntent().getIntExtra("gral", 0);
        // String.valueOf is needed because setText with an int argument treats the number as a
        // string resource id.
        tv_gral.setText(String.valueOf(gral));
        shoppingBeans = new ArrayList<>();
        // Ten items labelled 0 to 9. With two columns this gives five rows.
        for (int i = 0; i < 10; i++) {
            shoppingBeans.add(new IntegralShoppingBean("测试" + i));
        }
        shoppingAdapter = new IntegralShoppingAdapter();
        shoppingAdapter.setDataList(shoppingBeans);
        recyclerView.setAdapter(shoppingAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The listener ignores both the tapped view and its data, so every item shows the same
        // toast.
        shoppingAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View v, Object data) {
                ToastUtils.show("开发中请等待！");
            }
        });
    }
}
