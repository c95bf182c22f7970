package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.MyAddressBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑收货地址：用 intent 里的 "dataBean"（MyAddressBean.ContentBean）预填，地图重新选址同新增页，
 * 以该地址的 id 提交到 buyerAddress/save，成功后发 MyAddressEnent(0) 让列表刷新。
 */
public class MyAddressEditActivity extends BaseActivity {
    private static final int INTENT_RESULT_ADDRESS_SELECT = 0x01;
    private EditText m_etName, m_etMobile, m_etAddress;
    private TextView m_tvAddress;
    private MyAddressBean.ContentBean bean;
    private boolean m_isDefault;
    /** 只有重新选址后才有坐标；为 null 时不提交这两个字段 */
    private String m_strLongitude, m_strLatitude;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_address_add;
    }

    @Override
    protected void init() {
        setBarColor(true, findViewById(R.id.title));
        UtilsCommonTitle.initCommonTitle(this, "编辑收货地址", true);
        m_etName = findViewById(R.id.et_name);
        m_etMobile = findViewById(R.id.et_mobile);
        m_tvAddress = findViewById(R.id.tv_address);
        m_etAddress = findViewById(R.id.et_address);
        FSwitchButton sbSwitch = findViewById(R.id.sb_switch);

        bean = (MyAddressBean.ContentBean) getIntent().getSerializableExtra("dataBean");
        m_etName.setText(bean.getConsigneeName());
        m_etMobile.setText(bean.getPhone());
        m_tvAddress.setText(mapAddress(bean));
        m_etAddress.setText(bean.getDetailedAddress());
        m_isDefault = bean.isDefault();
        sbSwitch.setChecked(m_isDefault, false, false);
        sbSwitch.setOnCheckedChangedCallback(new FISwitchButton.OnCheckedChangedCallback() {
            @Override
            public void onCheckedChanged(boolean checked, FSwitchButton view) {
                m_isDefault = checked;
            }
        });

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                if (v.getId() == R.id.tv_address) {
                    requestLocationPermission();
                } else if (isInputValid()) {
                    save();
                }
            }
        };
        m_tvAddress.setOnClickListener(click);
        findViewById(R.id.tv_save).setOnClickListener(click);
    }

    /**
     * 没有地图地址的旧数据用省市区拼出来
     */
    private static String mapAddress(MyAddressBean.ContentBean bean) {
        if (!TextUtils.isEmpty(bean.getMapAddress())) {
            return bean.getMapAddress();
        }
        if (bean.getProvince() != null && bean.getCity() != null && bean.getArea() != null) {
            return bean.getProvince().getName() + bean.getCity().getName() + bean.getArea().getName();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == INTENT_RESULT_ADDRESS_SELECT) {
            m_tvAddress.setText(data.getStringExtra("strAddress"));
            m_etAddress.setText(data.getStringExtra("strDateAddress"));
            m_strLongitude = data.getStringExtra("strLongitude");
            m_strLatitude = data.getStringExtra("strLatitude");
        }
    }

    private void requestLocationPermission() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        startActivityForResult(new Intent(MyAddressEditActivity.this, GaoDeMapActivity.class), INTENT_RESULT_ADDRESS_SELECT);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        ToastUtils.show(R.string.tip_permission_position);
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isInputValid() {
        String mobile = text(m_etMobile);
        String error = text(m_etName).isEmpty() ? "请输入收货人"
                : mobile.isEmpty() ? "请输入手机号码"
                : mobile.length() < 11 ? "手机号码需要11位长度"
                : !RegexUtil.checkMobile(mobile) ? "请输入正确的手机号码"
                : text(m_tvAddress).isEmpty() ? "请选择地址"
                : text(m_etAddress).isEmpty() ? "请输入详细地址" : null;
        if (error != null) {
            ToastUtils.show(error);
        }
        return error == null;
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void save() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", bean.getId());
            json.put("mapAddress", text(m_tvAddress));
            json.put("buyerId", SharedPreferencesUtils.getUserId());
            json.put("detailedAddress", text(m_etAddress));
            json.put("latitude", m_strLatitude);
            json.put("longitude", m_strLongitude);
            json.put("consigneeName", text(m_etName));
            json.put("phone", text(m_etMobile));
            json.put("isDefault", m_isDefault);
            json.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.<BaseResponse<Object>>post("https://mall-api.example//cy/mobile/front/buyerAddress/save")
                .tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        EventBus.getDefault().post(new MyAddressEnent(0));
                        removeActivity();
                    }

                    @Override
                    public void onError(Response<BaseResponse<Object>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }
}
