/*
 * Collects a buyer's shop profile and submits it to bind the buyer to a sales manager. On start it
 * fetches any saved profile and fills the form, turning each saved photo into a base64 data URI
 * held in one of two three-slot lists. Photo taps, the category picker (via EventBus) and the map
 * screen (via an activity result) update the same fields and lists. Upload runs a fixed chain:
 * isEtSuccess validates and captures the text, getSallBean looks up the manager number,
 * showInfoDialog asks for confirmation, and setAddress posts the JSON body. A success code shows a
 * dialog that closes the screen.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.GlideApp;
import com.jl.shoppingmall.MyApplication;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.EditInforInputBean;
import com.jl.shoppingmall.bean.InfoSallBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ChoosePhotoDialig;
import com.jl.shoppingmall.dialog.InfoSallDialog;
import com.jl.shoppingmall.dialog.InfoSubmitDialog;
import com.jl.shoppingmall.event.CategoryEvent;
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

/**
 * @Describe: 编辑资料内容填写
 */

public class EditInforInputActivity extends TakePhotoFragmentActivity {

    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it.
     */
    private Unbinder bind;

    @BindView(R.id.et_merchant)
    EditText etMerchant;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * A TextView rather than an EditText. It is filled from the saved profile or from the map
     * screen's result, and tapping it opens the map.
     */
    @BindView(R.id.et_address)
    TextView etAddress;
    /**
     * Bound to the et_jobNumber view. It holds the manager number that getSallBean checks and
     * setAddress sends as saleUserNo.
     */
    @BindView(R.id.et_jobNumber)
    EditText etHobNumber;
    @BindView(R.id.et_deta_address)
    EditText etDetaAddress;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    /**
     * The three merchant and three license image views map to photo slots 0 to 2 of buyerBaseList
     * and businessBaseUriList, in the order plain, tow, three.
     */
    @BindView(R.id.merchants_image_three)
    ImageView merchantsImageThree;
    @BindView(R.id.merchants_image_tow)
    ImageView merchantsImageTow;
    @BindView(R.id.merchants_image)
    ImageView merchantsImage;
    @BindView(R.id.license_image_three)
    ImageView licenseImageThree;
    @BindView(R.id.license_image_tow)
    ImageView licenseImageTow;
    @BindView(R.id.license_image)
    ImageView licenseImage;
    @BindView(R.id.title)
    View title;

    /**
     * These fields are written only by isEtSuccess. getSallBean and setAddress read them, so they
     * are current only after a successful validation.
     */
    private String strMerchant;
    private String strName;
    private String strNumber;
    private String strAddress;
    private String strHobNumber;
    private String strCategory;
    private String strDetaAddress;
    /**
     * Remembers which of the six photo slots the user tapped (1 to 3 license, 4 to 6 merchant) so
     * the asynchronous takeSuccess callback knows where to put the picture.
     */
    private int imageId=0;
    /**
     * Comes from the launching intent. A value of 1 selects the retailer binding endpoint in
     * setAddress, and any other value selects the wholesaler one.
     */
    private int identity=0;
    private List<String> businessUriList= new ArrayList<>();
    /**
     * License photos as data URIs, one entry per slot. onCreate pads the list to three empty
     * strings so that set(index) works before any photo exists.
     */
    private List<String> businessBaseUriList= new ArrayList<>();
    private List<String> merchantsList= new ArrayList<>();
    /**
     * Merchant photos as data URIs, also padded to three empty strings. isEtSuccess requires all
     * three entries to be non-empty.
     */
    private List<String> buyerBaseList= new ArrayList<>();
    /**
     * Category labels shown in tvCategory and sent as buyerTypeLabelList.
     */
    private List<String> typeList= new ArrayList<>();
    /**
     * Category selections from the last CategoryEvent. They are passed back to CategoryActivity so
     * it can reopen with the same choices.
     */
    private List<Integer> integers= new ArrayList<>();
    /**
     * Request code that marks results coming back from the map activity.
     */
    public static int INTENT_RESULT_ADDRESS_SELECT = 1002;
    /**
     * Coordinates kept as strings. They are set from the saved profile (empty when absent) or from
     * the map result, and sent unchanged.
     */
    private String m_strLongitude;
    private String m_strLatitude;
    /**
     * Tells onActivityResult whether a result belongs to the map flow. It is false for photo flows
     * so the TakePhoto base class handles those results.
     */
    private boolean isResult;
    /**
     * Decides whether setAddress sends the license data URIs or an empty list. It starts true and
     * setAddress sets it to false when any license slot is empty.
     */
    boolean idBaseUri=true;
    /**
     * Id of the saved profile record. It stays empty when the server returns no record, and
     * setAddress always sends it.
     */
    private String buyerDataId="";


    /**
     * Clicks that arrive within this many milliseconds of the previous click are ignored by
     * onViewClick.
     */
    private final int FAST_CLICK_DELAY_TIME = 800;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before ImmersionBar, because titleBarMarginTop uses the bound
        // title view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_infor_input);
        bind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CategoryEvent reaches this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(title)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white_color)
                .init();
        UtilsCommonTitle.initCommonTitle(this, "填写资料", true);
        MyApplication.getInstance().addActivity(this);
        Intent intent=getIntent();
        // Defaults to 0, which selects the wholesaler endpoint when the extra is missing.
        identity=intent.getIntExtra("identity",0);
        // Pads both photo lists to exactly three empty slots. Without this, set(0..2) in the Glide
        // callbacks and in takeSuccess, and get(0..2) in isEtSuccess, would throw on an empty
        // list.
        for (int i=0;i<3;i++){
            businessBaseUriList.add("");
            buyerBaseList.add("");
        }
        // Starts loading the saved profile. The form stays editable and empty until the response
        // arrives, and it stays empty if the request never succeeds.
        initDate();
    }

    /**
     * Fetches the saved profile and passes it to initView. With no network it returns at once and
     * shows nothing, leaving the form blank.
     */
    private void initDate() {
        if(!NetworkUtils.isAvailable()){
            return;
        }
        // The identity query parameter comes from SharedPreferencesUtils, not from the identity
        // extra read in onCreate. The request is tagged with this activity.
        OkGo.<BaseResponse<EditInforInputBean>>get("https://test.mall.example//cy/mobile/front/buyer/get/buyerData")
                .tag((EditInforInputActivity) this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())//get----params
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//添加请求头
                .execute(new DialogCallback<BaseResponse<EditInforInputBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<EditInforInputBean>> response) {
                        // A missing body or missing data is treated as "no saved profile", and the
                        // form is left untouched.
                        if(response.body()==null){
                            return;
                        }
                        if(response.body().getData()==null){
                            return;
                        }
                        EditInforInputBean rowsBean= response.body().getData();
                        initView(rowsBean);
                    }

                    @Override
                    public void onError(Response<BaseResponse<EditInforInputBean>> response) {
                        super.onError(response);
                        // The error handling is delegated to ResponseCodeUtils after the
                        // callback's own onError.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Copies the saved profile into the form, mapping each null or empty string to "". Photos load
     * asynchronously, so their slots fill in only as each Glide request finishes.
     */
    private void initView(EditInforInputBean bean) {
        etMerchant.setText(TextUtils.isEmpty(bean.getShopName())?"":bean.getShopName());
        etName.setText(TextUtils.isEmpty(bean.getUserName())?"":bean.getUserName());
        etNumber.setText(TextUtils.isEmpty(bean.getPhone())?"":bean.getPhone());
        etAddress.setText(TextUtils.isEmpty(bean.getBuyerMapAddress())?"":bean.getBuyerMapAddress());
        etDetaAddress.setText(TextUtils.isEmpty(bean.getDetailedAddress())?"":bean.getDetailedAddress());
        m_strLongitude=TextUtils.isEmpty(bean.getLongitude())?"":bean.getLongitude();
        m_strLatitude=TextUtils.isEmpty(bean.getLatitude())?"":bean.getLatitude();
        // When there is no nested record, the job number, categories, record id and all photos are
        // left at their defaults.
        if(bean.getBuyerDataResp()!=null){
            buyerDataId=TextUtils.isEmpty(bean.getBuyerDataResp().getId())?"":bean.getBuyerDataResp().getId();
            // Drops the first two characters of the stored number before showing it. For example,
            // a saved "AB1234" is displayed as "1234", and the user's entry is later sent back as
            // typed.
            etHobNumber.setText(TextUtils.isEmpty(bean.getBuyerDataResp().getSaleUserNo())?"":bean.getBuyerDataResp().getSaleUserNo().substring(2));
            typeList.clear();
            // Replaces rather than appends, so a repeated load does not duplicate labels. The
            // integers list is not filled here, so CategoryActivity opens with no preselection
            // until a CategoryEvent arrives.
            typeList.addAll(bean.getBuyerDataResp().getBuyerTypeLabelList());
            // Joins the labels with commas, for example ["A","B"] becomes "A,B". An empty list
            // yields "", which later makes isEtSuccess reject the form.
            tvCategory.setText(!TextUtils.isEmpty(String.join(",",typeList))?String.join(",",typeList):"");
        // Each merchant photo URL is decoded to a Bitmap, shown in its view and stored as a data
        // URI in the matching buyerBaseList slot. The server copy therefore satisfies the photo
        // check without a new upload.
        if(bean.getBuyerDataResp().getBuyerImgUrlsList()!=null
                &&bean.getBuyerDataResp().getBuyerImgUrlsList().size()>0){
            // Only list sizes 1 to 3 are handled. Each case loads URLs 0..size-1 into slots
            // 0..size-1, and slots without a URL keep their empty string.
            switch (bean.getBuyerDataResp().getBuyerImgUrlsList().size()){
                case 1:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // A null bitmap leaves the slot empty, so validation will
                                    // still ask for that photo.
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImage.setImageBitmap(resource);
                                    // Prefixes the base64 text with the JPEG data URI header, the
                                    // same format that takeSuccess uses for newly picked photos.
                                    buyerBaseList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                case 2:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImage.setImageBitmap(resource);
                                    buyerBaseList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(1))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImageTow.setImageBitmap(resource);
                                    buyerBaseList.set(1,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                case 3:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImage.setImageBitmap(resource);
                                    buyerBaseList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(1))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImageTow.setImageBitmap(resource);
                                    buyerBaseList.set(1,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBuyerImgUrlsList().get(2))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    merchantsImageThree.setImageBitmap(resource);
                                    buyerBaseList.set(2,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                default:
                    break;
            }
        }
        // Does the same for license photos, writing into businessBaseUriList. License slots are
        // optional at validation, so partial sets are allowed here.
        if(bean.getBuyerDataResp().getBusinessLicenseUrlsList()!=null
                &&bean.getBuyerDataResp().getBusinessLicenseUrlsList().size()>0){
            // Sizes 1 to 3 fill slots 0..size-1 in order, and any other size loads nothing.
            switch (bean.getBuyerDataResp().getBusinessLicenseUrlsList().size()){
                case 1:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImage.setImageBitmap(resource);
                                    // Stores the license photo as a data URI in slot 0. This is
                                    // the value setAddress sends when all three license slots are
                                    // filled.
                                    businessBaseUriList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                case 2:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImage.setImageBitmap(resource);
                                    businessBaseUriList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(1))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImageTow.setImageBitmap(resource);
                                    businessBaseUriList.set(1,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                case 3:
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImage.setImageBitmap(resource);
                                    businessBaseUriList.set(0,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(1))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImageTow.setImageBitmap(resource);
                                    businessBaseUriList.set(1,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    GlideApp.with(this)
                            .asBitmap()
                            .load(bean.getBuyerDataResp().getBusinessLicenseUrlsList().get(2))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource == null) {
                                        return;
                                    }
                                    licenseImageThree.setImageBitmap(resource);
                                    businessBaseUriList.set(2,"data:image/jpeg;base64,"+BitmapUtils.BitmapToBase64(resource));
                                }
                            });
                    break;
                default:
                    break;
            }
        }

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings and the EventBus registration made in onCreate, so no event
        // handler touches views after destruction.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the category picker's result on the main thread, because it updates tvCategory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMainEvent(CategoryEvent event) {
        // Events of any other type are ignored, as are events that arrive while the screen is
        // finishing or destroyed, when the views may already be unbound.
        if (event.getType() != 0 || isFinishing() || isDestroyed()) {
            return;
        }

        // Clears both lists before copying, so the event fully replaces the earlier selection
        // instead of merging with it.
        typeList.clear();
        integers.clear();
        typeList.addAll(event.getList());
        integers.addAll(event.getIntegers());
        tvCategory.setText(String.join(",",typeList));
    }

    /**
     * A single handler serves all tappable views. The throttle runs first, so even the upload
     * button obeys the 800 ms window.
     */
    @OnClick({R.id.ll_category,
            R.id.license_image, R.id.license_image_three, R.id.license_image_tow, R.id.merchants_image, R.id.merchants_image_three, R.id.merchants_image_tow, R.id.et_address,R.id.tv_upload})
    public void onViewClick(View view) {
        // The throttle applies to every view listed above, not to each view separately.
        if (isFastClick()) {
            return;
        }
        // Reset on every accepted click, so only the address tap leaves it true for the next
        // onActivityResult.
        isResult = false;
        switch (view.getId()) {
            // Submission starts only if validation passes. It then continues through getSallBean,
            // the confirm dialog and setAddress.
            case R.id.tv_upload:
                if(isEtSuccess()){
                    getSallBean();
                }
                break;
            // Merchant photo views use codes 4 to 6 and license views use codes 1 to 3.
            // takeSuccess maps each code back to its list slot.
            case R.id.merchants_image:
                requestReLoginPermission(4);
                break;
            case R.id.merchants_image_tow:
                requestReLoginPermission(5);
                break;
            case R.id.merchants_image_three:
                requestReLoginPermission(6);
                break;
            case R.id.license_image:
                requestReLoginPermission(1);
                break;
            case R.id.license_image_tow:
                requestReLoginPermission(2);
                break;
            case R.id.license_image_three:
                requestReLoginPermission(3);
                break;
            case R.id.ll_category:
                // Passes the current selection ids so the picker can show them. The result comes
                // back as a CategoryEvent, not as an activity result.
                CategoryActivity.open(this, integers);
                break;
            case R.id.et_address:
                // Set before the map activity starts, so onActivityResult treats the returning
                // result as an address.
                isResult = true;
                //高德地图跳转
                requestReLoginPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the manager number captured by isEtSuccess. On success it shows the returned manager
     * details for confirmation, and the profile is posted only after the user confirms.
     */
    private void getSallBean() {
        if(!NetworkUtils.isAvailable()){
            return;
        }
        OkGo.<BaseResponse<InfoSallBean>>get("https://test.mall.example//cy/mobile/front/buyer/check/userNo")
                .tag((EditInforInputActivity) this)
                .params("userNo", strHobNumber)//get----params
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//添加请求头
                .execute(new DialogCallback<BaseResponse<InfoSallBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<InfoSallBean>> response) {
                        if(response.body()==null){
                            return;
                        }
                        if(response.body().getData()==null){
                            return;
                        }
                        InfoSallBean rowsBean= response.body().getData();
                        // A body or data that is null stops the chain silently, and no dialog
                        // appears.
                        showInfoDialog(rowsBean.getPhone(),rowsBean.getUserName(),rowsBean.getGroup());
                    }

                    @Override
                    public void onError(Response<BaseResponse<InfoSallBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * <弹出销售经理信息核对>
     */
    private void showInfoDialog(String phone,String userName,String group) {
        // Builds the dialog message from the three looked-up values, each on its own line. Null
        // values are concatenated as the text "null".
        InfoSallDialog dialog = InfoSallDialog.newInstance("姓名："+userName+"\n手机号："+phone+"\n区域："+group,
                "请核对销售经理信息",
                "修改", "确定");
        dialog.setOutCancel(false);
        dialog.onClickListener(new InfoSallDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                // Only the confirm button posts the profile. The other button just closes the
                // dialog, so the user can correct the number and upload again.
                if (isConfirm) {
                    setAddress();
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Uses wall-clock time. lastClickTime is updated even for rejected clicks, so clicks at 0, 500
     * and 1000 ms are all rejected after the first, because each gap is under 800.
     */
    protected boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * Builds the JSON body from the captured fields and lists and posts it to the endpoint chosen
     * by identity. With no network it returns without feedback.
     */
    private void setAddress() {
        if(!NetworkUtils.isAvailable()){
            return;
        }
        // The keys here are the field names the server receives. The lists are wrapped as JSON
        // arrays when the JSONObject is built.
        Map<String,Object> map= new HashMap<>();
        map.put("shopName",strMerchant);
        map.put("userName",strName);
        map.put("phone",strNumber);
        map.put("saleUserNo",strHobNumber);
        map.put("buyerMapAddress",strAddress);
        map.put("detailedAddress",strDetaAddress);
        map.put("latitude",m_strLatitude);
        map.put("longitude",m_strLongitude);
        map.put("buyerTypeLabelList",typeList);
        map.put("businessLicenseUrlsList",businessUriList);
        map.put("buyerDataId",buyerDataId);
        // The user id is read from preferences, separately from buyerDataId.
        map.put("id", SharedPreferencesUtils.getUserId());

        // License photos are all or nothing. If any slot is empty, or the list is empty, the flag
        // becomes false and no license data is sent.
        if(businessBaseUriList!=null&&businessBaseUriList.size()>0){
            for (int i=0;i<businessBaseUriList.size();i++){
                if(TextUtils.isEmpty(businessBaseUriList.get(i))){
                    idBaseUri=false;
                }
            }
        }else {
            idBaseUri=false;
        }
        if(idBaseUri){
            map.put("businessLicenseBase64s",businessBaseUriList);
        }else {
            // Clears the shared list itself, not a copy. Afterwards takeSuccess's size checks for
            // slots 1 to 3 fail, and picked license photos are no longer stored.
            businessBaseUriList.clear();
            map.put("businessLicenseBase64s",businessBaseUriList);
        }

        // Merchant photos are always sent. isEtSuccess has already required all three slots to be
        // non-empty.
        map.put("buyerImgBase64s",buyerBaseList);
        map.put("buyerImdUrlsList",merchantsList);

        // The body is the map serialized as JSON and sent with a UTF-8 JSON media type.
        JSONObject jsonObject =new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // identity 1 posts to the retailer binding endpoint. Every other value, including the
        // default 0, posts to the wholesaler endpoint.
        OkGo.<BaseResponse<Void>>post(identity ==1?"https://test.mall.example//cy/mobile/front/buyer/binding/sale/retailer"
                :"https://test.mall.example//cy/mobile/front/buyer/binding/sale/wholesaler")
                .tag((EditInforInputActivity) this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//添加请求头
                .execute(new DialogCallback<BaseResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {
                        if(response.body()==null){
                            return;
                        }
                        // Success is judged by the body's code, not by the HTTP status. Any code
                        // other than 200 shows the server message as a toast and keeps the form
                        // open.
                        if(response.body().getCode()== 200){
                            initShowDialog();
                        }else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<Void>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
        }

    /**
     * <资料提交成功提示>
     */
    private void initShowDialog() {
        // Closing the success dialog finishes this activity, so the user cannot resubmit from the
        // same screen.
        InfoSubmitDialog dialog = InfoSubmitDialog.newInstance();
        dialog.onClickListener(new InfoSubmitDialog.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }


        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Asks for location, phone state and storage permissions before opening the map activity for a
     * result. If any is refused, only a toast is shown and isResult stays true.
     */
    private void requestReLoginPermission() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Intent intent = new Intent(EditInforInputActivity.this, GaoDeMapActivity.class);
                startActivityForResult(intent, INTENT_RESULT_ADDRESS_SELECT);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.show(R.string.tip_permission_position);
            }
        }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    /**
     * Photo capture and gallery results must reach the TakePhoto base class, which later calls
     * takeSuccess. Map results are handled here only when isResult was set by the address tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isResult) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled map screen changes nothing, and the previous address and coordinates are
        // kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_RESULT_ADDRESS_SELECT) {
                // The map screen returns four extras. A missing extra sets the field or coordinate
                // to null.
                etAddress.setText(data.getStringExtra("strAddress"));
                etDetaAddress.setText(data.getStringExtra("strDateAddress"));
                m_strLongitude = data.getStringExtra("strLongitude");
                m_strLatitude = data.getStringExtra("strLatitude");
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast. As a side
     * effect it captures each text into its str field for getSallBean and setAddress.
     */
    private boolean isEtSuccess() {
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

        // Reads the label text rather than typeList, so any non-empty text in tvCategory passes.
        strCategory = tvCategory.getText().toString();
        if (TextUtils.isEmpty(strCategory)) {
            ToastUtils.show("请选择品类");
            return false;
        }

        // All three merchant photos are required, and every empty slot shows the same message.
        // License photos are not checked here.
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

    /**
     * Stores the tapped slot code, then asks for camera and storage permissions. Once they are
     * granted, it offers capture or gallery through the TakePhoto helper.
     */
    private void requestReLoginPermission(int imageId) {
        this.imageId = imageId;
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                // Capture target: a new millisecond-named JPEG under the "came" folder of external
                // storage. The folder is created first, so the camera has a place to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/came/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                ChoosePhotoDialig choosePhotoDialig = new ChoosePhotoDialig();
                choosePhotoDialig.setShowBottom(true);
                choosePhotoDialig.onClickListener(new ChoosePhotoDialig.OnClickListener() {
                    @Override
                    public void onClick(int index) {
                        // Index 1 captures into the prepared file and index 2 picks from the
                        // gallery. Any other index does nothing, and the prepared file stays
                        // unused.
                        switch (index) {
                            case 1:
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
            public void permissionDenied(String[] permissions) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        }, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Entry point for other screens. The identity passed here later chooses between the retailer
     * and wholesaler endpoints.
     */
    public static void open(Context context,int identity) {
        Intent intent = new Intent(context, EditInforInputActivity.class);
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }

    /**
     * Called by the TakePhoto base class after a capture or pick. It uses the first image's
     * original path and routes it by imageId to a view and a data URI slot.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Any missing result, empty image list or empty path leaves every slot unchanged.
        if(result==null){
            return;
        }
        if(result.getImages()==null){
            return;
        }
        if(result.getImages().size()<=0){
            return;
        }
        if(result.getImages().get(0)==null){
            return;
        }
        if(TextUtils.isEmpty(result.getImages().get(0).getOriginalPath())){
            return;
        }
        // Codes 1 to 3 fill license slots 0 to 2 and codes 4 to 6 fill merchant slots 0 to 2. The
        // view shows the file with rounded corners, while the slot stores the file as base64.
        switch (imageId){
            case 1:
                // The size check skips the update when the list is shorter than the slot number,
                // for example after setAddress has cleared the license list.
                if(businessBaseUriList!=null&&businessBaseUriList.size()>=1){
                    GlideUtils.loadCornerRadiusImage(this, licenseImage, result.getImages().get(0).getOriginalPath());
                    businessBaseUriList.set(0,"data:image/jpeg;base64,"+ BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            case 2:
                if(businessBaseUriList!=null&&businessBaseUriList.size()>=2){
                    GlideUtils.loadCornerRadiusImage(this, licenseImageTow, result.getImages().get(0).getOriginalPath());
                    businessBaseUriList.set(1,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            case 3:
                if(businessBaseUriList!=null&&businessBaseUriList.size()>=3){
                    GlideUtils.loadCornerRadiusImage(this, licenseImageThree, result.getImages().get(0).getOriginalPath());
                    businessBaseUriList.set(2,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            case 4:
                if(buyerBaseList!=null&&buyerBaseList.size()>=1){
                    GlideUtils.loadCornerRadiusImage(this, merchantsImage, result.getImages().get(0).getOriginalPath());
                    buyerBaseList.set(0,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            case 5:
                if(buyerBaseList!=null&&buyerBaseList.size()>=2){
                    GlideUtils.loadCornerRadiusImage(this, merchantsImageTow, result.getImages().get(0).getOriginalPath());
                    buyerBaseList.set(1,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            case 6:
                if(buyerBaseList!=null&&buyerBaseList.size()>=3){
                    GlideUtils.loadCornerRadiusImage(this, merchantsImageThree, result.getImages().get(0).getOriginalPath());
                    buyerBaseList.set(2,"data:image/jpeg;base64,"+BitmapUtils.PathToBase64(result.getImages().get(0).getOriginalPath()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to the base class, so a failed take leaves the slots and views unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Only delegates to the base class, and a cancelled take leaves all photo state unchanged.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
