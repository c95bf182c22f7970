package com.jl.shoppingmall.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.LuckDrawActivity;
import com.jl.shoppingmall.activity.ProductDetailsActivity;
import com.jl.shoppingmall.activity.SearchActivity;
import com.jl.shoppingmall.activity.SecKillOrderActivity;
import com.jl.shoppingmall.activity.SeckillShoppActivity;
import com.jl.shoppingmall.activity.SignInActivity;
import com.jl.shoppingmall.activity.UnallocatedCouponActivity;
import com.jl.shoppingmall.adapter.HallRecyclerViewAdapter;
import com.jl.shoppingmall.adapter.HallTimeRecyclerAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AddShopingBean;
import com.jl.shoppingmall.bean.HallBannerBase;
import com.jl.shoppingmall.bean.HallTimeRecyclerBase;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.JsonCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.dialog.WxShareDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MainEvent;
import com.jl.shoppingmall.event.ProductEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.BitmapUtils;
import com.jl.shoppingmall.utils.CountDownTime.CountDownTimerSupport;
import com.jl.shoppingmall.utils.CountDownTime.OnCountDownTimerListener;
import com.jl.shoppingmall.utils.GlideImageLoader;
import com.jl.shoppingmall.utils.LogUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.SpacesItemDecoration;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.view.DragFloatActionButton;
import com.jl.shoppingmall.view.GoodsView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab of the mall: banner, timed flash-sale strip with countdown, hot product grid, location
 * display and WeChat share. Registers with EventBus in initData and unregisters in onDestroyView,
 * so the view-bound handlers only run while the view exists.
 */
public class HallFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.banner_pager)
    Banner m_bpBanner;
    @BindView(R.id.tv_title_text)
    TextView title;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.layout_ll)
    LinearLayout layout_ll;
    @BindView(R.id.tv_sceKill_tipc)
    TextView tvSceKillTipc;
    @BindView(R.id.hall_recycler)
    RecyclerView hall_recycler;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.tv_no_network)
    TextView tvNooWork;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_shop_anim)
    RelativeLayout m_rlShopAnim;
    @BindView(R.id.day)
    TextView days;
    @BindView(R.id.tv_address)
    TextView hallAddress;
    @BindView(R.id.iv_share)
    DragFloatActionButton iv_share;

    private boolean isBinding;
    private long lastClickTime;
    private static int INTER_HALL_ADDRESS = 0X3E9;
    //定位
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String city = "";
    private long locationTime = 300000;

    private List<ShoppingDetaBean> hallRecyclerBeans;
    private List<HallTimeRecyclerBase.PromotionsTimeProductRespsBean> hallTimeRecyclerBases;
    private HallRecyclerViewAdapter hallAdapter;
    private HallTimeRecyclerAdapter hallTimeAdapter;
    private CountDownTimerSupport mTimer;

    private ImageView m_ivAnim;
    private int mShoppingCartWidth;
    private ViewGroup mViewGroup;
    private IWXAPI api;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list_white;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        title.setText("示例商城");

        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        initRecyclerView();
        initTimeRecyclerView();

        initLoadRefresh();
        if (SharedPreferencesUtils.isPrivacyPolicy()) {
            requestReLoginPermission();
        }
    }

    @Override
    protected void update() {
        super.update();
        // After privacy consent, the hall data is loaded once per stored flag, and initRushHall
        // sets that flag. Before consent it reloads on every update.
        if (SharedPreferencesUtils.isPrivacyPolicy() && SharedPreferencesUtils.isHallFrgment()) {
            return;
        }
        initRushHall();
    }

    /**
     * Reloads banner, flash sale and hot list together. Used for the first show, pull-to-refresh,
     * login, logout and the no-network retry.
     */
    public void initRushHall() {
        SharedPreferencesUtils.setHallFrgment(true);
        getBanner();
        initRushPurchase();
        getShoppingList();
    }

    private void getShoppingList() {
        // Uses its own throttle (isFastClicks) and not the shared isFastClick that
        // initRushPurchase calls next, so both requests in one initRushHall pass are not blocked
        // by each other.
        if (isFastClicks()) {
            return;
        }
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("网络不可用！");
            return;
        }
        // The user id is added as a query parameter only when it is stored and not empty.
        String url = "https://mall.example//cy/mobile/front/product/findAllHot" + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserId()) ? "?id=" + SharedPreferencesUtils.getUserId() : "");
        OkGo.<BaseResponse<List<ShoppingDetaBean>>>get(url)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<ShoppingDetaBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<ShoppingDetaBean>>> response) {
                        // A null body or null data keeps the previous list, but the refresh
                        // indicator is still closed.
                        if (response.body() != null && response.body().getData() != null) {
                            hallRecyclerBeans.clear();
                            hallRecyclerBeans.addAll(response.body().getData());
                            hallAdapter.setLogin(isLogins());
                            hallAdapter.setDataList(hallRecyclerBeans);
                        }
                        // The callback can arrive after the view is gone, when the bound layout is
                        // null.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<ShoppingDetaBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * 申请权限
     */
    private void requestReLoginPermission() {
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        initLocation();
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        // Level 100 users are treated as sales staff: a denial asks again right
                        // away, so they are prompted until they grant. Other users only see a
                        // toast.
                        if (isLogins() && SharedPreferencesUtils.getLevel() == 100) {
                            requestReLoginPermission();
                            ToastUtils.show("销售人员必须打开定位权限！");
                        } else {
                            ToastUtils.show(R.string.tip_permission_position);
                        }
                    }
                },
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(ProductEvent event) {
        // Only event type 0 marks the privacy policy as accepted. The permission request and
        // location follow the first acceptance only.
        if (event.getType() != 0) return;
        if (!SharedPreferencesUtils.isPrivacyPolicy()) {
            SharedPreferencesUtils.setPrivacyPolicy(true);
            requestReLoginPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // A login refreshes the hall only while this tab is visible to the user.
        if (event.getType() == 0 && getUserVisibleHint()) {
            initRushHall();
        }
        // A sales person who has just logged in gets the location set-up of a start, ending the earlier client.
        if (event.getType() == 0 && SharedPreferencesUtils.isPrivacyPolicy() && isLogins() && SharedPreferencesUtils.getLevel() == 100) {
            if (mlocationClient != null) {
                mlocationClient.onDestroy();
            }
            requestReLoginPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleSignOutLoginEvent(SignOutLoginEvent event) {
        if (event.getType() != 0) return;
        if (event.isUpdate()) {//退出登录得刷新数据
            initRushHall();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        m_bpBanner.stopAutoPlay();
    }


    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // Sales staff (level 100) get continuous location every locationTime ms (300000 ms = 5
        // minutes), and each fix is uploaded. Everyone else gets a single fix.
        if (isLogins() && SharedPreferencesUtils.getLevel() == 100) {
            //销售人员持续定位
            mLocationOption.setOnceLocation(false);
            mLocationOption.setInterval(locationTime);
        } else {
            //只定位一次
            mLocationOption.setOnceLocation(true);
        }
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        city = aMapLocation.getCity();
                        // The last character of the city name is dropped for display. An empty
                        // city shows the default "上海".
                        hallAddress.setText(TextUtils.isEmpty(city) ? "上海" : city.substring(0, city.length() - 1));
                        if (isLogins() && SharedPreferencesUtils.getLevel() == 100) {
                            addMapLaLo(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                        }
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        LogUtils.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void addMapLaLo(double longitude, double latitude) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("longitude", longitude);
            object.put("latitude", latitude);
            object.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object + "");
        OkGo.<BaseResponse<String>>post("https://mall.example//cy/mobile/wx/map/saveMap")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(body)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the location client, so neither keeps running after the
        // fragment is destroyed.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    private void initDownTimer(final int secKillType, long millisInFuture, final long startTime, final long endTime) {
        // Only one countdown runs at a time. Any earlier timer is stopped before the new one
        // replaces it.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Ticks every 1000 ms for millisInFuture milliseconds.
        mTimer = new CountDownTimerSupport(millisInFuture, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can keep ticking after the view is torn down and the bound views are
                // cleared, so a null tvHour ends the tick.
                if (tvHour == null) return;
                if (millisUntilFinished <= 0) {
                    tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    return;
                }
                // Splits the remaining milliseconds into day, hour, minute and second, each with
                // the larger units taken out. Example: 90061000 ms gives day 1, hour 1, min 1, s
                // 1.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // The day field and its label are shown only when at least one full day remains,
                // otherwise only hours, minutes and seconds are visible.
                if (day >= 1) {
                    tv_day.setText(String.valueOf(TimeUtils.getFriendlyTime((int) day)));
                    tv_day.setVisibility(View.VISIBLE);
                    days.setVisibility(View.VISIBLE);
                } else {
                    tv_day.setVisibility(View.GONE);
                    days.setVisibility(View.GONE);
                }
                tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime((int) hour)));
                tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime((int) min)));
                tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime((int) s)));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                if (tvSceKillTipc == null) return;
                // Type 1 counted down to the sale start. Type 2 counted down to its end. When the
                // start countdown ends the tip changes to "in progress" and the data is fetched
                // again, which starts the end countdown. When the end countdown ends the timer is
                // dropped and the data is fetched again.
                switch (secKillType) {
                    case 1:
                        tvSceKillTipc.setText("限时抢购进行中");
                        // With no usable start and end times, refetching could restart the same
                        // countdown, so the digits are only set to zero here.
                        if (startTime <= 0 && endTime <= 0) {
                            tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                            tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                            tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        } else {
                            initRushPurchase();
                        }
                        break;
                    case 2:
                        tvSceKillTipc.setText("限时抢购已结束");
                        tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        if (mTimer != null) {
                            mTimer.stop();
                            mTimer = null;
                        }
                        initRushPurchase();
                        break;
                }
            }
        });
        if (mTimer != null) {
            mTimer.start();
        }
    }

    private void initLoadRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRushHall();
            }
        });
    }

    private void initRushPurchase() {
        if (isFastClick()) {
            return;
        }
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("网络不可用！");
            return;
        }
        String url = "https://mall.example//cy/mobile/front/promotionsTime/find/promotions" + (!TextUtils.isEmpty(SharedPreferencesUtils.getUserId()) ? "?id=" + SharedPreferencesUtils.getUserId() : "");
        OkGo.<BaseResponse<HallTimeRecyclerBase>>get(url)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<HallTimeRecyclerBase>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<HallTimeRecyclerBase>> response) {
                        if (tvSceKillTipc == null) return;
                        if (response.body() != null && response.body().getData() != null) {
                            HallTimeRecyclerBase hallTimeRecyclerBase = response.body().getData();
                            if (hallTimeRecyclerBase.getPromotionsTimeProductResps() != null &&
                                    hallTimeRecyclerBase.getPromotionsTimeProductResps().size() > 0) {
                                long nowTime = TimeUtils.string2Time(hallTimeRecyclerBase.getNowTime(), "yyyy-MM-dd HH:mm:ss");
                                long startTime = TimeUtils.string2Time(hallTimeRecyclerBase.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                long endTime = TimeUtils.string2Time(hallTimeRecyclerBase.getExpirationTime(), "yyyy-MM-dd HH:mm:ss");
                                // All three times come from the server, including "now", so the
                                // countdown follows server time and not the device clock. Before
                                // the start it counts down to the start, inside the window it
                                // counts down to the expiration, and after the end it shows zeros.
                                if (nowTime < startTime) {
                                    //如果现在时间<秒杀开始时间
                                    tvSceKillTipc.setText("限时抢购未开始");
                                    initDownTimer(1, startTime - nowTime, startTime, endTime);
                                } else if (nowTime >= startTime && nowTime < endTime) {//秒杀开始
                                    tvSceKillTipc.setText("限时抢购进行中");
                                    initDownTimer(2, endTime - nowTime, startTime, endTime);
                                } else if (nowTime > endTime) {//秒杀结束
                                    tvSceKillTipc.setText("限时抢购已结束");
                                    if (tvHour != null && tvMinute != null && tvSecond != null) {
                                        tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                        tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                        tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                    }
                                    if (mTimer != null) {
                                        mTimer.stop();
                                        mTimer = null;
                                    }
                                }
                                // Runs only when the response has at least one product, so an
                                // empty promotion list leaves the old items on screen.
                                initRefreshList(hallTimeRecyclerBase, hallTimeRecyclerBase.getStatus());
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HallTimeRecyclerBase>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Reuses the same list instance, clearing it first, so the adapter keeps one backing list. It
     * also stores the binding flag that the flash-sale click handler checks.
     */
    public void initRefreshList(HallTimeRecyclerBase hallTimeRecyclerBase, int status) {
        if (hallTimeRecyclerBases != null) {
            hallTimeRecyclerBases.clear();
        } else {
            hallTimeRecyclerBases = new ArrayList<>();
        }
        if (hallTimeRecyclerBase != null && hallTimeRecyclerBase.getPromotionsTimeProductResps() != null) {
            hallTimeRecyclerBases.addAll(hallTimeRecyclerBase.getPromotionsTimeProductResps());
            if (hallTimeAdapter != null) {
                hallTimeAdapter.setStart(status);
                boolean binding = hallTimeRecyclerBase.isBinding();
                isBinding = binding;
                hallTimeAdapter.setBinding(binding);
                hallTimeAdapter.setLogin(isLogins());
                hallTimeAdapter.setDataList(hallTimeRecyclerBases);
            }
        } else {
            hallTimeRecyclerBases.clear();
            if (hallTimeAdapter != null) {
                hallTimeAdapter.setDataList(hallTimeRecyclerBases);
            }
        }
    }

    @OnClick({R.id.tv_no_network, R.id.ll_discount, R.id.hall_signIn, R.id.hall_online, R.id.search, R.id.iv_share, R.id.luck_draw})
    public void onViewClick(View view) {
        // The no-network retry reloads at once, logged in or not; any other click needs a login.
        if (view.getId() == R.id.tv_no_network) {
            initRushHall();
            return;
        }
        if (isFastClick()) {
            return;
        }
        if (!isLogins()) {
            LoginActivity.open(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.hall_signIn:
                SignInActivity.open(getActivity());
                break;
            case R.id.hall_online:
                UnallocatedCouponActivity.open(getActivity(), false);
                break;
            case R.id.search:
                SearchActivity.open(getActivity());
                break;
            case R.id.iv_share:
                WxShareDialog wxShareDialog = new WxShareDialog();
                wxShareDialog.setShowBottom(true);
                wxShareDialog.setMargin(0);
                wxShareDialog.setOutCancel(false);
                wxShareDialog.setAnimStyle(R.style.CustomAlertAnimation);
                wxShareDialog.onClickListener(new WxShareDialog.OnClickListener() {
                    @Override
                    public void onClick(int type) {
                        switch (type) {
                            case 1:
                                weChatShare(false);
                                break;
                            case 2:
                                weChatShare(true);
                                break;
                        }
                    }
                });
                wxShareDialog.show(getFragmentManager());
                break;
            case R.id.ll_discount:
                SeckillShoppActivity.open(getActivity(), 1);
                break;
            case R.id.luck_draw:
                LuckDrawActivity.open(getActivity());
                break;
        }
    }

    private void weChatShare(boolean b) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端！");
            return;
        }
        String url = "https://download.example/app";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = "选示例商城生意更辉煌";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launchers);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true shares to Moments (timeline), false to a single chat (session).
        req.scene = b ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // The type prefix plus the current millisecond time tags each request.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only a RESULT_OK reply to request INTER_HALL_ADDRESS replaces the address text. An empty
        // address clears the text.
        if (requestCode == INTER_HALL_ADDRESS) {
            String addressStr = data.getStringExtra("strAddress");
            hallAddress.setText(TextUtils.isEmpty(addressStr) ? "" : addressStr);
        }
    }

    private void getBanner() {
        // Without a network, the no-network view replaces the whole refresh area and nothing is
        // requested.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        String url = "https://mall.example//cy/mobile/front/carousel/all";
        OkGo.<BaseResponse<List<HallBannerBase>>>get(url)
                .execute(new DialogCallback<BaseResponse<List<HallBannerBase>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HallBannerBase>>> response) {
                        List<String> urlList = new ArrayList<>();
                        // The loop starts only when the body is present. It then reads
                        // getData().size(), so a present body with null data is not guarded.
                        for (int i = 0; response.body() != null && response.body().getData().size() > 0 && i < response.body().getData().size(); i++) {
                            urlList.add(response.body().getData().get(i).getImgUri());
                        }
                        // The banner is rebuilt only when at least one image URL came back.
                        // Otherwise the previous images stay.
                        if (m_bpBanner != null && urlList.size() > 0) {
                            m_bpBanner.setImageLoader(new GlideImageLoader());
                            m_bpBanner.setImages(urlList);
                            m_bpBanner.start();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HallBannerBase>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initTimeRecyclerView() {
        hallTimeRecyclerBases = new ArrayList<>();
        hallTimeAdapter = new HallTimeRecyclerAdapter();
        hallTimeAdapter.setDataList(hallTimeRecyclerBases);
        recyclerView.setAdapter(hallTimeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        hallTimeAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                if (!isLogins()) {
                    LoginActivity.open(getActivity());
                    return;
                }
                // isBinding comes from the last flash-sale response. An unbound user gets the
                // dialog and no order page.
                if (!isBinding) {
                    showUnboundDialog();
                    return;
                }
                SecKillOrderActivity.open(getActivity(), (HallTimeRecyclerBase.PromotionsTimeProductRespsBean) object);
            }
        });
    }

    private void initRecyclerView() {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getActivity())
                .load(R.mipmap.sef_gif)
                .apply(requestOptions)
                .into(iv_share);
        //获取在当前窗口内的绘图区域
        mViewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        // Measures the cart target once after the first layout, then removes the listener. The
        // width is used to aim the fly-to-cart animation at the cart's horizontal center.
        ViewTreeObserver vto = m_rlShopAnim.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                m_rlShopAnim.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = m_rlShopAnim.getMeasuredWidth();
            }
        });
        hallRecyclerBeans = new ArrayList<>();
        hallAdapter = new HallRecyclerViewAdapter();
        hallAdapter.setDataList(hallRecyclerBeans);
        hall_recycler.setAdapter(hallAdapter);
        hallAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                if (!isLogins()) {
                    LoginActivity.open(getActivity());
                    return;
                }
                // The adapter passes a status code: 1 off shelf, 2 sold out today, 3 sold out, 4
                // unbound account. Other codes do nothing.
                switch ((int) object) {
                    case 1:
                        ToastUtils.show("已下架");
                        break;
                    case 2:
                        ToastUtils.show("今日已抢光");
                        break;
                    case 3:
                        ToastUtils.show("已售罄");
                        break;
                    case 4:
                        showUnboundDialog();
                        break;
                }
            }
        });
        hallAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object object) {
                if (isFastClick()) return;
                if (!isLogins()) {
                    LoginActivity.open(getActivity());
                    return;
                }
                ShoppingDetaBean shoppingDetaBean = (ShoppingDetaBean) object;
                if (!shoppingDetaBean.isBinding()) {
                    showUnboundDialog();
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_btn:
                        //商品加入购物车
                        m_ivAnim = view.findViewById(R.id.iv_btn);
                        // Quantity is the product's minimum order amount, but never less than 1.
                        requestAddData(shoppingDetaBean.getId(), shoppingDetaBean.getProductTypeId(), shoppingDetaBean.getMinNum() >= 1 ? shoppingDetaBean.getMinNum() : 1);
                        break;
                    case R.id.ll_item:
                        //商品详情
                        ProductDetailsActivity.open(getActivity(), shoppingDetaBean.getId());
                        break;
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        hall_recycler.addItemDecoration(new SpacesItemDecoration(12));
        hall_recycler.setLayoutManager(manager);
        hall_recycler.setNestedScrollingEnabled(false);
        hall_recycler.setFocusable(false);
    }

    private void showUnboundDialog() {
        final UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getFragmentManager());
    }

    private void requestAddData(String productId, String productTypeId, int productNum) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("productId", productId);
            object.put("productNum", productNum);
            object.put("productTypeId", productTypeId);
            object.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object + "");
        OkGo.<BaseResponse<AddShopingBean>>post("https://mall.example//cy/mobile/front/cart/save")
                .tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<AddShopingBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddShopingBean>> response) {
                        int[] start_location = new int[2];
                        m_ivAnim.getLocationInWindow(start_location);// 获取商品所在容器的坐标
                        int[] end_location = new int[2];
                        m_rlShopAnim.getLocationInWindow(end_location);// 这是用来存储动画结束位置的X、Y坐标

                        final GoodsView goods = new GoodsView(getActivity());
                        goods.setCircleStartPoint(start_location[0], start_location[1]);
                        // The animation ends at the cart's top edge, horizontally centered: left x
                        // plus half the measured width.
                        goods.setCircleEndPoint(end_location[0] + mShoppingCartWidth / 2, end_location[1]);
                        // The animated view goes on the window's decor view, so it can fly across
                        // the fragment's bounds.
                        mViewGroup.addView(goods);
                        goods.startAnimation();
                        // After an item is added, the stored cart-query flag is cleared and the
                        // new cart count is posted for the main screen.
                        SharedPreferencesUtils.setQueryShopping(false);
                        EventBus.getDefault().post(new MainEvent(0, response.body().getData().getCounts()));
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddShopingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(layout_ll)
                .transparentStatusBar()
                .init();
    }

    protected boolean isFastClicks() {
        long time = System.currentTimeMillis();
        // True when this call comes less than 500 ms after the previous one. Every call moves the
        // timestamp, including calls that were blocked.
        boolean flag = (time - lastClickTime) < FAST_CLICK_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }

    private final int FAST_CLICK_DELAY_TIME = 500;
}
