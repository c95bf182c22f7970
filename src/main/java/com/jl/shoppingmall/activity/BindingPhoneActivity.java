/*
 * Shows the user's stored phone number with its middle digits hidden, and offers a button that
 * opens ReplacePhoneActivity. initView builds the masked text and onRestart builds it again, so a
 * number changed on the replace screen appears when the user comes back.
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
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.title)
    View title;

    @BindView(R.id.binding_phone)
    TextView binding_phone;

    private String phone;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "绑定手机号", true);
        initView();
    }

    private void initView() {
        binding_phone.setText("您的手机号：" + bingPhone(SharedPreferencesUtils.getAppUserPhone()));
    }

    /**
     * 将第4到第7位替换为 *，长度不超过6时返回空串
     */
    private String bingPhone(String phone) {
        // Example: "12345678901" becomes "123****8901", and a seven-character value such as
        // "1234567" becomes "123****".
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6) {
                stringBuilder.append('*');
            } else {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    @OnClick({R.id.replace_phone})
    public void onViewClick(View view) {
        // Ignores the tap whenever isFastClick reports true.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.replace_phone:
                ReplacePhoneActivity.open(this);
                break;

        }
    }

    @Override
    protected void onRestart() {
        // Runs when the stopped activity returns to the front, for example after
        // ReplacePhoneActivity finishes, and reads the phone from preferences again.
        super.onRestart();
        binding_phone.setText("您的手机号：" + bingPhone(SharedPreferencesUtils.getAppUserPhone()));
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        context.startActivity(intent);
    }
}
