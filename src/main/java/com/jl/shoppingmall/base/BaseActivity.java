/*
 * Common base for the app's screens. On creation it either redirects to the splash screen or
 * inflates the subclass layout, binds views, runs the init hooks and registers with
 * MyApplication's activity list. Teardown unbinds the views and cancels OkGo requests tagged with
 * this activity. It also provides status bar styling, a skinnable delegate, a login check and
 * guards against rapid repeated taps.
 */
package com.jl.shoppingmall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.SkinAppCompatDelegateImpl;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.MyApplication;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SplashActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.appstatus.AppStatusManager;
import com.lzy.okgo.OkGo;

import java.util.Calendar;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mContext;
    private Unbinder bind;

    protected int mColorId = R.color.colorPrimaryDark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An app status of -1 sends the user to SplashActivity and returns early, so no layout,
        // binding or init runs for this instance.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        // When a launcher intent starts another copy on top of an existing task, this copy closes
        // itself instead of stacking.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The layout must be set before ButterKnife.bind so the bound views exist. mContext is
        // assigned only after both init hooks, so it is still null inside them.
        setContentView(setLayoutResourceId());
        bind = ButterKnife.bind(this);
        init();
        init(savedInstanceState);
        mContext = this;
        MyApplication.getInstance().addActivity(mContext);
    }


    protected abstract int setLayoutResourceId();

    protected void init() {
    }

    /**
     * 沉浸式状态栏
     */
    public void setBarColor(boolean isTrue, View view) {
        if (isTrue) {
            ImmersionBar.with(this).titleBarMarginTop(view).statusBarDarkFont(true).statusBarColor(R.color.white_color).init();
        } else {
            ImmersionBar.with(this).titleBarMarginTop(view).transparentStatusBar().init();
        }
    }

    public void setBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    protected void init(Bundle savedInstanceState) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Cancels pending OkGo requests that used this activity as their tag.
        OkGo.getInstance().cancelTag(this);
    }

    public void removeActivity() {
        MyApplication.getInstance().removeActivity(mContext);
    }
    public void removeALLActivity() {
        MyApplication.getInstance().removeALLActivity();
    }
    public void removeListActivity(MainActivity mainActivity) {
        MyApplication.getInstance().removeListActivity(mainActivity);
    }

    protected void returnLogin() {
        SharedPreferencesUtils.clearUserInfo();
        MyApplication.cookieStore.removeAllCookie();
    }


    /**
     * 快速点击
     **/
    private long lastClickTime;
    //两次click间隔
    private final int FAST_CLICK_DELAY_TIME = 500;

    /**
     * Stores the last click time on the view itself, keyed by its id, so each view is throttled
     * separately. For example, clicks at 1000 and 1300 ms differ by 300, which is under 500, so
     * the second returns true.
     */
    protected boolean isDoubleClick(View v) {
        long lastClick = 0;
        if (v.getTag(v.getId()) != null) {
            lastClick = (long) v.getTag(v.getId());
        }
        long nowClick = Calendar.getInstance().getTimeInMillis();
        v.setTag(v.getId(), nowClick);
        return nowClick - lastClick < FAST_CLICK_DELAY_TIME;
    }

    /**
     * Unlike isDoubleClick, this keeps one timestamp for all views. The time is updated even when
     * the click counts as fast.
     */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = time;
        return isFastClick;
    }
    protected boolean isLogins() {
        if ((SharedPreferencesUtils.getAppLoginToken() != null && !TextUtils.isEmpty(SharedPreferencesUtils.getAppLoginToken()) && !SharedPreferencesUtils.getAppLoginToken().equals(""))) {
            return true;
        } else {
            return false;
        }
    }

}
