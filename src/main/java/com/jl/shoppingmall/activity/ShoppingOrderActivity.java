/*
 * Shows an order confirmation screen for cart items passed in through an Intent, submits the
 * order, and starts payment. On start it loads a default delivery address and groups the items by
 * product type id into ShoppingOrderBean groups. It then asks the server which coupons each group
 * may use, keeps the ones each group qualifies for, and shows the total after discount. The lists
 * orderList, strings and coundIds are filled in the same loop and share one index per group, so
 * index k means the same group in all three. Submitting sends the items, the chosen coupons and
 * the pay way, then hands the returned payment data to the matching payment plugin. The order
 * status is checked when the screen comes back to the front or when the payment result returns.
 */
package com.jl.shoppingmall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.ShoppingOrderAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.base.recyclerciewadapter.BaseViewHolder;
import com.jl.shoppingmall.base.recyclerciewadapter.GroupedRecyclerViewAdapter;
import com.jl.shoppingmall.bean.MyAddressBean;
import com.jl.shoppingmall.bean.ShoppingBean;
import com.jl.shoppingmall.bean.ShoppingCouponBean;
import com.jl.shoppingmall.bean.ShoppingOrderBean;
import com.jl.shoppingmall.bean.ShoppingOrderPaymentBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.JsonCallback;
import com.jl.shoppingmall.callback.LoadingUtils;
import com.jl.shoppingmall.callback.StringDialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.OrderEvent;
import com.jl.shoppingmall.event.ProductDetaEvent;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.RxUtil;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views below are bound by ButterKnife from the activity_shopping_order layout ids.
 */
public class ShoppingOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_address)
    LinearLayout linearLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.pay_select)
    CheckBox pay_select;
    @BindView(R.id.wx_select)
    CheckBox wx_select;
    @BindView(R.id.un_select)
    CheckBox un_select;
    @BindView(R.id.order_name)
    TextView tv_Name;
    @BindView(R.id.order_address)
    TextView tv_address;
    @BindView(R.id.phone_number)
    TextView tv_phone;
    @BindView(R.id.oader_remarks)
    EditText oader_remarks;
    @BindView(R.id.title)
    View title;

    private ShoppingOrderAdapter shoppingOrderAdapter;
    public static int INTENT_ADDRESS_ORDER = 1001;
    /**
     * Cart items taken from the "shoppingBeans" extra that oper puts in; they are the source for
     * both grouping and the orderDetails part of the request.
     */
    private List<ShoppingBean> shoppingBeans;
    /**
     * Request body parts. initGenerateOrder clears and refills all three on every submit, so
     * pressing submit twice does not duplicate entries.
     */
    private List<Map<String, Object>> orderDetailsRequests = new ArrayList<>();
    private List<Map<String, Object>> cartAndCoupons = new ArrayList<>();
    private List<Map<String, Object>> singleLists = new ArrayList<>();
    private NumberFormat decimalFormat = new DecimalFormat("####,###0.00");
    /**
     * One group per product type id, in the order groupList's map gives them; the same list
     * instance is handed to the adapter in initView.
     */
    private List<ShoppingOrderBean> orderList = new ArrayList<>();
    /**
     * Sent as the page parameter of the address request and never changed here, so only the first
     * page of addresses is read.
     */
    private int page = 1;
    /**
     * Sum of all group subtotals before any coupon; discounts are subtracted only when the text is
     * shown, never stored back here.
     */
    private double totalPrice = 0;
    private double iAmounts = 0;
    /**
     * Starts at 100, which matches the wx_select box's value; the three boxes set it to 100, 200
     * or 300, and it is sent as payWay and switched on after the order is created.
     */
    private int payWayId = 100;
    /**
     * Set from the first address in the list or from an OrderEvent of type 0; submit shows a toast
     * instead of sending while it is empty.
     */
    private String addressId;
    private List<String> listId = new ArrayList<>();
    private List<String> listIds = new ArrayList<>();
    private List<ShoppingBean> shoppingBeanList = new ArrayList<>();
    /**
     * For each group, its cart ids joined by commas; used as the ids for the coupon lookup and as
     * cartIds for coupons that are not type 300.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Scratch list reused for each group while the ids are joined; it is cleared before each
     * group.
     */
    private List<String> poIdList = new ArrayList<>();
    /**
     * Per group coupon lists; an empty list means no coupon, and element 0 is always the coupon
     * that is applied and counted in the total.
     */
    private List<List<ShoppingCouponBean>> coundIds = new ArrayList<>();
    /**
     * orderNo, isPaymet and money are set when order creation succeeds; a status query runs only
     * while orderNo is not empty, and the query clears it.
     */
    private String orderNo;
    private int isPaymet;
    private double money;
    private LoadingUtils dialog;

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);

        // Registered here and unregistered in onDestroy; both subscriber methods below rely on
        // this.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "商品订单", true);
        // The unchecked cast yields null if the extra is missing.
        shoppingBeans = (List<ShoppingBean>) getIntent().getSerializableExtra("shoppingBeans");

        initDialog(this);
        // initDate builds orderList and then chains into the coupon request; initView creates the
        // adapter that initDate's onNext uses.
        getAddressList();
        initDate();
        initView();
        intiRefresh();
    }

    /**
     * Loading dialog shown while groups and coupons are prepared; touches outside do not close it,
     * but the back key can.
     */
    private void initDialog(Activity activity) {
        dialog = new LoadingUtils(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            if (!this.isFinishing() && !isDestroyed()) {
                removeActivity();
            }
        }
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // When offline, nothing is loaded and addressId stays null, so submit will only show the
        // address toast.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<MyAddressBean>>get("https://test.mall.example//cy/mobile/front/buyerAddress/page/all")//
                .tag(this)//
                .params("page", page)//
                .params("buyerId", SharedPreferencesUtils.getUserId())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//
                .execute(new DialogCallback<BaseResponse<MyAddressBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyAddressBean>> response) {

                        if (response.body().getData() != null) {

                            if (response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {

                                // Only the first address returned is used as the default.
                                MyAddressBean.ContentBean bean = response.body().getData().getContent().get(0);
                                if (bean != null) {
                                    tv_Name.setText(TextUtils.isEmpty(bean.getConsigneeName()) ? "" : bean.getConsigneeName());
                                    tv_phone.setText(!TextUtils.isEmpty(bean.getPhone()) ? bean.getPhone() : "");
                                    if (bean.getMapAddress() != null) {
                                        tv_address.setText(bean.getMapAddress() + bean.getDetailedAddress());
                                    } else {
                                        // This fallback sets text only when province, city, area
                                        // and detailed address are all present and non-empty;
                                        // otherwise the address text is left unchanged.
                                        if (bean.getCity() != null && bean.getArea() != null && bean.getProvince() != null) {
                                            if (!TextUtils.isEmpty(bean.getCity().getName()) && !TextUtils.isEmpty(bean.getArea().getName()) && !TextUtils.isEmpty(bean.getProvince().getName()) && !TextUtils.isEmpty(bean.getDetailedAddress())) {
                                                tv_address.setText(bean.getProvince().getName() + bean.getCity().getName() + bean.getArea().getName() + bean.getDetailedAddress());
                                            }
                                        }
                                    }
                                    // addressId is set even when neither branch above wrote
                                    // address text.
                                    addressId = bean.getId();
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnHandleMessage(OrderEvent event) {
        int type = event.getType();
        switch (type) {
            case 0:
                if (!this.isFinishing() && !isDestroyed()) {
                    MyAddressBean.ContentBean contentBean = event.getContentBean();
                    if (contentBean != null) {
                        tv_Name.setText(contentBean.getConsigneeName());
                        tv_phone.setText(contentBean.getPhone());
                        if (contentBean.getMapAddress() != null) {
                            tv_address.setText(contentBean.getMapAddress() + contentBean.getDetailedAddress());
                        } else {
                            if (contentBean.getCity() != null && contentBean.getArea() != null && contentBean.getProvince() != null) {
                                if (!TextUtils.isEmpty(contentBean.getCity().getName()) && !TextUtils.isEmpty(contentBean.getArea().getName()) && !TextUtils.isEmpty(contentBean.getProvince().getName()) && !TextUtils.isEmpty(contentBean.getDetailedAddress())) {
                                    tv_address.setText(contentBean.getProvince().getName() + contentBean.getCity().getName() + contentBean.getArea().getName() + contentBean.getDetailedAddress());
                                }
                            }
                        }
                        addressId = contentBean.getId();
                    }
                }
                break;
            case 1:
                // Adds up element 0 of every group's list and subtracts the sum from totalPrice.
                // For example, totalPrice 300 with coupons of 20 and 10 shows 280 - 10 = 270 as
                // 共计：￥270.0.
                double iAmount = 0;
                List<ShoppingCouponBean> addBeanList = new ArrayList<>();
                addBeanList.add(event.getAddBeanList());
                // Replaces the group's candidate list with a single-element list, so the picked
                // coupon becomes element 0 and the other candidates are dropped.
                coundIds.set(event.getMapKey(), addBeanList);
                if (coundIds != null && coundIds.size() > 0) {
                    shoppingOrderAdapter.setCouponBean(coundIds);
                }
                for (int i = 0; coundIds != null && coundIds.size() > 0 && i < coundIds.size(); i++) {
                    if (coundIds.get(i) != null && coundIds.get(i).size() > 0) {
                        iAmount = DoubleOperationUtils.add(iAmount, coundIds.get(i).get(0).getPreferentialPrice());
                    }
                }
                total_price.setText("共计：￥" + DoubleOperationUtils.sub(totalPrice, iAmount));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_address, R.id.tv_commit})
    public void onViewClick(View view) {
        // Clicks that come too close together are ignored, which stops a double tap from creating
        // two orders.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address:
                // Opens the address list, passing 1 as given.
                MyAddressActivity.open(this, 1);
                break;
            case R.id.tv_commit:
                if (addressId != null && !TextUtils.isEmpty(addressId)) {
                    initGenerateOrder();
                } else {
                    ToastUtils.show("请选择收货地址！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON order body from the cart items, the applied coupons, the address, the pay
     * way and the remark, then posts it. On success it starts the payment flow that payWayId
     * selects.
     */
    private void initGenerateOrder() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        //商品详情
        cartAndCoupons.clear();
        singleLists.clear();
        orderDetailsRequests.clear();
        // One orderDetails entry per cart item, holding its product id, actual price and count.
        for (int i = 0; shoppingBeans != null && shoppingBeans.size() > 0 && i < shoppingBeans.size(); i++) {
            Map<String, Object> myMap = new HashMap<>();
            myMap.put("productId", shoppingBeans.get(i).getProductId());
            myMap.put("sellingPrice", shoppingBeans.get(i).getActualPrice());
            myMap.put("productNum", shoppingBeans.get(i).getProductNum());
            orderDetailsRequests.add(myMap);
        }
        //优惠券信息
        for (int k = 0; coundIds != null && coundIds.size() > 0 && k < coundIds.size(); k++) {
            Map<String, Object> myMap = new HashMap<>();
            Map<String, Object> couponMap = new HashMap<>();
            // A type 300 coupon is bound to one cart line: the line in that group whose productId
            // equals the coupon's productId. If several lines match, the last one wins. If none
            // match, an empty map is still added to singleList.
            if (coundIds.get(k) != null && coundIds.get(k).size() > 0 && coundIds.get(k).get(0).getType() == 300) {
                for (int i = 0; i < orderList.get(k).getMonthBeans().size(); i++) {
                    List<ShoppingBean> monthBeans = orderList.get(k).getMonthBeans();
                    if (monthBeans.get(i).getProductId().equals(coundIds.get(k).get(0).getProductId())) {
                        myMap.put("couponId", coundIds.get(k).get(0).getId());
                        myMap.put("cartId", monthBeans.get(i).getId());
                    }
                }
                singleLists.add(myMap);
            } else if (coundIds.get(k) != null && coundIds.get(k).size() > 0 && coundIds.get(k).get(0).getType() != 300) {
                couponMap.put("couponId", coundIds.get(k).get(0).getId());
                couponMap.put("cartIds", strings.get(k));
                cartAndCoupons.add(couponMap);
            }
        }
        String remark = oader_remarks.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("buyerAddressId", addressId);
        map.put("payWay", payWayId);
        map.put("note", TextUtils.isEmpty(remark) ? "" : remark);
        map.put("orderDetails", orderDetailsRequests);
        map.put("cartAndCouponList", cartAndCoupons);
        map.put("singleList", singleLists);
        // Totals, fees and count are sent as "0"; the amount actually used later comes from the
        // response's totalPrice.
        map.put("totalPrice", "0");
        map.put("preferentialFee", "0");
        map.put("productNum", "0");
        map.put("deliverFee", "0");
        map.put("identity", SharedPreferencesUtils.getBuyertyp());
        map.put("orderType", 100);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<ShoppingOrderPaymentBean>>post("https://test.mall.example//cy/mobile/front/order/saveToAPPTo")//
                .tag(this)//
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<ShoppingOrderPaymentBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ShoppingOrderPaymentBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The ordered lines have left the server's cart: the cart tab reloads.
                            SharedPreferencesUtils.setQueryShopping(false);
                            EventBus.getDefault().post(new ProductDetaEvent(0));
                            // Saved for the status query that runs after the user returns from the
                            // payment app.
                            orderNo = response.body().getData().getOrderNo();
                            money = response.body().getData().getTotalPrice();
                            ShoppingOrderPaymentBean.SendBean send = response.body().getData().getSend();
                            switch (payWayId) {
                                case 100:
                                    //微信支付
                                    isPaymet = 1;
                                    UnifyPayRequest msg = new UnifyPayRequest();
                                    msg.payChannel = "01";
                                    // payData is left unset when the server sent no appPayRequest,
                                    // but the request is still sent.
                                    if (send != null && !TextUtils.isEmpty(send.getAppPayRequest())) {
                                        msg.payData = send.getAppPayRequest();
                                    }
                                    UnifyPayPlugin.getInstance(ShoppingOrderActivity.this).sendPayRequest(msg);
                                    break;

                                case 200:
                                    //支付宝支付
                                    isPaymet = 2;
                                    UnifyPayRequest msg1 = new UnifyPayRequest();
                                    msg1.payChannel = "02";
                                    if (send != null && !TextUtils.isEmpty(send.getAppPayRequest())) {
                                        msg1.payData = send.getAppPayRequest();
                                    }
                                    UnifyPayPlugin.getInstance(ShoppingOrderActivity.this).sendPayRequest(msg1);
                                    break;

                                case 300:
                                    //云闪付
                                    isPaymet = 3;
                                    // Falls back to a fixed placeholder when send is missing,
                                    // appPayRequest is empty, or its JSON has no "tn" field.
                                    String str = "空";
                                    if (send != null) {
                                        if (!TextUtils.isEmpty(send.getAppPayRequest())) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(send.getAppPayRequest());
                                                // For this flow the payment data is a JSON object,
                                                // and only its "tn" field is passed to startPay.
                                                str = jsonObject.getString("tn");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                str = "空";
                                            }
                                        }
                                    }
                                    // serverMode is passed to UPPayAssistEx.startPay as given.
                                    String serverMode = "00";
                                    UPPayAssistEx.startPay(ShoppingOrderActivity.this, null, null, str, serverMode);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ShoppingOrderPaymentBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(orderNo)) {
            if (isPaymet == 1 || isPaymet == 2) {
                //在银联中查询订单
                initOrderQuery(orderNo, money, isPaymet);
                orderNo = null;
            }
        }
    }

    /**
     * Reads the reply as a raw string parsed by Gson into BaseResponse. Code 200 opens the success
     * screen with the paid amount and closes this one. Code 300 cancels the order in flow 1 and
     * keeps this screen open; in other flows it opens the failure screen with amount 0. Any other
     * code does nothing.
     */
    private void initOrderQuery(String orderNo, double money, int isPaymet) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<String>get("https://test.mall.example//cy/mobile/front/order/query")//
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                        if (baseResponse != null && baseResponse.getCode() == 200) {
                            PaymentResultsActivity.open(ShoppingOrderActivity.this, true, money, 1, orderNo);
                            removeActivity();
                        } else if (baseResponse != null && baseResponse.getCode() == 300) {
                            if (isPaymet == 1) {
                                orderCancle(orderNo);
                            } else {
                                PaymentResultsActivity.open(ShoppingOrderActivity.this, false, 0, 1, orderNo);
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
     * 取消订单
     */
    public void orderCancle(String orderNo) {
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
        OkGo.<BaseResponse<Void>>post("https://test.mall.example//cy/mobile/front/order/cancel")//
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//
                .upRequestBody(body)
                .execute(new DialogCallback<BaseResponse<Void>>(this) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success") || str.equalsIgnoreCase("fail") || str.equalsIgnoreCase("cancel")) {
            if (!TextUtils.isEmpty(orderNo)) {
                if (isPaymet == 3) {
                    //在银联中查询订单
                    initOrderQuery(orderNo, money, isPaymet);
                    orderNo = null;
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then builds the groups inside an Observable composed with
     * RxUtil.rxSchedulerHelper. The dialog is dismissed in initCoupon's onNext.
     */
    private void initDate() {
        try {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {

        }
        Observable.create(new ObservableOnSubscribe<List<ShoppingOrderBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ShoppingOrderBean>> emitter) throws Exception {
                // Each key's group is built in one pass, and strings, coundIds and orderList are
                // all appended in that same pass, so their indexes stay aligned even though
                // HashMap order is unspecified.
                Map<String, List<ShoppingBean>> groupList = groupList(shoppingBeans);
                for (String mapKey : groupList.keySet()) {
                    String proType = "";
                    double iAll = 0;
                    // Cleared for each group so that group's joined ids contain only its own cart
                    // lines.
                    poIdList.clear();
                    for (int j = 0; j < groupList.get(mapKey).size(); j++) {
                        // Every item in a group has this product type id, so the type name comes
                        // from the group's last item.
                        if (mapKey.equals(groupList.get(mapKey).get(j).getProductTypeId())) {
                            proType = groupList.get(mapKey).get(j).getProduct().getProductTypeName();
                        }
                        poIdList.add(groupList.get(mapKey).get(j).getId());
                        // Group subtotal is the sum of price times count. For example, 2 × 25 plus
                        // 1 × 40 gives 90.
                        iAll += DoubleOperationUtils.mul(groupList.get(mapKey).get(j).getActualPrice(), groupList.get(mapKey).get(j).getProductNum());
                    }
                    strings.add(String.join(",", poIdList));
                    // Empty placeholder per group so that later set(i, ...) calls in initCoupon
                    // and handleUnHandleMessage have an index to replace.
                    coundIds.add(new ArrayList<ShoppingCouponBean>());
                    totalPrice += iAll;
                    orderList.add(new ShoppingOrderBean(mapKey, proType, groupList.get(mapKey), iAll));
                }
                emitter.onNext(orderList);
                emitter.onComplete();
            }
        }).compose(RxUtil.rxSchedulerHelper()).subscribe(new io.reactivex.Observer<List<ShoppingOrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ShoppingOrderBean> beans) {
                shoppingOrderAdapter.setGroups(beans);
                // Shows the total before discounts until the coupon reply arrives.
                total_price.setText("共计：￥" + totalPrice);
                // Starts the coupon lookup with the per-group joined ids.
                initDate(strings);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void dismissLoading() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 优惠券
     */
    private void initDate(List<String> strings) {
        if (!NetworkUtils.isAvailable()) {
            dismissLoading();
            return;
        }
        OkGo.<BaseResponse<List<List<ShoppingCouponBean>>>>get("https://test.mall.example//cy/mobile/front/buyerCoupon/toUseCoupon")//
                .tag(this)//
                .params("ids", JSON.toJSON(strings).toString())
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//
                .execute(new JsonCallback<BaseResponse<List<List<ShoppingCouponBean>>>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<List<ShoppingCouponBean>>>> response) {
                        if (response != null && response.body() != null) {
                            initCoupon(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<List<ShoppingCouponBean>>>> response) {
                        super.onError(response);
                        dismissLoading();
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Filters each group's candidate coupons by type and threshold, stores the result in coundIds,
     * and shows the discounted total. Element 0 of each kept list becomes the applied coupon.
     */
    private void initCoupon(List<List<ShoppingCouponBean>> couponBean) {
        Observable.create(new ObservableOnSubscribe<List<List<ShoppingCouponBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<ShoppingCouponBean>>> emitter) throws Exception {
                // couponBean is indexed by group, so it must have an entry for every group in
                // orderList.
                for (int i = 0; orderList != null && orderList.size() > 0 && i < orderList.size(); i++) {
                    List<ShoppingCouponBean> addBeanList = new ArrayList<>();
                    for (int j = 0; couponBean.get(i) != null && couponBean.get(i).size() > 0 && j < couponBean.get(i).size(); j++) {
                        int type = couponBean.get(i).get(j).getType();
                        switch (type) {
                            case 100:
                                //平台
                                int isFlag = 1;
                                for (int k = 0; coundIds != null && coundIds.size() > 0 && k < coundIds.size(); k++) {
                                    if (coundIds.get(k) != null && coundIds.get(k).size() > 0) {
                                        if (couponBean.get(i).get(j).getId().equals(coundIds.get(k).get(0).getId())) {
                                            isFlag = 0;
                                        }
                                    }
                                }
                                if (isFlag != 0) {
                                    if (orderList.get(i) != null && orderList.get(i).getTotalPrice() >= couponBean.get(i).get(j).getFullDecrement()) {
                                        addBeanList.add(couponBean.get(i).get(j));
                                    }
                                }
                                break;

                            case 200:
                                //类别
                                if (orderList.size() > i && orderList.get(i) != null) {
                                    if (orderList.get(i).getProductTypeId().equals(couponBean.get(i).get(j).getProductTypeId()) && orderList.get(i).getTotalPrice() >= couponBean.get(i).get(j).getFullDecrement()) {
                                        addBeanList.add(couponBean.get(i).get(j));
                                    }
                                }
                                break;

                            case 300:
                                //月均
                                for (int k = 0; orderList != null && orderList.size() > i && orderList.get(i) != null && orderList.get(i).getMonthBeans() != null && orderList.get(i).getMonthBeans().size() > 0 && k < orderList.get(i).getMonthBeans().size(); k++) {
                                    if (orderList.get(i).getMonthBeans().get(k).getProductId().equals(couponBean.get(i).get(j).getProductId()) && DoubleOperationUtils.mul(orderList.get(i).getMonthBeans().get(k).getProductNum(), orderList.get(i).getMonthBeans().get(k).getActualPrice()) >= couponBean.get(i).get(j).getFullDecrement()) {
                                        addBeanList.add(couponBean.get(i).get(j));
                                    }
                                }
                                break;
                        }
                    }
                    // Replaces the placeholder; a group with no qualifying coupon keeps an empty
                    // list.
                    coundIds.set(i, addBeanList);
                }
                emitter.onNext(coundIds);
                emitter.onComplete();
            }
        }).compose(RxUtil.rxSchedulerHelper()).subscribe(new io.reactivex.Observer<List<List<ShoppingCouponBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<List<ShoppingCouponBean>> beans) {

                // Same discount sum as in handleUnHandleMessage. For example, totalPrice 150 with
                // applied coupons of 15 and 5 shows 130.
                if (beans != null && beans.size() > 0) {
                    double iAmount = 0;
                    for (int m = 0; beans != null && beans.size() > 0 && m < beans.size(); m++) {
                        if (beans.get(m) != null && beans.get(m).size() > 0) {
                            iAmount = DoubleOperationUtils.add(iAmount, beans.get(m).get(0).getPreferentialPrice());
                        }
                    }
                    total_price.setText("共计：￥" + DoubleOperationUtils.sub(totalPrice, iAmount));
                    shoppingOrderAdapter.setCouponBean(beans);
                }
                // Closes the dialog opened at the start of initDate, even when no coupon list came
                // back.
                dismissLoading();


            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Buckets items by getProductTypeId and keeps input order within each bucket. studentList must
     * not be null, or the enhanced for loop throws.
     */
    public Map<String, List<ShoppingBean>> groupList(List<ShoppingBean> studentList) {
        Map<String, List<ShoppingBean>> map = new HashMap<>();
        for (ShoppingBean student : studentList) {
            List<ShoppingBean> list = map.get(student.getProductTypeId());
            if (list == null) {
                list = new ArrayList<>();
                list.add(student);
                map.put(student.getProductTypeId(), list);
            } else {
                list.add(student);
            }
        }
        return map;
    }

    /**
     * Sets up the grouped list, the coupon chooser opened from each group footer, and the three
     * pay way boxes.
     */
    private void initView() {
        shoppingOrderAdapter = new ShoppingOrderAdapter(this, orderList);
        recycler_view.setAdapter(shoppingOrderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setFocusable(false);

        // Opens the coupon chooser for one group with that group's joined cart ids, its total, all
        // of coundIds, the group index and its items. A choice is written back by
        // handleUnHandleMessage case 1 at the event's map key.
        shoppingOrderAdapter.setOnFooterClickListener(new GroupedRecyclerViewAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // These shared lists are cleared first so only the clicked group's data is passed.
                listIds.clear();
                listId.clear();
                shoppingBeanList.clear();
                for (int i = 0; i < orderList.get(groupPosition).getMonthBeans().size(); i++) {
                    listId.add(orderList.get(groupPosition).getMonthBeans().get(i).getId());
                }
                shoppingBeanList.addAll(orderList.get(groupPosition).getMonthBeans());
                // listIds holds a single entry: the clicked group's ids joined by commas.
                listIds.add(String.join(",", listId));
                OrderCouponActivity.open(ShoppingOrderActivity.this, listIds, orderList.get(groupPosition).getTotalPrice(), coundIds, groupPosition, shoppingBeanList);


            }
        });

        shoppingOrderAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

            }
        });

        // The three boxes act as a radio group. Checking one sets payWayId and unchecks the other
        // two, whose listeners see a box still checked and do nothing. Unchecking the only checked
        // box checks it again, so exactly one stays selected.
        pay_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWayId = 200;
                    wx_select.setChecked(!isChecked);
                    un_select.setChecked(!isChecked);
                } else {
                    if (!un_select.isChecked() && !wx_select.isChecked()) {
                        pay_select.setChecked(true);
                    }
                }
            }
        });

        wx_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWayId = 100;
                    pay_select.setChecked(!isChecked);
                    un_select.setChecked(!isChecked);
                } else {
                    if (!pay_select.isChecked() && !un_select.isChecked()) {
                        wx_select.setChecked(true);
                    }

                }
            }
        });

        un_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWayId = 300;
                    wx_select.setChecked(!isChecked);
                    pay_select.setChecked(!isChecked);
                } else {
                    if (!wx_select.isChecked() && !pay_select.isChecked()) {
                        un_select.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh and load-more are both turned off; the layout is only a scrolling container
     * here.
     */
    private void intiRefresh() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Starts this screen with the cart items. The list and its ShoppingBean items must be
     * Serializable, or the cast or putExtra will fail.
     */
    public static void oper(Context context, List<ShoppingBean> shoppingBeans) {
        Intent intent = new Intent(context, ShoppingOrderActivity.class);
        intent.putExtra("shoppingBeans", (Serializable) shoppingBeans);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_shopping_order;
    }
}
