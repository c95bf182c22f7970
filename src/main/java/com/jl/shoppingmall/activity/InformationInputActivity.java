/*
 * Collects a merchant's registration details (shop name, contact, phone, map location, detailed
 * address, sales manager number, categories and two sets of three photos) and submits them to the
 * server. Photo taps record a slot number in imageId, ask for camera and storage permissions, and
 * open a capture-or-gallery chooser; takeSuccess then shows the picked image and stores it as a
 * base64 data URI in the matching slot. The address tap opens a map screen for a result, and the
 * isResult flag decides whether onActivityResult handles that result here or passes it to the
 * photo base class. Submitting first runs validation, which copies the inputs into fields, then
 * checks the sales manager number on the server, asks the user to confirm the returned manager,
 * and only after that posts the JSON form to an endpoint chosen by identity. Categories arrive
 * through an EventBus event, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jl.shoppingmall.bean.InfoSallBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ChoosePhotoDialig;
import com.jl.shoppingmall.dialog.InfoSallDialog;
import com.jl.shoppingmall.dialog.InfoSubmitDialog;
import com.jl.shoppingmall.event.CategoryEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import skin.support.SkinCompatManager;

/**
 * Extends the photo-picking base activity, whose getTakePhoto, takeSuccess and result handling
 * both photo sets rely on.
 */
public class InformationInputActivity extends TakePhotoFragmentActivity {

    /**
     * Request code for the map screen; onActivityResult compares against it only when isResult is
     * set.
     */
    public static int INTENT_RESULT_ADDRESS_SELECT = 1002;

    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_login)
    TextView tv_login;


    /**
     * Slot of the photo being picked: 1 to 3 are the license images, 4 to 6 the merchant images,
     * and 0 before any photo tap. It is read when the pick finishes, so it must still hold the
     * tapped slot at that point.
     */
    private int imageId = 0;
    /**
     * A value of 1 selects the retailer endpoint, buyer type 200 and the alternate skin; any other
     * value, including the default 0, takes the wholesaler path.
     */
    private int identity = 0;
    @BindView(R.id.et_merchant)
    EditText etMerchant;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_jobNumber)
    EditText etHobNumber;
    @BindView(R.id.et_deta_address)
    EditText etDetaAddress;
    @BindView(R.id.tv_category)
    TextView tvCategory;

    @BindView(R.id.merchants_image_tow)
    ImageView merchantsImageTow;
    @BindView(R.id.merchants_image_three)
    ImageView merchantsImageThree;
    @BindView(R.id.merchants_image)
    ImageView merchantsImage;

    @BindView(R.id.license_image_tow)
    ImageView licenseImageTow;
    @BindView(R.id.license_image_three)
    ImageView licenseImageThree;
    @BindView(R.id.license_image)
    ImageView licenseImage;

    //保存及提交
    private String strMerchant, strName, strNumber, strAddress, strHobNumber, strDetaAddress, strCategory;
    /**
     * Three license slots holding base64 data URIs; onCreate seeds each slot with an empty string
     * so that indexed set and get calls work.
     */
    private List<String> businessUriList = new ArrayList<>();
    private List<String> businessBaseUriList = new ArrayList<>();

    /**
     * Merchant photo lists: takeSuccess fills the three base64 slots in buyerBaseList and
     * validation checks them, while buyerUrlList is sent as it is.
     */
    private List<String> buyerUrlList =new ArrayList<>();
    private List<String> buyerBaseList =new ArrayList<>();

    /**
     * Category names and their matching integers, both replaced together from a CategoryEvent; the
     * names are sent to the server and the integers are handed back to the category screen.
     */
    private List<String> typeList = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();

    /**
     * Coordinates returned by the map screen as strings; they stay null until an address is picked
     * and are sent unchanged.
     */
    private String m_strLongitude;
    private String m_strLatitude;

    /**
     * True only between an address tap and the next accepted click; it routes onActivityResult to
     * the map handling instead of the photo base class.
     */
    private boolean isResult;
    /**
     * Contact phone, prefilled from the stored user phone in initView.
     */
    @BindView(R.id.et_number)

    TextView etNumber;
    private Unbinder bind;

    /**
     * Read from the launch intent with a default of true; it shows the skip button and, after a
     * successful submit, triggers the buyer type, the skin update and the logout event.
     */
    boolean isHide;
    /**
     * Whether all three license slots are filled; setAddress sets it false when any slot is empty.
     */
    boolean idBaseUri = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_input);
        // Views must be bound before initView writes to them.
        bind = ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration, CategoryEvent never
        // reaches this screen.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).titleBarMarginTop(title).statusBarDarkFont(true).statusBarColor(R.color.white_color).init();

        UtilsCommonTitle.initCommonTitle(this, "填写资料",Boolean.TRUE);

        MyApplication.getInstance().addActivity(this);
        // Seeds three empty slots in each base64 list, because validation reads indexes 0 to 2 and
        // takeSuccess replaces by index, and both would throw on an empty list.
        for (int i=0;i<3;i++){
            businessBaseUriList.add("");
            buyerBaseList.add("");
        }
        initView();
    }

    private void initView() {
        etNumber.setText(SharedPreferencesUtils.getAppUserPhone());
        // When true, the skip button is visible; when false, it is removed from the layout.
        isHide = getIntent().getBooleanExtra("isHide", true);
        if (isHide) {
            tv_login.setVisibility(View.VISIBLE);
        } else {
            tv_login.setVisibility(View.GONE);
        }
        // Defaults to 0, which later selects the wholesaler branch.
        identity = getIntent().getIntExtra("identity", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMainEvent(CategoryEvent event) {
        // Only type 0 events carry a category selection for this screen; the finishing check
        // avoids touching views that are going away.
        if (event.getType() == 0) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            typeList.clear();
            integers.clear();

            // Both lists are cleared and refilled together so they stay aligned; for example,
            // names A and B give the label text A,B.
            typeList.addAll(event.getList());
            integers.addAll(event.getIntegers());
            tvCategory.setText(String.join(",", typeList));
        }
    }


    @OnClick({R.id.ll_category, R.id.tv_login, R.id.tv_upload, R.id.et_address, R.id.merchants_image_tow, R.id.merchants_image_three, R.id.merchants_image, R.id.license_image_tow, R.id.license_image_three, R.id.license_image})
    public void onViewClick(View view) {
        // Taps less than a second after the previous tap are dropped for every button, which also
        // blocks a double submit.
        if (isFastClick()) {
            return;
        }
        // Reset on every accepted tap, so a photo pick that follows an address pick is passed to
        // the base class again.
        isResult = false;
        switch (view.getId()) {
            case R.id.tv_upload:
                // Validation must run first, because it copies the inputs into the string fields
                // that the check request and the final submit read.
                if (isEtSuccess()) {
                    //提交
                    getSallBean();
                }
                break;
            case R.id.tv_login://跳过
                // Skipping posts the same event that a successful submit posts when isHide is set,
                // then closes this screen.
                EventBus.getDefault().post(new SignOutLoginEvent(0));
                MyApplication.getInstance().removeActivity(InformationInputActivity.this);
                break;
            case R.id.ll_category://选择品类
                // Passes the category integers currently held to the category screen.
                CategoryActivity.open(this, integers);
                break;
                //商户照片
            case R.id.merchants_image:
                // Cases 4 to 6 mark merchant photo slots and cases 1 to 3 below mark license
                // slots; takeSuccess maps these numbers back to views and list indexes.
                requestReLoginPermission(4);
                break;
            case R.id.merchants_image_tow:
                requestReLoginPermission(5);
                break;
            case R.id.merchants_image_three:
                requestReLoginPermission(6);
                break;
                //营业执照
            case R.id.license_image:
                requestReLoginPermission(1);
                break;
            case R.id.license_image_tow:
                requestReLoginPermission(2);
                break;
            case R.id.license_image_three:
                requestReLoginPermission(3);
                break;
            case R.id.et_address://获取地址
                // Set before the permission request so the map result is handled here in
                // onActivityResult.
                isResult = true;
                requestReLoginPermission();
                break;
            default:
                break;
        }
    }

    private void getSallBean() {
        // Without a network, this method returns before any request is made.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Looks up the sales manager by the entered job number, tags the request with the activity
        // and sends the stored login token.
        OkGo.<BaseResponse<InfoSallBean>>get("https://test.shop.example//cy/mobile/front/buyer/check/userNo")
                .tag(this)
                .params("userNo",strHobNumber)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<InfoSallBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<InfoSallBean>> response) {
                        if (response.body() != null) {
                            // A response without data shows no dialog and does not continue to the
                            // submit.
                            if (response.body().getData() != null) {
                                InfoSallBean sallBean = response.body().getData();
                                showInfoDialog(sallBean.getPhone(),sallBean.getUserName(),sallBean.getGroup());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<InfoSallBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void showInfoDialog(String phone,String name,String circle) {
        // Shows the manager's name, phone and area for confirmation; tapping outside does not
        // dismiss the dialog, so the user must choose one of its two buttons.
        InfoSallDialog infoSallDialog = InfoSallDialog.newInstance("姓名："+name+"\n手机号："+phone+"\n区域："+circle,"请核对销售经理信息",
                "修改", "确定");
        infoSallDialog.setOutCancel(false);
        infoSallDialog.onClickListener(new InfoSallDialog.OnClickListener() {
            @Override
            public void onClick(boolean isOk) {
                // Only the confirm choice continues to the submit; the other choice does nothing
                // here.
                if (isOk) {
                    setAddress();
                }
            }
        });
        infoSallDialog.show(getSupportFragmentManager());
    }


    private long lastClickTime;
    private final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的时间间隔

    /**
     * Compares the current time with the previous tap; for example, taps at 1000 ms and 1500 ms
     * differ by 500, which is under 1000, so the second tap is dropped.
     */
    protected boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even for dropped taps, so a run of taps 600 ms apart keeps being dropped after
        // the first one.
        lastClickTime = curClickTime;
        return flag;
    }


    private void setAddress() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Builds the submit body from fields filled by validation; the lists are put in directly
        // and become JSON arrays when the JSONObject is built.
        Map<String, Object> textDto = new HashMap<>();
        textDto.put("shopName", strMerchant);
        textDto.put("userName", strName);
        textDto.put("phone", strNumber);
        textDto.put("saleUserNo", strHobNumber);
        textDto.put("buyerMapAddress", strAddress);
        textDto.put("detailedAddress", strDetaAddress);
        textDto.put("latitude", m_strLatitude);
        textDto.put("longitude", m_strLongitude);

        textDto.put("buyerTypeLabelList", typeList);

        textDto.put("businessLicenseUrlsList", businessUriList);
        textDto.put("id", SharedPreferencesUtils.getUserId());

        // Sets idBaseUri false if any license slot is still empty; for example, slots filled,
        // empty, filled fail at index 1.
        if (businessBaseUriList!=null&&businessBaseUriList.size()>0){
            for (int i = 0; i < businessBaseUriList.size(); i++) {
                if (TextUtils.isEmpty(businessBaseUriList.get(i))){
                    idBaseUri =false;
                }
            }
        }else{
            idBaseUri = false;
        }
        // License images are sent only as a full set of three; otherwise the list is cleared and
        // sent as an empty array.
        if (idBaseUri) {
            textDto.put("businessLicenseBase64s", businessBaseUriList);
        }else{
            businessBaseUriList.clear();
            textDto.put("businessLicenseBase64s", businessBaseUriList);
        }

        // Merchant photos go out as all three base64 slots, which validation has required to be
        // non-empty.
        textDto.put("buyerImgBase64s", buyerBaseList);
        textDto.put("buyerImdUrlsList", buyerUrlList);

        JSONObject jsonObject = new JSONObject(textDto);
        // Sent as a raw JSON body with a UTF-8 content type rather than as form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // An identity of 1 posts to the retailer binding endpoint, and any other identity posts to
        // the wholesaler endpoint.
        OkGo.<BaseResponse<Void>>post(identity == 1 ? "https://test.shop.example//cy/mobile/front/buyer/binding/sale/retailer"
                : "https://test.shop.example//cy/mobile/front/buyer/binding/sale/wholesaler")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {
                        if (response.body() != null) {
                            // Only code 200 counts as success; any other code shows the server
                            // message and leaves the form open for changes.
                            if (response.body().getCode() == 200) {
                                initShowDialog();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Void>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initShowDialog() {
        // Clicking this dialog is what ends the screen, through the listener below.
        InfoSubmitDialog infoSubmitDialog = InfoSubmitDialog.newInstance();
        infoSubmitDialog.onClickListener(new InfoSubmitDialog.OnClickListener() {
            @Override
            public void onClick() {
                // Buyer type and theme are updated only when isHide was set at launch.
                if (isHide) {
                    // Retailers get buyer type 200 and the alternate skin, which is loaded only if
                    // it is not already the current skin.
                    if (identity == 1) {
                        SharedPreferencesUtils.setBuyertyp(200);
                        if (TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) ||
                                !SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                            SkinCompatManager.getInstance().loadSkin("yrllew.skin", 0);
                        }
                    } else {
                        // All other identities get buyer type 300, and the default theme is
                        // restored only when the alternate skin is active.
                        SharedPreferencesUtils.setBuyertyp(300);
                        if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) &&
                                SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                            SkinCompatManager.getInstance().restoreDefaultTheme();
                        }
                    }
                    // Posted after the buyer type has been stored.
                    EventBus.getDefault().post(new SignOutLoginEvent(0));
                }
                // The screen is removed whether or not isHide was set.
                MyApplication.getInstance().removeActivity(InformationInputActivity.this);
            }
        });
        infoSubmitDialog.show(getSupportFragmentManager());
    }


    private void requestReLoginPermission() {
        // Asks for location, phone state and storage permissions together; the map screen opens
        // only when the listener reports them granted.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] premissisons) {
                Intent intent = new Intent(InformationInputActivity.this, GaoDeMapActivity.class);
                startActivityForResult(intent, INTENT_RESULT_ADDRESS_SELECT);
            }

            @Override
            public void permissionDenied(String[] premissisons) {
                ToastUtils.show(R.string.tip_permission_position);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When isResult is false, the result belongs to the photo base class, which needs it to
        // finish a capture or gallery pick.
        if (!isResult) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else {
            // A cancelled map screen leaves the address, the detailed address and the coordinates
            // as they were.
            if (resultCode == RESULT_OK && requestCode == INTENT_RESULT_ADDRESS_SELECT) {
                // The extra names must match what the map screen puts in its result; the detailed
                // address field is overwritten, replacing anything typed there before.
                etAddress.setText(intent.getStringExtra("strAddress"));
                etDetaAddress.setText(intent.getStringExtra("strDateAddress"));
                m_strLongitude = intent.getStringExtra("strLongitude");
                m_strLatitude = intent.getStringExtra("strLatitude");
            }
        }
    }


    // 校验输入项与商户照片
    private boolean isEtSuccess() {

        // Checks fields in screen order and stops at the first empty one with its own message.
        // Each value is stored in a field for the later requests, so a failed check still leaves
        // the earlier fields updated. A value made only of spaces passes, because isEmpty does not
        // trim.
        strMerchant = etMerchant.getText().toString();
        if (TextUtils.isEmpty(strMerchant)) {
            ToastUtils.show("请输入商户名称");
            return false;
        }

        strName = etName.getText().toString();
        if (TextUtils.isEmpty(strName)) {
            ToastUtils.show("请输入联系人");
            return false;
        }

        strNumber = etNumber.getText().toString();
        if (TextUtils.isEmpty(strNumber)) {
            ToastUtils.show("请输入联系电话");
            return false;
        }

        strAddress = etAddress.getText().toString();
        if (TextUtils.isEmpty(strAddress)) {
            ToastUtils.show("请输入位置");
            return false;
        }

        strHobNumber = etHobNumber.getText().toString();
        if (TextUtils.isEmpty(strHobNumber)) {
            ToastUtils.show("请输入销售经理工号");
            return false;
        }

        strDetaAddress = etDetaAddress.getText().toString();
        if (TextUtils.isEmpty(strDetaAddress)) {
            ToastUtils.show("请输入详细地址");
            return false;
        }

        // The category is checked through the label text joined from the last CategoryEvent.
        strCategory = tvCategory.getText().toString();
        if (TextUtils.isEmpty(strCategory)) {
            ToastUtils.show("请选择品类");
            return false;
        }

        // All three merchant photos are required; the license slots are not checked here, and
        // setAddress handles them instead.
        if (TextUtils.isEmpty(buyerBaseList.get(0))) {
            ToastUtils.show("请上传商户照片");
            return false;
        }
        if (TextUtils.isEmpty(buyerBaseList.get(1))) {
            ToastUtils.show("请上传商户照片");
            return false;
        }
        if (TextUtils.isEmpty(buyerBaseList.get(2))) {
            ToastUtils.show("请上传商户照片");
            return false;
        }
        return true;
    }

    private void requestReLoginPermission(int id) {
        // Recorded before the prompt so takeSuccess knows which slot the result fills.
        imageId = id;
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] premissisons) {
                // Each grant gets a new timestamped path under external storage, so captures do
                // not overwrite each other; the parent folder is created if it is missing.
                String imagePath = Environment.getExternalStorageDirectory() + "/came/" + System.currentTimeMillis() + ".jpg";
                File file = new File(imagePath);
                if (!file.getParentFile().exists()) {//判断文件夹是否存在，文件夹不存在的话，就创建一个
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);

                ChoosePhotoDialig choosePhotoDialig = new ChoosePhotoDialig();
                choosePhotoDialig.setShowBottom(true);
                choosePhotoDialig.onClickListener(new ChoosePhotoDialig.OnClickListener() {
                    @Override
                    public void onClick(int type) {
                        switch (type) {
                            case 1:
                                // Type 1 captures into the prepared file, type 2 picks from the
                                // gallery and leaves that file unused, and any other type does
                                // nothing.
                                getTakePhoto().onPickFromCapture(imageUri);
                                break;
                            case 2:
                                getTakePhoto().onPickFromGallery();
                                break;
                            default:
                                break;
                        }
                    }
                });
                choosePhotoDialig.show(getSupportFragmentManager());
            }

            @Override
            public void permissionDenied(String[] premissisons) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        }, Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Launcher that passes identity and isHide, the two extras that initView reads.
     */
    public static void open(Context context, int identity, boolean isHide) {
        Intent intent = new Intent(context, InformationInputActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("isHide", isHide);
        context.startActivity(intent);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image of a result is used, and only when it has an original path.
        if (result != null && result.getImages() != null && result.getImages().size() > 0) {
            if (result.getImages().get(0) != null) {
                if (!TextUtils.isEmpty(result.getImages().get(0).getOriginalPath())) {
                    // Because of the size guards, a slot is updated only when its index exists in
                    // the list.
                    switch (imageId) {
                        case 1:
                            if (businessBaseUriList!=null&&businessBaseUriList.size()>=1) {
                                GlideUtils.loadCornerRadiusImage(this, licenseImage, result.getImages().get(0).getOriginalPath());
                                // Stores a JPEG data URI prefix plus the file's base64 text at
                                // index 0 for slot 1; slots 2 and 3 use indexes 1 and 2, and slots
                                // 4 to 6 do the same in buyerBaseList.
                                businessBaseUriList.set(0,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        case 2:
                            if (businessBaseUriList!=null&&businessBaseUriList.size()>=2) {
                                GlideUtils.loadCornerRadiusImage(this, licenseImageTow, result.getImages().get(0).getOriginalPath());
                                businessBaseUriList.set(1, "data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        case 3:
                            if (businessBaseUriList!=null&&businessBaseUriList.size()>=3){
                                GlideUtils.loadCornerRadiusImage(this, licenseImageThree, result.getImages().get(0).getOriginalPath());
                                businessBaseUriList.set(2, "data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        case 4:
                            if (buyerBaseList!=null&&buyerBaseList.size()>=1) {
                                GlideUtils.loadCornerRadiusImage(this, merchantsImage, result.getImages().get(0).getOriginalPath());
                                buyerBaseList.set(0,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        case 5:
                            if (buyerBaseList!=null&&buyerBaseList.size()>=2) {
                                GlideUtils.loadCornerRadiusImage(this, merchantsImageTow, result.getImages().get(0).getOriginalPath());
                                buyerBaseList.set(1, "data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        case 6:
                            if (buyerBaseList!=null&&buyerBaseList.size()>=3){
                                GlideUtils.loadCornerRadiusImage(this, merchantsImageThree, result.getImages().get(0).getOriginalPath());
                                buyerBaseList.set(2, "data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only the base handling runs, so the chosen slot keeps its previous image and base64
        // value.
        super.takeFail(result, msg);
    }


    @Override
    public void takeCancel() {
        // A cancelled pick likewise leaves every slot and view unchanged.
        super.takeCancel();
    }

}
