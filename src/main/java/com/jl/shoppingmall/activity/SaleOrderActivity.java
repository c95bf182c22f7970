/*
 * Shows the delivery orders in four swipeable tabs, each backed by its own SaleOrderFragment. init
 * reads an optional "saleUserId" extra and passes it to every fragment together with the page
 * index 0 to 3. initView fills titleList and fragmentList in the same order and gives both to
 * FragmentAdapter. It then links the TabLayout to the pager and tracks the selected tab position.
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
import com.jl.shoppingmall.fragment.SaleOrderFragment;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoAnimationViewPager mViewPager;

    /**
     * Tab labels, in the same order as fragmentList. Label i names page i.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList;
    private FragmentAdapter adapter;
    /**
     * Stays null when the activity is started through open(Context), and each fragment then gets
     * null.
     */
    private String saleUserId;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_delivery_order;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "配送订单", true);
        saleUserId = getIntent().getStringExtra("saleUserId");
        initView();
    }

    /**
     * Updated by the tab listener. It is still 0 when initView selects it, since no selection has
     * happened before that call.
     */
    private int selectedTab = 0;

    private void initView() {
        titleList.add("待分配");
        titleList.add("派送中");
        titleList.add("部分送达");
        titleList.add("已送达");

        // setupWithViewPager below rebuilds the tab strip from the adapter, so the final tabs
        // follow the adapter's lists rather than only these calls.
        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }
        fragmentList = new ArrayList<>();

        // The index argument must match the position of the title in titleList, e.g. page 2 sits
        // under the third title.
        fragmentList.add(SaleOrderFragment.newInstance(saleUserId, 0));
        fragmentList.add(SaleOrderFragment.newInstance(saleUserId, 1));
        fragmentList.add(SaleOrderFragment.newInstance(saleUserId, 2));
        fragmentList.add(SaleOrderFragment.newInstance(saleUserId, 3));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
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

        // Any exception from the lookup, such as getTabAt returning null, is swallowed, and the
        // pager keeps its current page.
        try {
            mTabLayout.getTabAt(selectedTab).select();
        } catch (Exception e) {
            ;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * 打开订单页
     *
     * @param context 上下文对象
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SaleOrderActivity.class);
        context.startActivity(intent);
    }

    public static void open(Context context, String saleUserId) {
        Intent intent = new Intent(context, SaleOrderActivity.class);
        intent.putExtra("saleUserId", saleUserId);
        context.startActivity(intent);
    }

}
