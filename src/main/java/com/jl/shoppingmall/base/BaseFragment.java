/*
 * Base fragment that inflates the subclass layout once, binds views and runs a lazy-load scheme:
 * initData runs the first time the fragment is both prepared and visible, and update runs each
 * time it becomes visible. Visibility comes from either setUserVisibleHint or onHiddenChanged, and
 * both are forwarded to SimpleImmersionProxy for status bar handling. It also provides money
 * formatting, a login check and a fast-click guard.
 */
package com.jl.shoppingmall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {

    protected LayoutInflater inflater;
    Unbinder unbinder;
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        isFirstLoad = true;
        isPrepared = true;
        // A cached content view is reused and first detached from its old parent, because a view
        // can have only one parent. isFirstLoad was reset above, so the next visibility change
        // runs initData again.
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            unbinder = ButterKnife.bind(this, mContentView);
            return mContentView;
        }
        mContentView = inflater.inflate(setLayoutResourceId(), container, false);
        mContentView = inflater.inflate(setLayoutResourceId(), null);
        unbinder = ButterKnife.bind(this, mContentView);
        // These calls cover the case where the fragment was already visible before its view
        // existed. Otherwise the flags make them return early.
        lazyLoad();
        onVisibleUpdateData();
        return mContentView;
    }

    protected View mContentView;

    protected abstract int setLayoutResourceId();

    protected abstract void initData();


    /**
     * Groups thousands and always shows two decimals, so 1234.5 formats as 1,234.50.
     */
    public NumberFormat decimalFormat = new DecimalFormat("#,##0.00");//千分位，保留两位小数

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 标识 view 是否已经准备好
     */
    private boolean isPrepared;
    /**
     * 标识 view 是否加载过第一次
     */
    private boolean isFirstLoad;
    /**
     * 是否为用户可见，即当前 Fragment 是否显示给用户看
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
            onVisibleUpdateData();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
            onVisibleUpdateData();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    private void onVisible() {
        lazyLoad();
    }

    /**
     * 加载逻辑
     */
    private void lazyLoad() {
        // All three flags must hold: visible, view created and not yet loaded. isFirstLoad is
        // cleared before initData, so later visibility changes skip it.
        if (!isVisible || !isPrepared || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    private void onInvisible() {
    }

    private void onVisibleUpdateData() {
        // Unlike lazyLoad, this ignores isFirstLoad, so update runs on every change to visible
        // once the view is prepared.
        if (!isVisible || !isPrepared) {
            return;
        }
        update();
    }

    protected  void update(){

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    protected boolean isLogins() {
        if ((SharedPreferencesUtils.getAppLoginToken() != null && !TextUtils.isEmpty(SharedPreferencesUtils.getAppLoginToken()) && !SharedPreferencesUtils.getAppLoginToken().equals(""))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 快速点击
     **/
    private long lastClickTime;
    //两次click间隔
    private final int FAST_CLICK_DELAY_TIME = 500;

    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = time;
        return isFastClick;
    }
}
