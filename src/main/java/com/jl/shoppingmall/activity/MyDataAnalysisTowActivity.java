/*
 * Shows a four-page analysis screen, with a TabLayout over a ViewPager of fragments and a title
 * taken from the strTitle extra. A lower-level zone page comes first, ahead of the sales, product
 * category and product pages. init sets the status bar against rl_title and sets up the title bar.
 * Then initView pairs each title with a fragment by index, gives both lists to FragmentAdapter and
 * links the tabs to the pager.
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
import com.jl.shoppingmall.bean.UserGroupTitleBean;
import com.jl.shoppingmall.fragment.MyDataAnalysisFragment;
import com.jl.shoppingmall.fragment.MyDataAnalysisFragment_1;
import com.jl.shoppingmall.fragment.MyDataAnalysisShoppingFragment;
import com.jl.shoppingmall.fragment.MyDataAnalysisShoppingFragment_1;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分析
 */
public class MyDataAnalysisTowActivity extends BaseActivity {

    /**
     * The generated _ViewBinding class fills these fields by direct writes, so they must stay
     * non-private.
     */
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    @BindView(R.id.rl_title)
    View rl_title;
    /**
     * Index of the last picked tab. Its start value of 0 makes the first page the one selected at
     * the end of initView.
     */
    private int selectedTab = 0;
    private List<UserGroupTitleBean> userGroupTitleBean=new ArrayList<>();
    private FragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> titleList = new ArrayList<String>();
    private MyDataAnalysisFragment analysisFragment;
    private MyDataAnalysisFragment_1 analysisFragment_1;
    private MyDataAnalysisShoppingFragment shoppingFragment;
    private MyDataAnalysisShoppingFragment_1 shoppingFragment_1;

    @Override
    protected void init() {
        super.init();
        setBarColor(false, rl_title);
        String strTitle=getIntent().getStringExtra("strTitle");
        UtilsCommonTitle.initCommonTitle(this, strTitle, true, R.mipmap.icon_title_back_w);
        initView();

    }


    private void initView(){
        // The titles are positional: entry i labels the fragment at index i of fragmentList. Keep
        // both lists in the same order when pages are added or moved.
        titleList.add("下级分区") ;
        titleList.add("销售") ;
        titleList.add("商品大类") ;
        titleList.add("商品") ;

        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }

        fragmentList = new ArrayList<>();
        analysisFragment= new MyDataAnalysisFragment();
        analysisFragment_1= new MyDataAnalysisFragment_1();
        shoppingFragment=new MyDataAnalysisShoppingFragment();
        shoppingFragment_1=new MyDataAnalysisShoppingFragment_1();

        fragmentList.add(analysisFragment);
        fragmentList.add(analysisFragment_1);
        fragmentList.add(shoppingFragment);
        fragmentList.add(shoppingFragment_1);


        // Both four-entry lists go to the adapter in matching order.
        adapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(adapter);
        // Ties tab taps and page swipes together. The design library also repopulates the tabs
        // from the adapter at this point.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab=tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With selectedTab still 0, this selects the first tab. An exception from the lookup or
        // the select is caught and dropped.
        try {
            mTabLayout.getTabAt(selectedTab).select();
        }catch (Exception e){}
    }

    /**
     * Launches with an empty parentGroupNo and no strTitle extra, so the title text read in init
     * is null.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyDataAnalysisTowActivity.class);
        intent.putExtra("parentGroupNo","");
        context.startActivity(intent);
    }
    /**
     * The saleUserId argument is stored under the key parentGroupNo.
     */
    public static void open(Context context, String saleUserId,String strTitle) {
        Intent intent = new Intent(context, MyDataAnalysisTowActivity.class);
        intent.putExtra("parentGroupNo",saleUserId);
        intent.putExtra("strTitle",strTitle);
        context.startActivity(intent);
    }

    /**
     * Shares the tab-host layout with the three-page screen, so that layout must hold all three
     * bound ids.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_common_tab_host;
    }
}
