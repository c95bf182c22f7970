/*
 * A settings screen that opens the account, invoice and about screens, clears the app's file
 * cache, toggles push notifications and logs the user out. init sets the bar colour and title,
 * then initView shows the current cache size and restores the push switch from
 * SharedPreferencesUtils. The switch callback resumes or stops JPush and saves the choice. Every
 * row click goes through onViewClick. Clearing the cache and logging out both wait for a
 * TipsDialog confirmation. Logout posts the stored token with OkGo, and on success returns to
 * login and broadcasts a SignOutLoginEvent on EventBus.
 */
package com.jl.shoppingmall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.FileCacheUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.switchbutton.FISwitchButton;
import com.jl.shoppingmall.view.switchbutton.FSwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {

    /**
     * Text of the total cache size; filled in initView and refreshed after a confirmed clear.
     */
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    /**
     * Push toggle whose checked state mirrors the saved push preference.
     */
    @BindView(R.id.sb_switch)
    FSwitchButton m_sbSwitch;
    @BindView(R.id.ll_linear)
    LinearLayout layout;
    /**
     * Title view passed to setBarColor in init.
     */
    @BindView(R.id.title)
    View title;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "设置", true);
        initView();
        initDate();
    }

    private void initDate() {

    }

    /**
     * One handler serves all five setting rows; it returns at once when isFastClick reports true,
     * so rapid repeat taps open nothing.
     */
    @OnClick({R.id.set_up_number, R.id.set_up_invoice, R.id.set_up_eliminate, R.id.set_up_about,R.id.sign_out})
    public void onViewClick(View view) {
        if (isFastClick())
            return;

        switch (view.getId()) {
            case R.id.set_up_number:
                AccountActivity.open(this);
                break;
            case R.id.set_up_invoice:
                //发票
                InvoiceListActivity.open(this);
                break;
            case R.id.set_up_eliminate:
                //清除缓存
                TipsDialog mLoiDialog_tip = TipsDialog.newInstance("确定清除缓存吗", "提示");
                // btnLeft true is the confirming choice; any other choice leaves the cache
                // untouched.
                mLoiDialog_tip.onClickListener(new TipsDialog.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(boolean btnLeft) {
                        if (btnLeft){
                            try {
                                // Clears first, then reads the size again so the text shows what
                                // is left; on any exception the trace is printed and the previous
                                // text stays.
                                FileCacheUtils.clearAllCache(getApplicationContext());
                                cacheSize.setText(FileCacheUtils.getTotalCacheSize(getApplicationContext())+"");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
                mLoiDialog_tip.show(getSupportFragmentManager());
                break;
            case R.id.set_up_about:
                AboutUsActivity.open(this);
                break;
            case R.id.sign_out:
                //退出登录
                if (!isLogins()){
                    return;
                }
                TipsDialog mLoiDialog = TipsDialog.newInstance("确认退出登陆", "提示");
                mLoiDialog.onClickListener(new TipsDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean btnLeft) {
                        // Only the left button starts the logout request.
                        if (btnLeft){
                            signpOut();
                        }
                    }
                });
                mLoiDialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Sends the saved login token as the Authorization header. tag(this) marks the request with
     * this activity so OkGo can cancel it by tag. On success the screen returns to login and
     * SignOutLoginEvent(0) is posted so subscribers can react. On error the DialogCallback
     * handling runs first, then ResponseCodeUtils.
     */
    private void signpOut() {
        OkGo.<BaseResponse<String>>post("https://api.example//cy/mobile/front/buyer/logout")
                .tag(this)
                .headers("Authorization",SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<String>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        SetUpActivity.this.returnLogin();
                        EventBus.getDefault().post(new SignOutLoginEvent(0));
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        try {
            cacheSize.setText(FileCacheUtils.getTotalCacheSize(getApplicationContext())+"");//获取当前总缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The saved value is applied before the callback below is registered, so restoring it
        // cannot call resumePush or stopPush or rewrite the preference.
        m_sbSwitch.setChecked(SharedPreferencesUtils.isAppPushSwitch(), false , true);

        m_sbSwitch.setOnCheckedChangedCallback(new FISwitchButton.OnCheckedChangedCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, FSwitchButton button) {
                //推送开关
                if (isChecked) {
                    // Pushes are resumed or stopped first, and the choice is saved afterwards, so
                    // the next visit restores the same switch state.
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                SharedPreferencesUtils.setAppPushSwitch(isChecked);
            }
        });

    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SetUpActivity.class));
    }

}
