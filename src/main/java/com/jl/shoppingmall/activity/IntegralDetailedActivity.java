/*
 * Shows a screen with a title bar, a pull-to-refresh list of grouped entries and a back button.
 * init first sets the status bar according to the current skin. It then calls initView, which
 * creates the list and adapter, and initDate, which fills that list with five groups. The order
 * matters because initDate writes to objects that initView creates. The bound views must be set
 * before init runs, since it uses them at once.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.IntegralDetaileAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.bean.IntegralDetailedBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

/****
 * 积分明细
 */
public class IntegralDetailedActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title_text)
    TextView titleText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<IntegralDetailedBean> detailedBeans;
    private IntegralDetaileAdapter detaileAdapter;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Starts the screen with no extras, so the caller supplies nothing but a Context.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, IntegralDetailedActivity.class));
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_integral_detailed;
    }

    @Override
    protected void init() {
        super.init();
      // The skin name is checked for emptiness before equals is called. When it matches
      // yrllew.skin the status bar takes one colour; in every other case, including no skin at
      // all, it takes the other. Both branches push the title row below the status bar.
      if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) && SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
          ImmersionBar.with(this)
                .titleBarMarginTop(relativeLayout).statusBarColor("#FFCA46")
                .init();
      }else {
          ImmersionBar.with(this)
                  .titleBarMarginTop(relativeLayout).statusBarColor("#0AC676")
                  .init();
      }
        titleText.setText("积分明细");
        initView();
        initDate();
    }

    //数据
    private void initDate() {
        // Builds five groups, each holding three children that carry their group's index, for
        // fifteen children in total. For example, group 2 holds three entries whose text ends in
        // 2.
        for (int i = 0; i < 5; i++) {
            List<IntegralDetailedBean.DetaileListBean> listBeans = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                listBeans.add(new IntegralDetailedBean.DetaileListBean("测试List" + i));
            }
            detailedBeans.add(new IntegralDetailedBean("测试" + i, listBeans));
        }
        detaileAdapter.setmGroups(detailedBeans);
    }

    private void initView() {
        detailedBeans = new ArrayList<>();
        detaileAdapter = new IntegralDetaileAdapter(this);
        // The adapter receives the list while it is still empty, and initDate then adds to this
        // same list instance.
        detaileAdapter.setmGroups(detailedBeans);
        recyclerView.setAdapter(detaileAdapter);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        // With nested scrolling off, the list does not pass its scroll events on to a nested
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Only pull-to-refresh stays enabled; load-more is switched off for this list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClick(View view) {
        if (isFastClick()) {
            return;
        }
        // The back tap closes this screen through removeActivity, but only after isFastClick has
        // let the tap through.
        switch (view.getId()) {
            case R.id.iv_title_back:
                removeActivity();
                break;
        }
    }
}
