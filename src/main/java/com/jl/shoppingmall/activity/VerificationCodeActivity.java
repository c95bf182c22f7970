/*
 * Lets the user confirm a phone number with an SMS code and then submits it as the account's new
 * number. open() passes the number, and init() masks it for display, builds a 60-second countdown
 * and requests a code at once; the countdown starts only when that request returns code 200. The
 * code_time label also acts as state: a tap resends only when its text contains the retry label
 * set by onFinish or by the request's error path, so taps during the countdown do nothing.
 * Submitting first validates, which also copies the typed code into phoneCode, then posts phone,
 * code and identity as JSON and closes the screen on success.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.PersonalDataBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.VerificationgDialig;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.code_time)
    TextView code_time;
    @BindView(R.id.code_phone)
    TextView code_phone;
    @BindView(R.id.phone_code)
    TextView phone_code;
    @BindView(R.id.code_ubmit)
    TextView code_ubmit;
    @BindView(R.id.code_cant_get)
    TextView code_cant_get;
    @BindView(R.id.title)
    View title;
    /**
     * Comes from the "phoneNumber" extra and may be null; bingPhone then shows an empty string and
     * isEetex rejects the submit.
     */
    private String phoneNumber;
    /**
     * Filled only by isEetex and read by postUserDate, so validation must run before posting.
     */
    private String phoneCode;
    /**
     * Cancelled and set to null in onDestroy so that no tick updates the views after the screen is
     * gone.
     */
    private CountDownTimer timer;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "填写验证码", true);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        code_phone.setText(bingPhone(phoneNumber));
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds use integer division by 1000, so 45300 ms left shows 45.
                code_time.setText("短信验证码已发送" + "(" + l / 1000 + ")");
                code_time.setTextColor(getResources().getColor(R.color.taxtColor66));
            }

            @Override
            public void onFinish() {
                code_time.setText("重新获取");
                code_time.setTextColor(getResources().getColor(R.color.blue_color));
            }
        };
        initDate();
    }

    private void initDate() {
        // When offline nothing is sent and no message or label change is made, so code_time keeps
        // whatever text it had.
        if (!NetworkUtils.isAvailable()) return;
        OkGo.<BaseResponse<String>>get("https://shop-api.example/cy/mobile/verification/text")
                .tag(VerificationCodeActivity.this)
                .params("phone", phoneNumber)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<String>>(VerificationCodeActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // A body code other than 200 leaves the timer stopped and shows no toast.
                        if (response.body() != null && response.body().getCode() == 200) {
                            timer.start();
                            ToastUtils.show("验证码获取成功");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // This text also contains the retry label, so the next tap on code_time
                        // requests a new code.
                        code_time.setText("验证获取失败,重新获取");
                        code_time.setTextColor(getResources().getColor(R.color.blue_color));
                        ResponseCodeUtils.handleError(response);
                    }

                });
    }


    /**
     * 脱敏手机号
     */
    private String bingPhone(String phone) {
        // Returns an empty string for null, empty, or numbers of six characters or fewer.
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) return "";
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < phone.length(); k++) {
            char c = phone.charAt(k);
            // Keeps indexes 0 to 2 and from 7 onward and masks 3 to 6, so 12345678901 becomes
            // 123****8901.
            if (k < 3 || k > 6) {
                builder.append(c);
            } else {
                builder.append('*');
            }
        }
        return builder.toString();
    }

    @OnClick({R.id.code_time, R.id.code_ubmit, R.id.code_cant_get})
    public void onViewClick(View view) {
        if (isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.code_time:
                if (code_time.getText().toString().contains("重新获取")) {
                    initDate();

                }
                break;
            case R.id.code_ubmit:
                if (isEetex()) {
                    postUserDate();
                }
                break;
            case R.id.code_cant_get:
                VerificationgDialig verificationgDialig = new VerificationgDialig();
                verificationgDialig.setShowBottom(true);
                verificationgDialig.onClickListener(new VerificationgDialig.OnClickListener() {
                    @Override
                    public void onClick(int number) {
                        // Only option 1 from the dialog triggers a resend; any other value is
                        // ignored.
                        if (number == 1) {
                            initDate();
                        }
                    }
                });
                verificationgDialig.show(getSupportFragmentManager());
                break;


        }
    }

    private boolean isEetex() {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show("手机号不可为空！");
            return false;
        }
        phoneCode = phone_code.getText().toString();
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.show("验证码不可为空！");
            return false;
        }
        return true;
    }

    private void postUserDate() {
        // Returns without any message when offline and leaves the screen open.
        if (!NetworkUtils.isAvailable()) return;
        JSONObject obj = new JSONObject();
        try {
            obj.put("phone", phoneNumber);
            obj.put("code", phoneCode);
            obj.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf gives the JSON text of obj, which is sent as the raw request body rather
        // than as form params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(obj));
        OkGo.<BaseResponse<PersonalDataBean>>post("https://shop-api.example//cy/mobile/front/buyer/update/phone")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<PersonalDataBean>>(VerificationCodeActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonalDataBean>> response) {
                        // The stored phone is updated only when the response carries data; the
                        // success toast and finish run only when the body code is 200.
                        if (response.body() == null || response.body().getCode() != 200) {
                            ToastUtils.show("修改失败");
                            return;
                        }
                        if (response.body().getData() != null) {
                            SharedPreferencesUtils.setAppUserPhone(response.body().getData().getPhone());
                        }
                        ToastUtils.show("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<PersonalDataBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }

                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void open(Context context, String number) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("phoneNumber", number);
        context.startActivity(intent);
    }
}
