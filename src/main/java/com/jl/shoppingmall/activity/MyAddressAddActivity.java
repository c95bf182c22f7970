/*
 * Form for a new delivery address. Tapping the address row asks for location, phone-state and
 * storage permissions, then opens GaoDeMapActivity, whose result fills the address, detail text
 * and coordinates. Save runs isInputValid, which also copies the inputs into the m_str fields, and
 * only then does setAddress send them with the stored user id and buyer type as a JSON POST. On
 * success it posts MyAddressEnent type 0, which makes MyAddressActivity reload, and closes this
 * screen.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserAnalysisBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.MyAddressEnent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.RegexUtil;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.switchbutton.FISwitchButton;
import com.jl.shoppingmall.view.switchbutton.FSwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressAddActivity extends BaseActivity {


    @BindView(R.id.tv_address)
    TextView m_tvAddress;
    @BindView(R.id.et_address)
    EditText m_etAddress;
    @BindView(R.id.et_mobile)
    EditText m_etMobile;
    @BindView(R.id.sb_switch)
    FSwitchButton m_sbSwitch;
    @BindView(R.id.title)
    View title;

    @BindView(R.id.et_name)
    EditText m_etName;

    /**
     * Starts true to match the switch, which init sets checked; the switch callback keeps it in
     * step afterwards.
     */
    private boolean m_isDefault = true;
    private String m_strName;
    private String m_strMobile;
    /**
     * Filled from m_tvAddress by isInputValid just before a save.
     */
    private String m_strAddressCity = "";
    private String m_strAddressDetails;


    /**
     * Request code for the map pick; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int INTENT_RESULT_ADDRESS_SELECT = 0x01;
    /**
     * Both coordinates stay null until a map result arrives; org.json drops a key whose value is
     * put as null.
     */
    private String m_strLongitude;
    private String m_strLatitude;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_address_add;
    }

    @Override
    protected void init() {
        setBarColor(true, title);

        UtilsCommonTitle.initCommonTitle(this, "新增收货地址",true);

        // Starts the switch checked, in line with m_isDefault = true.
        m_sbSwitch.setChecked(true, false, true);
        m_sbSwitch.setOnCheckedChangedCallback(new FISwitchButton.OnCheckedChangedCallback() {
            @Override
            public void onCheckedChanged(boolean val, FSwitchButton obj) {
                m_isDefault = val;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INTENT_RESULT_ADDRESS_SELECT:
                    m_tvAddress.setText(data.getStringExtra("strAddress"));
                    // The detail text comes prefilled from the map but stays editable, and
                    // isInputValid rereads it when saving.
                    m_etAddress.setText(data.getStringExtra("strDateAddress"));
                    m_strLongitude = data.getStringExtra("strLongitude");
                    m_strLatitude = data.getStringExtra("strLatitude");
                    break;
            }
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_address})
    public void onViewClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address:
                requestReLoginPermission();
                break;
            case R.id.tv_save:
                // setAddress reads the m_str fields that isInputValid fills, so the check has to
                // come first.
                if (isInputValid()) {
                    setAddress();
                }
                break;
        }
    }


    /**
     * 保存地址
     */
    private void setAddress() {
        // Without network the save is dropped with no message.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "");
            jsonObject.put("mapAddress", m_strAddressCity);
            jsonObject.put("buyerId", SharedPreferencesUtils.getUserId());
            jsonObject.put("detailedAddress", m_strAddressDetails);
            jsonObject.put("latitude", m_strLatitude);
            jsonObject.put("longitude", m_strLongitude);
            jsonObject.put("consigneeName", m_strName);
            jsonObject.put("phone", m_strMobile);
            jsonObject.put("isDefault", m_isDefault);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the object's string form as a UTF-8 JSON body rather than as form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        PostRequest request = OkGo.<BaseResponse<UserAnalysisBean>>
                post("https://mall-api.example//cy/mobile/front/buyerAddress/save")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        request.execute(new DialogCallback<BaseResponse<UserAnalysisBean>>(MyAddressAddActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponse<UserAnalysisBean>> response) {
                // The event tells MyAddressActivity to reload from page 1; removeActivity then
                // closes this screen.
                EventBus.getDefault().post(new MyAddressEnent(0));
                removeActivity();
            }

            @Override
            public void onError(Response<BaseResponse<UserAnalysisBean>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }


    //权限请求
    private void requestReLoginPermission() {
        // The map opens only when every listed permission is granted; any denial shows the
        // location-permission toast instead.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        Intent intent = new Intent(MyAddressAddActivity.this, GaoDeMapActivity.class);
                        startActivityForResult(intent, INTENT_RESULT_ADDRESS_SELECT);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        ToastUtils.show(R.string.tip_permission_position);
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 判断输入是否合法
     */
    private boolean isInputValid() {

        // Checks run in order: name, then mobile (non-empty, at least 11 characters, RegexUtil
        // match), then picked address, then detail. The first failure toasts and returns false,
        // focusing the field except for the address TextView. Example: "1381234" has 7 characters,
        // so the length message shows and the regex never runs.
        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            ToastUtils.show("请输入收货人");
            m_etName.requestFocus();
            return false;
        }

        m_strMobile = m_etMobile.getText().toString().trim();
        if (m_strMobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            m_etMobile.requestFocus();
            return false;
        }

        if (m_strMobile.length() < 11) {
            ToastUtils.show("手机号码需要11位长度");
            m_etMobile.requestFocus();
            return false;
        }

        if (!RegexUtil.checkMobile(m_strMobile)) {
            ToastUtils.show("请输入正确的手机号码");
            m_etMobile.requestFocus();
            return false;
        }

        m_strAddressCity = m_tvAddress.getText().toString().trim();
        if (m_strAddressCity.isEmpty()) {
            ToastUtils.show("请选择地址");
            return false;
        }

        m_strAddressDetails = m_etAddress.getText().toString().trim();
        if (m_strAddressDetails.isEmpty()) {
            m_etAddress.requestFocus();
            ToastUtils.show("请输入详细地址");
            return false;
        }

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Started without extras, so no request code applies and MyAddressActivity learns of a save
     * only through the event.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyAddressAddActivity.class);
        context.startActivity(intent);
    }


}
