/*
 * Shows delivery orders in two tabs, pending and completed, each page being a fragment in a
 * ViewPager tied to the TabLayout. initView fills the titles and fragments in matching order,
 * links tabs to pages, and tracks the selected tab. open starts the screen without extras.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.fragment.DeliveryOrderCompleteFragment;
import com.jl.shoppingmall.fragment.DeliveryOrderStayFragment;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：配送订单
 */
public class DeliveryOrderActivity extends BaseActivity {


    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoAnimationViewPager mViewPager;

    private List<Fragment> fragmentList;//存放fragment的集合
    private FragmentAdapter adapter;//适配器
    private List<String> titleList = new ArrayList<>();//存放标题集合
    /**
     * Updated by the tab listener but only read once in initView, where it is still 0, so the
     * first tab is selected at start.
     */
    private int selectedTab = 0;//选中的tab
    private String driverId;
    @BindView(R.id.title)
    View title;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_delivery_order;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "配送订单", true);
        driverId = getIntent().getStringExtra("driverId");
        initView();
    }

    private void initView() {
        // Title order must match the fragment order below, as both are handed to the adapter as
        // parallel lists.
        titleList.add("待配送订单");
        titleList.add("已完成订单");


        //配置标签名称
        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }
        //配置标签栏
        fragmentList = new ArrayList<>();
        fragmentList.add(DeliveryOrderStayFragment.newInstance());
        fragmentList.add(DeliveryOrderCompleteFragment.newInstance());

        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        //配置适配器
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's pages and keeps tab and
        // page selection in step.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //选中记录的tab
        try {
            // getTabAt returns null for an index out of range; the resulting exception is caught
            // and ignored, leaving the default tab selected.
            mTabLayout.getTabAt(selectedTab).select();
        } catch (Exception e) {
        }


    }


    public static void open(Context context) {
        context.startActivity(new Intent(context, DeliveryOrderActivity.class));
    }
}
