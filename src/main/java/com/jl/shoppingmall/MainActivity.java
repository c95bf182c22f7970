/*
 * Runs the main screen: a four-page view pager with a custom tab bar, a cart badge, and app-level
 * gates for privacy consent, notifications and updates. init registers for EventBus and checks
 * notification permission. It then builds the pages and selects page 0, and shows the privacy
 * dialog until consent is stored. The update check runs at once on later launches, or from the
 * dialog's agree callback on the first launch. Tab taps, sign-out events and initial setup all
 * route through switchTab, which uses currentTab to skip repeat selections. onDestroy undoes the
 * EventBus registration and cancels requests tagged with this activity.
 */
package com.jl.shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AppUpdateBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.PrivacyPolicyDialig;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.MainEvent;
import com.jl.shoppingmall.event.ProductEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.fragment.HallFragment;
import com.jl.shoppingmall.fragment.MineFragment;
import com.jl.shoppingmall.fragment.ProductFragment;
import com.jl.shoppingmall.fragment.ShoppingFragment;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.StringChange;
import com.jl.shoppingmall.utils.push.NotificationUtil;
import com.jl.shoppingmall.utils.updateapk.AppUtils;
import com.jl.shoppingmall.utils.updateapk.UpdateDialogFragment;
import com.jl.shoppingmall.view.MyViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends BaseActivity {


    /**
     * Page index here equals the tab index used by switchTab and the events.
     */
    @BindView(R.id.vp_main_tabs)
    MyViewPager mViewPager;
    /**
     * Tab containers; the binding class sends their clicks to onViewClicked.
     */
    @BindView(R.id.mTab1)
    LinearLayout mTab1;
    @BindView(R.id.mTab2)
    LinearLayout mTab2;
    @BindView(R.id.mTab3)
    RelativeLayout mTab3;
    @BindView(R.id.mTab4)
    LinearLayout mTab4;
    /**
     * switchTab marks exactly one icon and label pair as selected.
     */
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.iv_tab4)
    ImageView iv_tab4;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    /**
     * Cart badge on the shopping tab, fed by MainEvent and hidden when page 2 opens.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;

    private FragmentAdapter mainPageAdapter;

    /**
     * Starts at -1 so the first switchTab(0) from initFragment is not skipped as a repeat.
     */
    private int currentTab = -1;
    /**
     * Time of the last back press that only showed the exit toast; 0 until then.
     */
    private long mExitTime;

    @Override
    protected void init() {
        super.init();

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        initFragment();
        initPrivacyPolicy();
        // After earlier consent the check runs now; otherwise the privacy dialog's agree callback
        // starts it.
        if (SharedPreferencesUtils.isPrivacyPolicy()) {
            initAddUpdate();
        }
    }

    private void initAddUpdate() {
        // Without a network the check is skipped and not retried during this activity.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        // tag(this) lets onDestroy cancel the request; the login token goes in the Authorization
        // header and apkType is always sent as 100.
        OkGo.<BaseResponse<AppUpdateBean>>get("https://test.shop-mall.example//cy/mobile/front/appVersion/findAppVersion")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("apkType", 100)
                .execute(new DialogCallback<BaseResponse<AppUpdateBean>>(MainActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AppUpdateBean>> response) {
                        AppUpdateBean body = response.body().getData();
                        // No data in the response means nothing to offer, so no dialog appears.
                        if (body == null) {
                            return;

                        }
                        try {
                            // Offers the update only when the installed code is lower: installed
                            // 12 against server 13 shows the dialog, 13 against 13 does nothing;
                            // the bundle marks it as not forced.
                            if (AppUtils.getVersionCode(MainActivity.this) < body.getVersionNum()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("extra_title", "检测到新版本");
                                bundle.putString("extra_updateInfo", new StringChange().stringChang(body.getUpdateContent()));
                                bundle.putBoolean("extra_isforce", false);
                                bundle.putString("extra_downloadUrl", body.getApkDownloadUrl());
                                UpdateDialogFragment
                                        .newInstance(bundle)
                                        .show(getSupportFragmentManager(), "updateApp");
                            }
                        } catch (NumberFormatException e) {
                            // A number parsing error here is only logged, and the user sees no
                            // dialog.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<AppUpdateBean>> response) {
                        // Keeps DialogCallback's own error handling, then passes the response to
                        // the shared handler.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }


                });

    }

    private void initPrivacyPolicy() {
        // Shown on every launch until the stored flag reports consent.
        if (!SharedPreferencesUtils.isPrivacyPolicy()) {
            PrivacyPolicyDialig dialig = PrivacyPolicyDialig.newInstance();
            dialig.onClickListener(new PrivacyPolicyDialig.OnClickListener() {
                @Override
                public void onClick() {
                    // Agreeing starts the deferred update check and posts ProductEvent with 0 to
                    // subscribers.
                    initAddUpdate();
                    EventBus.getDefault().post(new ProductEvent(0));
                }

                @Override
                public void onCancel() {

                    // Declining opens a confirmation that cannot be closed from outside, so one of
                    // its two buttons must be chosen.
                    TipsDialog dialog = TipsDialog.newInstance("若您不同意本隐私政策，很遗憾我们将无法为您服务", "温馨提示", "仍不同意", "查看协议");
                    dialog.setOutCancel(false);
                    dialog.onClickListener(new TipsDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean confirm) {
                            // confirm reopens the privacy dialog, looping until the user agrees;
                            // the other choice removes all activities.
                            if (confirm) {
                                initPrivacyPolicy();
                            } else {
                                removeALLActivity();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            });
            dialig.show(getSupportFragmentManager());
        }
    }

    private void initView() {
        //通知检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Prompts only on API 19 (KITKAT) and above.
            if (!NotificationUtil.isNotificationEnabled(this)) {
                NotificationUtil.showSettingDialog(this, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a still-running update request so its callback cannot reach a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void initFragment() {
        // Order fixes the tab indexes (0 hall, 1 product, 2 shopping, 3 mine) that switchTab and
        // the events rely on.
        List<Fragment> list = new ArrayList<>();
        list.add(new HallFragment());
        list.add(new ProductFragment());
        list.add(new ShoppingFragment());
        list.add(new MineFragment());

        mainPageAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mainPageAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching does not recreate
        // them.
        mViewPager.setOffscreenPageLimit(4);
        switchTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMainEvent(MainEvent event) {
        // Only type 0 updates the badge: a count of 3 shows "3", while 0 hides it although the
        // text still becomes "0".
        if (event.getType() == 0) {
            if (event.getShoppingUmb() > 0) {
                tv_count.setVisibility(View.VISIBLE);
            } else {
                tv_count.setVisibility(View.GONE);
            }
            tv_count.setText("" + event.getShoppingUmb());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleSignOutLoginEvent(SignOutLoginEvent event) {
        // Types 0, 2 and 3 select the page with that index and call removeListActivity with this
        // activity; other types are ignored.
        switch (event.getType()) {
            case 3:
                switchTab(3);
                removeListActivity(this);
                break;
            case 2:
                switchTab(2);
                removeListActivity(this);
                break;
            case 0:
                switchTab(0);
                removeListActivity(this);
                break;
        }

    }

    @OnClick({R.id.mTab1, R.id.mTab2, R.id.mTab3, R.id.mTab4})
    public void onViewClicked(View view) {
        // 快速点击
        if (isDoubleClick(view)) {
            // Quick repeat taps are dropped here, on top of the binding's debounced listener.
            return;
        }
        // Every tab, the current one included, requires login; logged-out users go to
        // LoginActivity and the page stays.
        if (!isLogins()) {
            LoginActivity.open(this);
            return;
        }
        switch (view.getId()) {
            case R.id.mTab1:
                switchTab(0);
                break;
            case R.id.mTab2:
                switchTab(1);
                break;
            case R.id.mTab3:
                switchTab(2);
                break;
            case R.id.mTab4:
                switchTab(3);
                break;
        }
    }

    // 切换界面
    private void switchTab(int tab) {
        // A repeat selection returns early, leaving the pager and tab states untouched.
        if (this.currentTab == tab) {
            return;
        }
        this.currentTab = tab;

        // false jumps to the page without the scroll animation.
        mViewPager.setCurrentItem(this.currentTab, false);
        switch (this.currentTab) {
            case 0:
                iv_tab1.setSelected(true);
                tv_tab1.setSelected(true);
                iv_tab2.setSelected(false);
                tv_tab2.setSelected(false);
                iv_tab3.setSelected(false);
                tv_tab3.setSelected(false);
                iv_tab4.setSelected(false);
                tv_tab4.setSelected(false);

                break;
            case 1:
                iv_tab1.setSelected(false);
                tv_tab1.setSelected(false);
                iv_tab2.setSelected(true);
                tv_tab2.setSelected(true);
                iv_tab3.setSelected(false);
                tv_tab3.setSelected(false);
                iv_tab4.setSelected(false);
                tv_tab4.setSelected(false);

                break;
            case 2:
                // Opening the shopping page hides the badge until the next MainEvent with a
                // positive count.
                tv_count.setVisibility(View.GONE);
                iv_tab1.setSelected(false);
                tv_tab1.setSelected(false);
                iv_tab2.setSelected(false);
                tv_tab2.setSelected(false);
                iv_tab3.setSelected(true);
                tv_tab3.setSelected(true);
                iv_tab4.setSelected(false);
                tv_tab4.setSelected(false);

                break;
            case 3:
                iv_tab1.setSelected(false);
                tv_tab1.setSelected(false);
                iv_tab2.setSelected(false);
                tv_tab2.setSelected(false);
                iv_tab3.setSelected(false);
                tv_tab3.setSelected(false);
                iv_tab4.setSelected(true);
                tv_tab4.setSelected(true);

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a press at t=0 toasts, and one at t=1500 finishes and
        // removes all activities; a press at t=2500 instead toasts again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            super.onBackPressed();
            removeALLActivity();
        } else {
            mExitTime = System.currentTimeMillis();
            ToastUtils.show("再按一次返回键退出应用");
        }
    }

    @Override
    protected int setLayoutResourceId() {
        // Layout that supplies every id bound by MainActivity_ViewBinding.
        return R.layout.activity_main;
    }

    /**
     * Activity 入口
     *
     * @param context
     */
    public static void open(Context context) {
        // Explicit intent with no extras or flags, started from the caller's context.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
