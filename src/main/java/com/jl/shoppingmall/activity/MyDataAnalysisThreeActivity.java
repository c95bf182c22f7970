/*
 * Shows a three-page analysis screen, with a TabLayout over a ViewPager of fragments and a title
 * taken from the strTitle intent extra. init sets the status bar colour against rl_title and sets
 * up the title bar. It then calls initView, which pairs each tab title with a fragment by index,
 * gives both lists to FragmentAdapter and links the tabs to the pager.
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
public class MyDataAnalysisThreeActivity extends BaseActivity {

    /**
     * The generated _ViewBinding class writes these fields directly, so they must stay
     * non-private, and the layout must contain every bound id.
     */
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;
    @BindView(R.id.rl_title)
    View rl_title;
    /**
     * Index of the last tab the user picked. It starts at 0, so the first page is the one selected
     * when setup ends.
     */
    private int selectedTab = 0;

    private FragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> titleList = new ArrayList<String>();
    private MyDataAnalysisFragment_1 analysisFragment_1;
    private MyDataAnalysisShoppingFragment shoppingFragment;
    private MyDataAnalysisShoppingFragment_1 shoppingFragment_1;

    @Override
    protected void init() {
        super.init();
        setBarColor(false, rl_title);
        // This is null when the screen was started through open(Context), which puts no strTitle
        // extra.
        String strTitle=getIntent().getStringExtra("strTitle");
        UtilsCommonTitle.initCommonTitle(this, strTitle, true, R.mipmap.icon_title_back_w);
        initView();

    }


    private void initView(){
        // The titles are positional: title i labels the fragment added at index i below.
        titleList.add("销售") ;
        titleList.add("商品大类") ;
        titleList.add("商品") ;

        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(i)));
        }

        fragmentList = new ArrayList<>();
        analysisFragment_1= new MyDataAnalysisFragment_1();
        shoppingFragment=new MyDataAnalysisShoppingFragment();
        shoppingFragment_1=new MyDataAnalysisShoppingFragment_1();

        fragmentList.add(analysisFragment_1);
        fragmentList.add(shoppingFragment);
        fragmentList.add(shoppingFragment_1);


        adapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(adapter);
        // Links tab taps and page swipes both ways. In the design library this call also rebuilds
        // the tab strip from the adapter's pages.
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
        // Selects the tab at selectedTab, which is still 0 here. Any exception from the lookup or
        // the select is caught and dropped, so setup still finishes.
        try {
            mTabLayout.getTabAt(selectedTab).select();
        }catch (Exception e){}
    }

    /**
     * Starts the screen with an empty saleUserId extra and no strTitle extra.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyDataAnalysisThreeActivity.class);
        intent.putExtra("saleUserId","");
        context.startActivity(intent);
    }
    /**
     * The saleUserId argument is stored under the key parentGroupNo, and strTitle becomes the
     * title text read in init.
     */
    public static void open(Context context, String saleUserId,String strTitle) {
        Intent intent = new Intent(context, MyDataAnalysisThreeActivity.class);
        intent.putExtra("parentGroupNo",saleUserId);
        intent.putExtra("strTitle",strTitle);
        context.startActivity(intent);
    }

    /**
     * Uses the shared tab-host layout, which must hold mTabLayout, mViewPager and rl_title.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_common_tab_host;
    }
}
