/*
 * Shows a choice between the merchant and wholesale buttons, where the caption, the login link and
 * what each button does all depend on the integer that open passes in the "isHide" extra. init
 * reads that mode once into isHide, and onViewClick branches on it. In modes 1 and 3 a button
 * opens InformationInputActivity with 1 for merchant or 2 for wholesale, plus true in mode 1 and
 * false in mode 3. In mode 2 the button resets four SharedPreferences flags, posts LoginEvent(0)
 * and calls removeActivity. The login link posts SignOutLoginEvent(0) instead.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

//注册
public class RgisterActivity extends BaseActivity {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.tipc)
    TextView tvTipc;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Mode read from the "isHide" extra in init and used by onViewClick. It defaults to 0, which
     * matches no case, so the caption and login link keep their layout defaults and the two role
     * buttons do nothing.
     */
    int isHide;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "", true);

        // Mode 1 asks the user to choose an identity and shows the login link. Mode 2 asks for a
        // login identity and hides the link. Mode 3 uses the mode 1 text but hides the link.
        isHide = getIntent().getIntExtra("isHide", 0);
        switch (isHide) {
            case 1:
                tvTipc.setText("请选择您的身份");
                tv_login.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTipc.setText("请选择登陆身份");
                tv_login.setVisibility(View.GONE);
                break;
            case 3:
                tvTipc.setText("请选择您的身份");
                tv_login.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick({R.id.tv_login, R.id.tv_merchants, R.id.tv_wholesale})
    public void onViewClick(View view) {
        // When isFastClick reports true, the tap is dropped before any branch runs, so no activity
        // opens and no event is posted.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_merchants:
                //商家正式
                switch (isHide) {
                    case 1:
                        InformationInputActivity.open(this, 1, true);
                        break;
                    case 2:
                        // Mode 2 resets these four preference flags before posting LoginEvent(0),
                        // so listeners see the cleared flags when they handle the event.
                        SharedPreferencesUtils.setQueryShopping(false);
                        SharedPreferencesUtils.setMineFragment(false);
                        SharedPreferencesUtils.setHallFrgment(false);
                        SharedPreferencesUtils.setProductFragment(false);
                        EventBus.getDefault().post(new LoginEvent(0));
                        removeActivity();
                        break;
                    case 3:
                        InformationInputActivity.open(this, 1, false);
                        break;
                }
                break;
            case R.id.tv_wholesale:
                //批发商
                switch (isHide) {
                    case 1:
                        InformationInputActivity.open(this, 2, true);
                        break;
                    case 2:
                        // The wholesale branch in mode 2 differs from the merchant one by also
                        // storing buyer type 300. If the current skin is "yrllew.skin", it
                        // restores the default theme first. The isEmpty check stops equals from
                        // running on a null skin name.
                        SharedPreferencesUtils.setBuyertyp(300);
                        if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName())
                                && SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                            SkinCompatManager.getInstance().restoreDefaultTheme();
                        }
                        SharedPreferencesUtils.setQueryShopping(false);
                        SharedPreferencesUtils.setMineFragment(false);
                        SharedPreferencesUtils.setHallFrgment(false);
                        SharedPreferencesUtils.setProductFragment(false);
                        EventBus.getDefault().post(new LoginEvent(0));
                        removeActivity();
                        break;
                    case 3:
                        InformationInputActivity.open(this, 2, false);
                        break;
                }
                break;
            case R.id.tv_login:
                //登录
                EventBus.getDefault().post(new SignOutLoginEvent(0));
                removeActivity();
                break;
        }
    }

    /**
     * The isLogin argument becomes the isHide mode (1, 2 or 3) that init switches on.
     */
    public static void open(Context context, int isLogin) {
        Intent intent = new Intent(context, RgisterActivity.class);
        intent.putExtra("isHide", isLogin);
        context.startActivity(intent);
    }
}
