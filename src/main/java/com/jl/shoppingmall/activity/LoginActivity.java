/*
 * Runs a phone-number login screen: the code button first shows an image puzzle, then the solved
 * puzzle unlocks an SMS code request, and the login button posts the phone and code to the server.
 * Both buttons read the phone number into shared fields through the validators before any request
 * uses it. After a successful login the activity stores the returned user data in preferences,
 * picks a buyer type and skin from the user's identity, may open registration, and closes itself.
 * A 60-second CountDownTimer created in init and cancelled in onDestroy keeps the code button
 * disabled after an SMS is sent. EventBus registration in init is paired with unregistration in
 * onDestroy.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.LoginBean;
import com.jl.shoppingmall.bean.LoginImageBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ImageCheckDialog;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.RegexUtil;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.SmsSendCounter;
import com.jl.shoppingmall.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.SkinCompatManager;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText m_etAccount;

    @BindView(R.id.et_register_code)
    EditText m_etCode;

    @BindView(R.id.tv_register_getCode)
    TextView m_tvCode;

    @BindView(R.id.return_loging)
    ImageView return_loging;

    /**
     * Trimmed phone number, written only by isInputValid and isPhoneValid and read by every
     * request. Requests use the value from the last validation pass, not the live text in the
     * field.
     */
    private String m_strPhone;

    /**
     * Trimmed code from the code field, written by isInputValid and sent as the "code" JSON value.
     */
    private String m_strVerifyNumber;

    private SmsSendCounter m_myCount = null;

    /**
     * Null until verificationImag(true) succeeds, so every later use checks for null first.
     */
    private ImageCheckDialog imageCheckDialog;

    /**
     * These identity values are compared with LoginBean.getIdentity() and stored as the buyer type
     * after login.
     */
    public static final int IDENTITY_100 = 100;

    public static final int IDENTITY_200 = 200;

    public static final int IDENTITY_300 = 300;

    public static final int IDENTITY_400 = 400;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        setBarColor(true, return_loging);
        EventBus.getDefault().register(this);
        Utils.setOnTouchEditTextOutSideHideIM(this);
        // The timer runs for 60 000 ms and ticks every 1 000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates the remaining time, so 59 400 ms remaining shows
                // "59s". The button stays disabled for the whole countdown so no new SMS can be
                // requested.
                m_tvCode.setText(l / 1000 + "s");
                m_tvCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button is enabled again with retry text.
                m_tvCode.setText("重新获取");
                m_tvCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.ll_service, R.id.tv_login, R.id.login_wx, R.id.tv_register_getCode, R.id.iv_delete, R.id.return_loging})
    public void onViewClick(View view) {
        // A rapid repeat tap, as reported by isFastClick, is dropped before any branch runs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login:
                // Login proceeds only when both the phone number and the code pass validation.
                if (isInputValid())
                    initLogin();
                break;
            case R.id.tv_register_getCode:
                // Getting a code starts with the image puzzle; the SMS is requested only after the
                // puzzle check passes.
                if (isPhoneValid()) {
                    verificationImag(true);
                }
                break;
            case R.id.iv_delete:
                m_etAccount.setText("");
                break;
            case R.id.ll_service:
                UserServiceActivity.open(this, 1001);
                break;
            case R.id.return_loging:
                // The back arrow only posts SignOutLoginEvent and does not close this screen here,
                // unlike onBackPressed.
                EventBus.getDefault().post(new SignOutLoginEvent(0, false));
                break;
        }
    }

    /**
     * With error true, a new puzzle dialog is created and shown. With false, the image in the
     * already open dialog is replaced, which is the retry path from initImageCheck. Tagging the
     * request with this activity ties it to the screen.
     */
    private void verificationImag(boolean error) {
        // With no network the method returns silently, without a toast.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<LoginImageBean>>get("https://test.mall.example/cy/mobile/verification/img?phone=" + m_strPhone)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<LoginImageBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginImageBean>> response) {
                        if (error) {
                            imageCheckDialog = ImageCheckDialog.newInstance(response.body().getData());
                            // The position the user picks in the dialog is forwarded unchanged to
                            // the server check.
                            imageCheckDialog.onClickListener(position -> initImageCheck(position));
                            imageCheckDialog.show(getSupportFragmentManager());
                        } else {
                            if (imageCheckDialog != null) {
                                imageCheckDialog.setLoginImageBean(response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<LoginImageBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Sends the picked position as x; on success the server's data string becomes the key for the
     * SMS request.
     */
    private void initImageCheck(int position) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<String>>get("https://test.mall.example/cy/mobile/verification/img/check?phone=" + m_strPhone + "&x=" + position)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                            // The SMS request is sent only when the data is non-empty and the code
                            // is 200. Otherwise the dialog just closes and the user must tap the
                            // code button again.
                            if (response.body().getCode() == 200) getShortMessage(position, response.body().getData());
                        }
                        // The dialog closes after any successful HTTP response, whether the check
                        // passed or not.
                        if (imageCheckDialog != null) {
                            imageCheckDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // A failed check reloads a fresh puzzle into the open dialog so the user
                        // can try again.
                        verificationImag(false);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Requests the SMS using the position and key from the passed puzzle check.
     */
    private void getShortMessage(int position, String key) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<String>>get("https://test.mall.example/cy/mobile/verification/msg?phone=" + m_strPhone + "&x=" + position + "&key=" + key)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            // The countdown starts only when the response code is 200.
                            timer.start();
                            ToastUtils.show("验证码获取成功");
                        } else {
                            ToastUtils.show("验证码失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Builds a JSON body of the form {"phone": ..., "code": ...} from the fields set by
     * isInputValid.
     */
    private void initLogin() {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("phone", m_strPhone);
            jsonData.put("code", m_strVerifyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonData));
        OkGo.<BaseResponse<LoginBean>>post("https://test.mall.example//cy/mobile/front/buyer/msgCode/login")
                .tag(this)
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<LoginBean>>(LoginActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginBean>> response) {
                        LoginBean loginBean = response.body().getData();
                        // The login token comes from the Authorization response header, not from
                        // the response body.
                        SharedPreferencesUtils.setAppLoginToken(response.headers().get("Authorization"));
                        SharedPreferencesUtils.setUserId(loginBean.getId());
                        SharedPreferencesUtils.setAppUserPhone(loginBean.getPhone());
                        SharedPreferencesUtils.setAppUserHeaduri(loginBean.getHeadUri());
                        SharedPreferencesUtils.setAppNickName(TextUtils.isEmpty(loginBean.getNickName()) ? "" : loginBean.getNickName());
                        SharedPreferencesUtils.setLevel(loginBean.getLevel());
                        SharedPreferencesUtils.setSaleId(loginBean.getSaleUserId());//客户专员id
                        //新注册用户跳转注册界面
                        if (loginBean.isIsNewRegister()) {
                            SharedPreferencesUtils.setBuyertyp(LoginActivity.IDENTITY_200);
                            RgisterActivity.open(LoginActivity.this, 1);
                            if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) && SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                            }
                        } else {
                            //用户非新注册用户。判断 用户身份
                            switch (loginBean.getIdentity()) {
                                case IDENTITY_100:
                                    SharedPreferencesUtils.setBuyertyp(IDENTITY_200);
                                    if (TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) || !SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin"))
                                        SkinCompatManager.getInstance().loadSkin("yrllew.skin", 0);
                                    break;
                                case IDENTITY_200:
                                    SharedPreferencesUtils.setBuyertyp(loginBean.getIdentity());
                                    if (TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) || !SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin"))
                                        SkinCompatManager.getInstance().loadSkin("yrllew.skin", 0);
                                    break;
                                case IDENTITY_300:
                                    SharedPreferencesUtils.setBuyertyp(loginBean.getIdentity());
                                    if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) && SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                                        SkinCompatManager.getInstance().restoreDefaultTheme();
                                    }
                                    break;
                                case IDENTITY_400:
                                    SharedPreferencesUtils.setBuyertyp(LoginActivity.IDENTITY_200);
                                    if (TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) || !SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin"))
                                        SkinCompatManager.getInstance().loadSkin("yrllew.skin", 0);

                                    // Identity 400 also opens registration, with mode 2.
                                    RgisterActivity.open(LoginActivity.this, 2);
                                    break;
                            }
                        }
                        //刷新商城数据
                        if (loginBean.getIdentity() != 400) {
                            SharedPreferencesUtils.setQueryShopping(false);
                            SharedPreferencesUtils.setMineFragment(false);
                            SharedPreferencesUtils.setHallFrgment(false);
                            SharedPreferencesUtils.setProductFragment(false);
                            // This activity's own subscriber ignores type 0, so the event only
                            // affects other subscribers.
                            EventBus.getDefault().post(new LoginEvent(0));
                        }
                        // The screen closes on every successful response path.
                        removeActivity();
                    }

                    @Override
                    public void onError(Response<BaseResponse<LoginBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back key signals a cancelled login to subscribers, then closes the screen.
        EventBus.getDefault().post(new SignOutLoginEvent(0, false));
        removeActivity();
    }

    /**
     * Checks run in order: phone, then code. Each failure shows a toast, focuses the field and
     * returns false. For example, "1380013" fails on length before the regex runs, and the code
     * "12345" fails the six-digit check. A code longer than six characters passes this check.
     */
    private boolean isInputValid() {
        //检查手机号
        m_strPhone = m_etAccount.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            m_etAccount.requestFocus();
            return false;
        }
        if (m_strPhone.length() < 11) {
            ToastUtils.show("手机号码需要11位长度");
            m_etAccount.requestFocus();
            return false;
        }
        if (!RegexUtil.checkMobile(m_strPhone)) {
            ToastUtils.show("请输入正确的手机号码");
            m_etAccount.requestFocus();
            return false;
        }
        //检查验证码
        m_strVerifyNumber = m_etCode.getText().toString().trim();
        if (m_strVerifyNumber.isEmpty()) {
            ToastUtils.show("请输入验证码");
            m_etCode.requestFocus();
            return false;
        }
        if (m_strVerifyNumber.length() < 6) {
            ToastUtils.show("验证码为6位");
            m_etCode.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Runs the same three phone checks as isInputValid, without touching the code.
     */
    private boolean isPhoneValid() {
        //检查手机号
        m_strPhone = m_etAccount.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            m_etAccount.requestFocus();
            return false;
        }
        if (m_strPhone.length() < 11) {
            ToastUtils.show("手机号码需要11位长度");
            m_etAccount.requestFocus();
            return false;
        }
        if (!RegexUtil.checkMobile(m_strPhone)) {
            ToastUtils.show("请输入正确的手机号码");
            m_etAccount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Assigned in init and cleared in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick calls from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // This matches the register call in init, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLoginEvent(LoginEvent event) {
        // Only type 1 shows the deactivated-account tip; the type 0 posted after login is ignored.
        if (event.getType() == 1) {
            TipsDialog dialog = TipsDialog.newInstance("当前的账号已注销，请联系客服操作", "提示");
            dialog.onClickListener(result -> {
                // Only a positive answer in the dialog leads to the permission request and the
                // dial screen.
                if (result) requestReLoginPermission("4000000000");
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Requests CALL_PHONE before dialling. ACTION_DIAL opens the dialer with the number filled in;
     * it does not place the call.
     */
    private void requestReLoginPermission(String phoneNub) {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNub);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        }, Manifest.permission.CALL_PHONE);
    }
}
