/*
 * Shows a three-page audit screen and a title that switches between a merchant mode and a
 * wholesale mode through a drop-down popup; pages change only when one of the three tab headers is
 * tapped. init applies the status-bar inset, then initView builds the fragment list, attaches it
 * to the pager and selects page 0 through switchTab. Picking a mode in the popup writes that
 * mode's identity value to SharedPreferencesUtils and posts an AuditManagementEvent on the default
 * EventBus, so the pages learn of the change from outside. The title text also serves as the
 * record of which mode is active.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.AuditManagementEvent;
import com.jl.shoppingmall.fragment.ManageNotFragment;
import com.jl.shoppingmall.fragment.ManageRovalFragment;
import com.jl.shoppingmall.fragment.ManageRovedFragment;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.view.MyViewPager;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuditManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts at -1 so that the first switchTab(0) from initView passes the same-position guard and
     * the tab colours get set.
     */
    private int currentTab = -1;

    @BindView(R.id.tv_roval)
    TextView tv_roval;

    @BindView(R.id.tv_roved)
    TextView tv_roved;

    @BindView(R.id.tv_ronot)
    TextView tv_ronot;

    @BindView(R.id.mViewPager)
    MyViewPager mViewPager;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.title)
    RelativeLayout relativeLayout;

    /**
     * Built on the first tap of the right-hand icon and reused after that, so its item listeners
     * are attached only once.
     */
    private EasyPopup mRightPop;

    /**
     * Both strings are shown as the title and are also compared with the current title in onClick
     * to tell which mode is active.
     */
    private static String MERCHANTS = "商户审批";

    private static String WHOLESALE = "批发审批";

    private List<Fragment> fragments;
    private FragmentAdapter mainPageAdapter;

    /**
     * 200 in merchant mode and 300 in wholesale mode; written to SharedPreferencesUtils at start
     * and on each mode change.
     */
    private int identity = 200;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_audit_management;
    }

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).titleBarMarginTop(relativeLayout).transparentStatusBar().init();
        initView();
    }

    private void initView() {
        title.setText(MERCHANTS);
        //设置默认状态
        SharedPreferencesUtils.setAppManagementIdentity(identity);

        // The order here fixes the page indices: 0 is ManageRovalFragment, 1 ManageRovedFragment
        // and 2 ManageNotFragment, matching the cases in switchTab and onViewClick.
        fragments = new ArrayList<>();
        fragments.add(new ManageRovalFragment());
        fragments.add(new ManageRovedFragment());
        fragments.add(new ManageNotFragment());

        mainPageAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainPageAdapter);
        // The limit is higher than the three pages, so no page is torn down when another one is
        // shown.
        mViewPager.setOffscreenPageLimit(4);

        switchTab(0);
    }

    private void switchTab(int position) {
        // Repeated taps on the current tab return here without touching the pager or the colours.
        if (currentTab == position) {
            return;
        }
        currentTab = position;

        // Passing false switches pages without the slide animation.
        mViewPager.setCurrentItem(currentTab, false);

        // The selected header gets textcolor_normal and the other two get colorPrimaryDark; for
        // example, position 1 highlights only tv_roved. Any other position leaves the colours
        // unchanged.
        switch (currentTab) {
            case 0:
                tv_roval.setTextColor(getResources().getColor(R.color.textcolor_normal));
                tv_roved.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tv_ronot.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case 1:
                tv_roval.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tv_roved.setTextColor(getResources().getColor(R.color.textcolor_normal));
                tv_ronot.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            case 2:
                tv_roval.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tv_roved.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tv_ronot.setTextColor(getResources().getColor(R.color.textcolor_normal));
                break;
            default:
                break;
        }
    }


    /**
     * Only these five ids are routed to this method, through the binding class.
     */
    @OnClick({R.id.iv_back, R.id.ll_roval, R.id.ll_roved, R.id.ll_ronot, R.id.iv_RightView})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                removeActivity();
                break;
            case R.id.ll_roval:
                switchTab(0);
                break;
            case R.id.ll_roved:
                switchTab(1);
                break;
            case R.id.ll_ronot:
                switchTab(2);
                break;
            case R.id.iv_RightView:
                showRightAction(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both refresh flags are stored as false once this screen is destroyed.
        SharedPreferencesUtils.setAppIsRefreshApproved(false);
        SharedPreferencesUtils.setAppIsRefreshNOtApproved(false);
    }

    private void showRightAction(View view) {
        //右侧弹窗
        if (mRightPop == null) {
            mRightPop = EasyPopup.create()
                    .setContentView(this, R.layout.layout_manage_pop)
                    .setAnimationStyle(R.style.filter_right_anim)
                    //是否允许点击PopupWindow之外的地方消失
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    //控制亮度
                    .setDimValue(0.4f)
                    .apply();

            // The activity itself is the listener, so taps on these two items arrive in onClick.
            mRightPop.findViewById(R.id.tv_merchants_menage).setOnClickListener(this);
            mRightPop.findViewById(R.id.tv_wholesale_menage).setOnClickListener(this);
        }
        // Shown below the anchor icon, offset by 2 horizontally and 4 vertically.
        mRightPop.showAsDropDown(view, 2, 4);
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        switch (v.getId()) {
            case R.id.tv_merchants_menage:
                //商户管理
                if (title.getText().toString().equals(MERCHANTS)) {
                    mRightPop.dismiss();
                    return;
                }

                title.setText(MERCHANTS);
                identity = 200;
                SharedPreferencesUtils.setAppManagementIdentity(identity);
                // The preference is written before the event is posted, so both carry the same
                // identity value.
                EventBus.getDefault().post(new AuditManagementEvent(0, identity));
                mRightPop.dismiss();
                break;

            case R.id.tv_wholesale_menage:
                //批发管理
                if (title.getText().toString().equals(WHOLESALE)) {
                    mRightPop.dismiss();
                    return;
                }

                title.setText(WHOLESALE);
                identity = 300;
                SharedPreferencesUtils.setAppManagementIdentity(identity);
                EventBus.getDefault().post(new AuditManagementEvent(0, identity));
                mRightPop.dismiss();
                break;

        }
    }

    /**
     * Starts the screen with no extras; all of its state is set up in init.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AuditManagementActivity.class);
        context.startActivity(intent);
    }
}
