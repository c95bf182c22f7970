/*
 * Runs the checkout screen for one timed-promotion product: it shows the product passed in the
 * launching intent, asks the server to price the chosen quantity, loads the buyer's first saved
 * address, and places the order with the selected payment method. Every quantity change goes
 * through the pricing call, and only a successful response updates the stored count, the fee
 * labels and the price data that the submit check reads. Once an order is created, its pay request
 * goes to the unified pay plugin or the UnionPay control. When the user returns, the order number
 * is queried once and then cleared, and the answer leads to the results screen or a cancel
 * request.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.HallTimeRecyclerBase;
import com.jl.shoppingmall.bean.MyAddressBean;
import com.jl.shoppingmall.bean.SeckillOederBean;
import com.jl.shoppingmall.bean.SeckillOederFeeBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.StringDialogCallback;
import com.jl.shoppingmall.dialog.ShoppingNumberDialig;
import com.jl.shoppingmall.event.OrderEvent;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold the state shared by the network callbacks: the priced quantity, the last
 * price response, the address id, and the order number, amount and payment path kept between
 * creating an order and checking its result.
 */
public class SecKillOrderActivity extends BaseActivity {


    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.order_image)
    ImageView orderImage;
    @BindView(R.id.shopping_name)
    TextView shoppingName;
    @BindView(R.id.order_weight)
    TextView orderWeight;
    @BindView(R.id.shoping_month)
    TextView shopingMoney;
    @BindView(R.id.shoping_month_no)
    TextView shoping_month;
    @BindView(R.id.tepc)
    TextView tepc;
    @BindView(R.id.order_name)
    TextView tv_Name;
    @BindView(R.id.phone_number)
    TextView tv_phone;
    @BindView(R.id.order_address)
    TextView tv_address;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.deliverFee)
    TextView deliverFee;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.pay_select)
    CheckBox pay_select;
    @BindView(R.id.un_select)
    CheckBox un_select;
    @BindView(R.id.wx_select)
    CheckBox wx_select;

    /**
     * Read from the intent extra in init. Every pricing and order call takes its promotion time
     * id, id and product id from it, so the screen must be started through open() or with the same
     * extra.
     */
    HallTimeRecyclerBase.PromotionsTimeProductRespsBean seckillBean;
    /**
     * Holds the quantity the server last priced. It starts at 1 and is the count sent when the
     * order is placed.
     */
    private int number = 1;//数量
    /**
     * Holds the latest price response. It stays null until the first pricing call succeeds, and
     * until then submit taps do nothing.
     */
    private SeckillOederFeeBean seckillOederBean;
    /**
     * Set from the first listed address or from an OrderEvent. Submit is refused while it is
     * empty.
     */
    private String buyerAddressId;//地址id
    /**
     * Set when an order is created and nulled right after its one result query, so a later
     * onRestart or activity result does not query again.
     */
    private String orderNo;//订单号
    /**
     * Total price from the order response, shown on the results screen when the query reports
     * success.
     */
    private double money;
    /**
     * Never changed here, so only the first page of addresses is requested.
     */
    private int page = 1;
    /**
     * Holds 100, 200 or 300 from the checkbox listeners: wx_select sets 100, pay_select 200 and
     * un_select 300. It starts at 100 without any checkbox being changed. placeOrder sends it and
     * also switches on it.
     */
    private int payWay = 100;
    /**
     * Stays 0 until an order is created, and 0 makes both return paths skip the result query.
     */
    private int isPaymet;//1、2-统一支付插件，3-银联支付控件

    /**
     * seckillBean must be read before initView and the first pricing call, because both
     * dereference it. The first price request is for quantity 1. The bus is registered here so
     * that address events reach handleUnHandleMessage.
     */
    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "订单支付", true);
        seckillBean = (HallTimeRecyclerBase.PromotionsTimeProductRespsBean) getIntent().getSerializableExtra("seckillBean");
        initView();
        initCalculatePrice(number, seckillBean.getPromotionsTimeId(), seckillBean.getId(), seckillBean.getProductId());
        intiRefresh();
        getAddressList();
    }

    /**
     * 计算商品价格
     */
    private void initCalculatePrice(int productNum, String promotionsTimeId, String id, String productId) {
        // Without network it returns silently, leaving the quantity and price on screen unchanged.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productNum", productNum);
        map.put("promotionsTimeId", promotionsTimeId);
        map.put("id", id);
        map.put("productId", productId);
        JSONObject jsonObject = new JSONObject(map);
        // The map is sent as a JSON body; for example, tapping add at quantity 1 sends productNum
        // 2 together with the three ids.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<SeckillOederFeeBean>>post("https://test.mall.example//cy/mobile/front/promotionsTimeProductController/calculate/price").tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SeckillOederFeeBean>>(SecKillOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SeckillOederFeeBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            seckillOederBean = response.body().getData();
                            // number and the count label change only once the server has priced
                            // the new quantity, so add, subtract and dialog changes that fail keep
                            // the old count on screen.
                            number = productNum;
                            tv_count.setText(String.valueOf(number));
                            // A fee is shown as an amount only when it is not empty and parses as
                            // an integer above zero. For example, "8" shows as ￥8, while "0" or an
                            // empty value shows the free-delivery text.
                            if (!TextUtils.isEmpty(seckillOederBean.getDeliverFee()) && Integer.valueOf(seckillOederBean.getDeliverFee()) > 0) {
                                deliverFee.setText("￥" + seckillOederBean.getDeliverFee());
                            } else {
                                deliverFee.setText("免运费");
                            }
                            // The payable fee is shown exactly as the server returns it, with no
                            // local arithmetic.
                            total_price.setText("总计：￥ " + seckillOederBean.getPayableFee());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<SeckillOederFeeBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Both pull gestures are switched off, so this layout never triggers a reload or paging on
     * this screen.
     */
    private void intiRefresh() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 地址列表
     */
    private void getAddressList() {
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("当前网络不可用");
            return;
        }
        // Fetches the first page of the buyer's addresses, with buyerId taken from shared
        // preferences. Only the first entry is used below.
        OkGo.<BaseResponse<MyAddressBean>>get("https://test.mall.example//cy/mobile/front/buyerAddress/page/all").tag(this)
                .params("page", page)
                .params("buyerId", SharedPreferencesUtils.getUserId())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<MyAddressBean>>(SecKillOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyAddressBean>> response) {
                        // An empty list leaves buyerAddressId null, so submit stays blocked until
                        // an address arrives by event.
                        if (response.body().getData() != null && response.body().getData().getContent() != null
                                && response.body().getData().getContent().size() > 0) {
                            MyAddressBean.ContentBean contentBean = response.body().getData().getContent().get(0);
                            if (contentBean != null) {
                                buyerAddressId = contentBean.getId();
                                tv_Name.setText(TextUtils.isEmpty(contentBean.getConsigneeName()) ? "" : contentBean.getConsigneeName());
                                tv_phone.setText(!TextUtils.isEmpty(contentBean.getPhone()) ? contentBean.getPhone() : "");
                                // A map address plus the detail takes precedence. Otherwise
                                // province, city, area and detail are joined only when all four
                                // are present; for example, "A", "B", "C" and "D" give "ABCD". If
                                // neither case holds, the address label keeps its previous text.
                                if (contentBean.getMapAddress() != null) {
                                    tv_address.setText(contentBean.getMapAddress() + contentBean.getDetailedAddress());
                                } else if (contentBean.getCity() != null && contentBean.getArea() != null && contentBean.getProvince() != null
                                        && !TextUtils.isEmpty(contentBean.getCity().getName()) && !TextUtils.isEmpty(contentBean.getArea().getName())
                                        && !TextUtils.isEmpty(contentBean.getProvince().getName()) && !TextUtils.isEmpty(contentBean.getDetailedAddress())) {
                                    tv_address.setText(contentBean.getProvince().getName() + contentBean.getCity().getName() + contentBean.getArea().getName()
                                            + contentBean.getDetailedAddress());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyAddressBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to, and holding, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only type 0 events are handled, and the finishing or destroyed
     * check keeps the view updates off a closing screen. Name and phone are set directly, without
     * the empty-string substitution used in getAddressList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnHandleMessage(OrderEvent event) {
        if (event.getType() == 0) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            MyAddressBean.ContentBean contentBean = event.getContentBean();
            if (contentBean != null) {
                buyerAddressId = contentBean.getId();
                tv_Name.setText(contentBean.getConsigneeName());
                tv_phone.setText(contentBean.getPhone());
                if (contentBean.getMapAddress() != null) {
                    tv_address.setText(contentBean.getMapAddress() + contentBean.getDetailedAddress());
                } else if (contentBean.getCity() != null && contentBean.getArea() != null && contentBean.getProvince() != null
                        && !TextUtils.isEmpty(contentBean.getCity().getName()) && !TextUtils.isEmpty(contentBean.getArea().getName())
                        && !TextUtils.isEmpty(contentBean.getProvince().getName()) && !TextUtils.isEmpty(contentBean.getDetailedAddress())) {
                    tv_address.setText(contentBean.getProvince().getName() + contentBean.getCity().getName() + contentBean.getArea().getName()
                            + contentBean.getDetailedAddress());
                }
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_count, R.id.tv_add, R.id.tv_sub, R.id.ll_address})
    public void onViewClick(View view) {
        // A tap is dropped whenever isFastClick reports true.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // The increment is computed from number, which changes only on a successful
                // response. For example, two quick taps at quantity 2 both request 3 if the first
                // response has not yet arrived.
                initCalculatePrice(number + 1, seckillBean.getPromotionsTimeId(), seckillBean.getId(), seckillBean.getProductId());
                break;
            case R.id.tv_sub://减
                if (number > 1) {
                    // Like add, the lower quantity is only sent for pricing; number changes once it
                    // is priced. The guard keeps the quantity at 1 or more.
                    initCalculatePrice(number - 1, seckillBean.getPromotionsTimeId(), seckillBean.getId(), seckillBean.getProductId());
                }
                break;
            case R.id.tv_count:
                // The dialog opens at the current count, within bounds 1 and 100000. The number
                // picked goes to the pricing call, not straight into number.
                ShoppingNumberDialig dialig = ShoppingNumberDialig.newInstance(number, 1, 100000, false);
                dialig.onClickListener(new ShoppingNumberDialig.OnClickListener() {
                    @Override
                    public void onClick(int num) {
                        initCalculatePrice(num, seckillBean.getPromotionsTimeId(), seckillBean.getId(), seckillBean.getProductId());
                    }
                });
                dialig.show(getSupportFragmentManager());
                // Schedules a soft keyboard toggle 220 ms after the dialog is shown.
                setExti();
                break;
            case R.id.ll_address:
                // Opens the address list with 1; an OrderEvent of type 0 is what updates the
                // address here.
                MyAddressActivity.open(this, 1);
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(buyerAddressId)) {
                    ToastUtils.show("地址不可为空！");
                    return;
                }
                // The order is placed only after a price has been calculated and the payable fee,
                // read as a whole number, reaches the minimum amount. Otherwise the minimum is
                // shown to the user; with no price yet the tap does nothing.
                if (seckillOederBean != null
                        && Integer.valueOf(seckillOederBean.getPayableFee()) >= Integer.valueOf(seckillOederBean.getMinimumAmount())) {
                    // Orders the server-priced quantity, number, and the payWay of the currently
                    // checked box.
                    placeOrder(number, seckillBean.getPromotionsTimeId(), seckillBean.getId(), seckillBean.getProductId(), payWay, buyerAddressId);
                } else if (seckillOederBean != null) {
                    // For example, with minimum "30" and payable "20" the toast reads 满30可购买 and
                    // no order is sent; with payable "50", 50 >= 30 places the order.
                    ToastUtils.show("满" + seckillOederBean.getMinimumAmount() + "可购买");
                }
                break;
        }
    }

    /**
     * 下单
     */
    private void placeOrder(int productNum, String promotionsTimeId, String id, String productId, int payWay, String buyerAddressId) {
        // Without network it returns silently, so the tap gives no feedback.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productNum", productNum);
        map.put("promotionsTimeId", promotionsTimeId);
        map.put("id", id);
        map.put("productId", productId);
        map.put("payWay", payWay);
        // The same four pricing keys are sent, plus the payment method and the address id.
        map.put("buyerAddressId", buyerAddressId);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<SeckillOederBean>>post("https://test.mall.example//cy/mobile/front/promotionsTimeProductController/create/order").tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SeckillOederBean>>(SecKillOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SeckillOederBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The order number and amount are stored before payment starts,
                            // because onRestart and onActivityResult read them later to query the
                            // result.
                            orderNo = response.body().getData().getOrderNo();
                            money = response.body().getData().getTotalPrice();
                            SeckillOederBean.SendBean send = response.body().getData().getSend();
                            // Switches on the parameter payWay, the value captured at submit. 100
                            // sets isPaymet 1 and channel "01", and 200 sets 2 and "02"; both hand
                            // the same appPayRequest string to the plugin. 300 sets 3 and goes to
                            // UnionPay.
                            switch (payWay) {
                                case 100:
                                    isPaymet = 1;
                                    UnifyPayRequest request = new UnifyPayRequest();
                                    request.payChannel = "01";
                                    request.payData = send.getAppPayRequest();
                                    UnifyPayPlugin.getInstance(SecKillOrderActivity.this).sendPayRequest(request);
                                    break;
                                case 200:
                                    isPaymet = 2;
                                    UnifyPayRequest request2 = new UnifyPayRequest();
                                    request2.payChannel = "02";
                                    request2.payData = send.getAppPayRequest();
                                    UnifyPayPlugin.getInstance(SecKillOrderActivity.this).sendPayRequest(request2);
                                    break;
                                case 300:
                                    isPaymet = 3;
                                    String tn;
                                    try {
                                        // For UnionPay the appPayRequest string is parsed as JSON
                                        // and its "tn" field is passed to startPay. If parsing
                                        // fails, the literal from the catch block is passed
                                        // instead.
                                        tn = new JSONObject(send.getAppPayRequest()).getString("tn");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tn = "空";
                                    }
                                    UPPayAssistEx.startPay(SecKillOrderActivity.this, null, null, tn, "00");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<SeckillOederBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Runs when the screen comes back after being stopped, for example after the pay plugin's
     * screen. It queries only when an order number is pending and the plugin path (1 or 2) was
     * used. Clearing orderNo limits the query to once per order.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //判断订单是否支付成功
        if (!TextUtils.isEmpty(orderNo)) {
            if (isPaymet == 1 || isPaymet == 2) {
                initOrderQuery(orderNo, money, isPaymet);
                orderNo = null;
            }
        }
    }

    //银联支付回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UnionPay result arrives here, and a null intent is ignored. Success, fail and cancel
        // all trigger the same query, so the server's answer, not this string, decides what is
        // shown.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success") || str.equalsIgnoreCase("fail") || str.equalsIgnoreCase("cancel")) {
            if (!TextUtils.isEmpty(orderNo) && isPaymet == 3) {
                initOrderQuery(orderNo, money, isPaymet);
                orderNo = null;
            }
        }
    }


    /**
     * 查询订单
     */
    private void initOrderQuery(String orderNo, double money, int isPaymet) {
        // Without network it returns silently. Because the callers null orderNo right after
        // calling, the query is not retried on a later return.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<String>get("https://test.mall.example//cy/mobile/front/order/query").headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new StringDialogCallback(SecKillOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read as a string and parsed into a raw BaseResponse only to
                        // read its code.
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(response.body(), BaseResponse.class);
                        // Code 200 opens the results screen as a success with the stored amount
                        // and type 4, then calls removeActivity. Code 300 cancels the order on
                        // path 1 without leaving the screen, and on other paths opens the results
                        // screen as a failure with amount 0. Any other code does nothing.
                        if (baseResponse != null && baseResponse.getCode() == 200) {
                            PaymentResultsActivity.open(SecKillOrderActivity.this, true, money, 4, orderNo);
                            removeActivity();
                        } else if (baseResponse != null && baseResponse.getCode() == 300) {
                            if (isPaymet == 1) {
                                orderCancle(orderNo);//支付失败，取消该笔订单
                            } else {
                                PaymentResultsActivity.open(SecKillOrderActivity.this, false, 0, 4, orderNo);
                                removeActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 订单取消
     */
    public void orderCancle(String orderNo) {
        // Posts the order number and buyer identity as JSON. Its success handler is empty, so the
        // screen stays as it is after a cancel.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<Void>>post("https://test.mall.example//cy/mobile/front/order/cancel").tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<Void>>(SecKillOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {

                    }

                    @Override
                    public void onError(Response<BaseResponse<Void>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Each call creates a new Timer whose task runs on the timer's thread after 220 ms and toggles
     * the soft keyboard with the HIDE_NOT_ALWAYS flag.
     */
    private void setExti() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 220);
    }

    /**
     * 传递订单信息
     */
    public static void open(Context context, HallTimeRecyclerBase.PromotionsTimeProductRespsBean seckillBean) {
        // The bean is passed as a Serializable extra under "seckillBean", the same key init reads
        // back.
        Intent intent = new Intent(context, SecKillOrderActivity.class);
        intent.putExtra("seckillBean", seckillBean);
        context.startActivity(intent);
    }

    /**
     * Fills the product labels from seckillBean. The image loads only when the list has an entry,
     * the spec label is empty when there are no specs, and the note quotes the discount quantity.
     */
    private void initView() {
        if (seckillBean.getProductImgUriList() != null && seckillBean.getProductImgUriList().size() > 0) {
            GlideUtils.loadImage(this, orderImage, TextUtils.isEmpty(seckillBean.getProductImgUriList().get(0)) ? "" : seckillBean.getProductImgUriList().get(0));
        }
        shoppingName.setText(TextUtils.isEmpty(seckillBean.getProductName()) ? "" : seckillBean.getProductName());
        orderWeight.setText(!TextUtils.isEmpty(seckillBean.getSpecs()) ? (seckillBean.getSpecs() + seckillBean.getUnit()) : "");
        tepc.setText("须知事宜：" + seckillBean.getDiscountQuantity() + "件后按原价");
        shopingMoney.setText("￥" + seckillBean.getSalesPrice());
        shoping_month.setText("￥" + seckillBean.getOriginalPrice());

        // The three boxes act as one choice. Checking a box sets payWay and unchecks the other
        // two. Unchecking a box while neither other box is checked re-checks it, so one box always
        // stays selected. For example, tapping an already checked wx_select turns it off, finds no
        // other box checked, and turns it back on.
        pay_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWay = 200;
                    wx_select.setChecked(!isChecked);
                    un_select.setChecked(!isChecked);
                } else {
                    if (un_select.isChecked() || wx_select.isChecked()) {
                    } else {
                        pay_select.setChecked(true);
                    }
                }
            }
        });
        // Unchecking pay_select and un_select here fires their listeners with false. Each sees
        // wx_select checked and leaves things as they are, so payWay stays 100.
        wx_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWay = 100;
                    pay_select.setChecked(!isChecked);
                    un_select.setChecked(!isChecked);
                } else {
                    if (pay_select.isChecked() || un_select.isChecked()) {
                    } else {
                        wx_select.setChecked(true);
                    }
                }
            }
        });
        // Same pattern for UnionPay: checking it sets 300, which later makes placeOrder start the
        // UnionPay control and sets isPaymet to 3.
        un_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWay = 300;
                    wx_select.setChecked(!isChecked);
                    pay_select.setChecked(!isChecked);
                } else {
                    if (wx_select.isChecked() || pay_select.isChecked()) {
                    } else {
                        un_select.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_sec_kill_order;
    }
}
