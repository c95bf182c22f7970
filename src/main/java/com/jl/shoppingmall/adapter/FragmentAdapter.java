/*
 * Feeds a fragment pager from lists the caller supplies, returning fragments and tab titles by
 * position. The fragment list drives both the page count and the page content. The title list
 * stays empty unless the three-argument constructor is used.
 */
package com.jl.shoppingmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment滑动适配器 
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>(); // 存放碎片的数据集合
    private List<String> TitleList = new ArrayList<>();


    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The caller's list reference is kept rather than copied, so later edits to that list are
        // what this adapter reads.
        this.fragmentList = fragmentList;
    }

    public FragmentAdapter(FragmentManager fm,List<Fragment> fragmentList, List<String> TitleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.TitleList = TitleList;
    }

    /**
     * 得到碎片
     */
    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    /**
     * 得到条目数量
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages here, although getItem would still fail on it.
        return fragmentList ==null ? 0 : fragmentList.size();
    }

    /**
     * 得到标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // After the two-argument constructor TitleList is empty, so this throws
        // IndexOutOfBoundsException for any position.
        return TitleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
