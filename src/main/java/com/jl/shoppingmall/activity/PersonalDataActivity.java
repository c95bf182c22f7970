/*
 * Edits the buyer's profile: nickname, gender, birthday and avatar. onCreate binds the views,
 * subscribes to EventBus and loads the profile with an authorized GET. Taps open a gender dialog,
 * a date picker or a camera/gallery chooser. A picked photo is kept as base64 in head. Saving
 * first runs isEmpty, which validates the form and copies its values into the nickName, birthday
 * and sex fields. postUserDate then sends those fields as a JSON body, stores the returned head
 * URI and nickname in preferences, posts PersonalDataEvent(0) and closes the screen.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.MyApplication;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.PersonalDataBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ChoosePhotoDialig;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.dialog.UserGenderDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.PersonalDataEvent;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends TakePhotoFragmentActivity{
    @BindView(R.id.data_number)
    TextView data_number;
    @BindView(R.id.data_name)
    EditText data_name;
    @BindView(R.id.data_gerder)
    TextView data_gerder;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.iv_head)
    CircleImageView imageView;
    @BindView(R.id.title)
    View title;

    private Unbinder bind;
    /**
     * -1 marks the fields as unset, but onCreate replaces them with today's date before any dialog
     * can read them.
     */
    private int startYear = -1, startMonth = -1, startDay = -1;
    private PersonalDataBean personalDataBean;
    private String nickName = "";
    /**
     * 1 stands for 男 and 0 for 女, both when reading the profile and when saving it.
     */
    private int sex = 1;
    private String birthday = "";
    /**
     * Base64 of a newly taken or picked photo. It stays empty until takeSuccess runs, and only a
     * non-empty value is uploaded.
     */
    private String head = "";
    /**
     * Avatar URI from the server. A non-empty value lets validation pass without a new photo.
     */
    private String headUri = "";
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted taps, checked by isFastClick.
     */
    private final int FAST_CLICK_DELAY_TIME = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_data);
        ImmersionBar.with(this).titleBarMarginTop(title).statusBarDarkFont(true).statusBarColor(R.color.white_color).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding runs after setContentView so the lookups find the layout's views. The Unbinder
        // is kept so onDestroy can release it.
        bind = ButterKnife.bind(this);
        UtilsCommonTitle.initCommonTitle(this, null, "编辑资料", true, R.mipmap.icon_title_back_b,"保存");
        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        // The birthday picker starts on today's date, not on the stored birthday.
        startYear= TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = TimeUtils.getCurDay();
        getUserDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent login) {
        // Only type 0 login events reload the profile, and only while the activity is alive,
        // because the callback writes to its views.
        if (login.getType() == 0 && !isFinishing() && !isDestroyed()){
            startYear= TimeUtils.getCurYear();
            startMonth = TimeUtils.getCurMonth();
            startDay = TimeUtils.getCurDay();
            getUserDate();}
    }

    private void getUserDate() {
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("网络不可用！");
            return;
        }
        // The request carries the buyer identity as a parameter and the stored login token as the
        // Authorization header.
        OkGo.<BaseResponse<PersonalDataBean>>get("https://test.mall.example//cy/mobile/front/buyer/buyer")
                .tag(this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<PersonalDataBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonalDataBean>> response) {
                        // A null body or null data leaves the form unchanged.
                        if (response.body() != null && response.body().getData() != null) {
                            personalDataBean = response.body().getData();

                            if(!TextUtils.isEmpty(personalDataBean.getHeadUri())){
                                headUri = personalDataBean.getHeadUri();
                                GlideUtils.loadImage(PersonalDataActivity.this, imageView, personalDataBean.getHeadUri(), R.mipmap.ic_launchers_round);
                            }
                            data_number.setText(personalDataBean.getId());
                            data_name.setText(TextUtils.isEmpty(personalDataBean.getNickName()) ? "" : personalDataBean.getNickName());
                            // Sex 1 shows 男 and 0 shows 女. Null or any other value leaves the
                            // label as it is, so a still empty label later fails validation.
                            if (personalDataBean.getSex() != null && personalDataBean.getSex() == 1)
                                data_gerder.setText("男");
                            else if (personalDataBean.getSex() != null && personalDataBean.getSex() == 0) {
                                data_gerder.setText("女");
                            }
                            // A missing birthday shows as an empty string, which blocks saving
                            // until a date is picked.
                            tv_birthday.setText(!TextUtils.isEmpty(personalDataBean.getBirthday()) ? personalDataBean.getBirthday() : "");
                        }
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
        // Matches the register call in onCreate. Without it, this destroyed activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.tv_title_right,R.id.ll_gerder,R.id.ll_birthday,R.id.re_haad})
    public void onViewClick(View view) {
        // lastClickTime is shared, so the 500 ms window applies across all four tap targets. A tap
        // on one target blocks a quick tap on another.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.re_haad:
                requestReLoginPermission();
                break;
            case R.id.ll_gerder:
                UserGenderDialog dialog = new UserGenderDialog();
                // The dialog preselects male when the label is empty or reads 男, and female
                // otherwise.
                dialog.setGender(TextUtils.isEmpty(data_gerder.getText()) || data_gerder.getText().equals("男"));
                dialog.setUserGenderClickListener(new UserGenderDialog.UserGenderClickListener() {
                    @Override
                    public void ontUserGenderClick(String gender) {
                        data_gerder.setText(gender);
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_birthday:
                TimeSelectDialog taskTimeSelectDialog = new TimeSelectDialog();
                taskTimeSelectDialog.setSelectedTime(startYear, startMonth, startDay);
                taskTimeSelectDialog.setDisplayType(1);
                taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int year, int month, int day) {
                        tv_birthday.setText(TimeUtils.getDateString(year, month, day));
                        // The dialog closes itself once a date is chosen. The picked date only
                        // updates the label; startYear and the other start fields keep their
                        // values.
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    }
                });
                taskTimeSelectDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_title_right:
                // Saves only when validation passes. isEmpty must run first because it fills
                // nickName, birthday and sex, which postUserDate reads.
                if(isEmpty())postUserDate();
                break;
        }
    }

    /**
     * Returns true when the form is complete. It shows a toast for the first empty item, checked
     * in the order nickname, gender, birthday, avatar.
     */
    private boolean isEmpty() {
        nickName = data_name.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show("昵称不可为空!");
            return false;
        } else if (TextUtils.isEmpty(data_gerder.getText().toString())) {
            ToastUtils.show("性别不可为空!");
            return false;
        } else if (TextUtils.isEmpty(birthday = tv_birthday.getText().toString())) {
            ToastUtils.show("生日不可为空!");
            return false;
        }else if (TextUtils.isEmpty(head)&&TextUtils.isEmpty(headUri)) {
            ToastUtils.show("头像不可为空!");
            return false;
        }
        // Any gender text other than 男 maps to 0.
        if (data_gerder.getText().toString().equals("男")) {
            sex = 1;
        } else sex = 0;
        return true;
    }


    private void postUserDate() {
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("网络不可用！");
            return;
        }
        JSONObject postData = new JSONObject();
        try {
            postData.put("nickName", nickName);
            // sex is sent as a string, for example "1" rather than the number 1.
            postData.put("sex", String.valueOf(sex));
            postData.put("birthday", birthday);
            postData.put("identity", SharedPreferencesUtils.getBuyertyp());
            // The head key is added only when a new photo exists. The base64 text is then prefixed
            // so it reads as a JPEG data URI.
            if(!TextUtils.isEmpty(head))postData.put("head", "data:image/jpeg;base64,"+head);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text of postData is sent as the raw request body, not as form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(postData));

        // The request is tagged with this activity and authorized with the stored login token.
        OkGo.<BaseResponse<PersonalDataBean>>post("https://test.mall.example//cy/mobile/front/buyer/update")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody)
                .execute(new DialogCallback<BaseResponse<PersonalDataBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonalDataBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            PersonalDataBean dataBean = response.body().getData();
                            // The returned birthday is parsed into the start fields that the date
                            // picker opens on.
                            if (dataBean.getBirthday() != null && !TextUtils.isEmpty(dataBean.getBirthday())) {
                                startYear = TimeUtils.getYear(TimeUtils.string2Time(dataBean.getBirthday()));
                                startMonth = TimeUtils.getMonth(TimeUtils.string2Time(dataBean.getBirthday()));
                                startDay = TimeUtils.getDay(TimeUtils.string2Time(dataBean.getBirthday()));
                            }
                            // Missing head URI or nickname values are stored as empty strings
                            // rather than null.
                            SharedPreferencesUtils.setAppUserHeaduri(TextUtils.isEmpty(dataBean.getHeadUri()) ? "" : dataBean.getHeadUri());
                            SharedPreferencesUtils.setAppNickName(!TextUtils.isEmpty(dataBean.getNickName()) ? dataBean.getNickName() : "");
                            // Tells other subscribers that the profile changed so they can
                            // refresh.
                            EventBus.getDefault().post(new PersonalDataEvent(0));
                        }
                        // The toast and finish run whenever the request succeeds, even if the body
                        // or data was null.
                        ToastUtils.show("保存成功");
                        finish();
                    }
                    @Override
                    public void onError(Response<BaseResponse<PersonalDataBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    /**
     * Example: with the last tap at 1000 ms and this one at 1300 ms, 300 < 500, so the tap counts
     * as fast. lastClickTime is updated even for rejected taps, so taps 400 ms apart keep being
     * rejected. The first tap always passes because lastClickTime starts at 0.
     */
    protected boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isFastClick = curClickTime - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return isFastClick;
    }

    private void requestReLoginPermission() {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // The camera target is a timestamped .jpg under temp in external storage. It is
                // created only after all permissions are granted.
                File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".jpg");
                // Creates the temp directory if it is missing, so the camera has somewhere to
                // write.
                if (!file.getParentFile().exists())file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                ChoosePhotoDialig dialig = new ChoosePhotoDialig();
                dialig.setShowBottom(true);
                dialig.onClickListener(new ChoosePhotoDialig.OnClickListener() {
                    @Override
                    public void onClick(int posType) {
                        // posType 1 captures into imageUri and 2 opens the gallery; any other
                        // value does nothing.
                        switch (posType){
                            case 1:
                                //打开相机
                                getTakePhoto().onPickFromCapture(imageUri);
                                break;
                            case 2:
                                //打开相册
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                    }
                });
                dialig.show(getSupportFragmentManager());
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        };
        // Camera, write and read storage are requested together. A denial shows a toast and opens
        // no dialog.
        PermissionsUtil.requestPermission(PersonalDataActivity.this, listener, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used, and only when its original path is non-empty.
        if (result != null && result.getImages().size() > 0&&!TextUtils.isEmpty(result.getImages().get(0).getOriginalPath())) {
            // head receives the base64 form of the file at that path, while the avatar view loads
            // straight from the path.
            head = BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath());
            GlideUtils.loadImage(PersonalDataActivity.this, imageView, result.getImages().get(0).getOriginalPath());

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Starts this screen from any Context.
     */
    public static void open(Context cxt) {
        cxt.startActivity(new Intent(cxt, PersonalDataActivity.class));
    }
}
