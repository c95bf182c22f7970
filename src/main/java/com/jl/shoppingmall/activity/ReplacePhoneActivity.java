/*
 * Shows the change-phone screen with its own title bar. The back arrow closes it, and the
 * right-hand title button passes the entered number on to VerificationCodeActivity, or shows a
 * toast when the field is empty.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;

/**
 * 更换手机号
 */

public class ReplacePhoneActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView tv_title;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.replace_address)
    TextView replace_address;
    /**
     * The title bar layout, which setBarColor receives in init.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout title;
    /**
     * Holds the number last read when confirm was tapped.
     */
    private String phoneNumber;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_replace_phone;
    }


    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        tv_title.setText("更换手机号");
        initView();

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClick(View view) {
        // Returns early when isFastClick() reports true, so rapid taps do nothing.
        if (isFastClick())
            return;
        switch (view.getId()) {
            // 返回
            case R.id.iv_title_back:
                removeActivity();
                break;
                //确定
                case R.id.tv_title_right:
                    phoneNumber=phone_number.getText().toString();
                    // Only empty text is rejected; text made only of spaces passes and is sent on
                    // unchanged.
                    if(!TextUtils.isEmpty(phoneNumber)){

                        VerificationCodeActivity.open(this, phoneNumber);
                    }else{
                        ToastUtils.show("手机号不可为空");
                    }
                    break;

            default:
                break;
        }
    }


    private void initView() {


    }

    /**
     * Starts the screen with no extras; the number is read from the layout.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, ReplacePhoneActivity.class));
    }




}
