/*
 * Shows the user's orders as five tabbed pages, one per order state: all, awaiting payment,
 * awaiting shipment, awaiting receipt and completed. init reads the starting tab from the
 * launching intent and then builds the tabs, the pages and the adapter. selectedTab links these
 * two steps. Coming back to the screen and receiving an activity result both post a
 * MyAllOrderEvent on the default EventBus for subscribers to act on.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.MyAllOrderEvent;
import com.jl.shoppingmall.fragment.MyAllOrderFragment;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoAnimationViewPager mViewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragmentAdapter adapter;
    @BindView(R.id.rl_title)
    View rl_title;

    private String m_textArray[] = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(true, rl_title);
        UtilsCommonTitle.initCommonTitle(this, "我的订单", true);
        // Callers set defaultPos through open, and a missing extra opens the first tab. It must be
        // set before initDate, because the final select() there reads it.
        selectedTab = getIntent().getIntExtra("defaultPos", 0);
        initDate(savedInstanceState);
    }

    private void initDate(Bundle savedInstanceState) {
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }

        // the argument is the order status shown by each page
        fragmentList = new ArrayList<>();
        fragmentList.add(MyAllOrderFragment.newInstance(0));
        fragmentList.add(MyAllOrderFragment.newInstance(1));
        fragmentList.add(MyAllOrderFragment.newInstance(2));
        fragmentList.add(MyAllOrderFragment.newInstance(3));
        fragmentList.add(MyAllOrderFragment.newInstance(4));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps selectedTab in step with the tab the user is on.
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A defaultPos outside 0 to 4 makes getTabAt return null. The exception from select() is
        // then swallowed, and the pager keeps the page it already shows.
        try {
            mTabLayout.getTabAt(selectedTab).select();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back from being stopped, and posts a type 1 event for
        // subscribers.
        EventBus.getDefault().post(new MyAllOrderEvent(1));
    }

    private int selectedTab = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored. Otherwise the pay_result extra, which is null if
        // absent, is forwarded in a type 0 event.
        if (data == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        EventBus.getDefault().post(new MyAllOrderEvent(0, payResult));
    }

    /**
     * Starts this screen on the tab at defaultPos, where 0 is the all-orders page.
     */
    public static void open(Context context,int defaultPos) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("defaultPos",defaultPos);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_order;
    }
}
