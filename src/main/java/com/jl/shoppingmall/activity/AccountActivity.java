package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

/**
 * 账号与安全：显示绑定的手机号（中间四位打码），点击进入绑定手机号页面。
 */
public class AccountActivity extends BaseActivity {
    private TextView tvPhone;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_account;
    }

    @Override
    protected void init() {
        setBarColor(true, findViewById(R.id.title));
        UtilsCommonTitle.initCommonTitle(this, "账号与安全", true);
        tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    BindingPhoneActivity.open(AccountActivity.this);
                }
            }
        });
        showPhone();
    }

    /**
     * 换绑手机号后返回时刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showPhone();
    }

    private void showPhone() {
        String phone = SharedPreferencesUtils.getAppUserPhone();
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        tvPhone.setText("绑定手机号    " + (phone == null ? "" : phone) + "  >");
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }
}
