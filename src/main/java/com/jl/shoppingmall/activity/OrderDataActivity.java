/*
 * Shows one order's details fetched by order number and, for an unpaid order, carries payment
 * through to a result screen. init(Bundle) reads the orderNo extra, sets up an empty list adapter,
 * then requests the order. On success the data is kept in contentBean and initView fills the
 * receiver, status, price and payment fields. Tapping the pay button on a status-100 order fetches
 * a payment note, opens PaymentOptionsDialog and hands the returned data to either the unified pay
 * plugin or the UnionPay assistant. When control comes back through onRestart or onActivityResult
 * (chosen by isPaymet), initOrderQuery checks the order, opens PaymentResultsActivity and calls
 * removeActivity.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.OrderDataAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.bean.PaidOrderBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.StringDialogCallback;
import com.jl.shoppingmall.dialog.PaymentOptionsDialog;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDataActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_name)
    TextView tv_Name;
    @BindView(R.id.phone_number)
    TextView tv_phone;
    @BindView(R.id.order_address)
    TextView tv_address;
    @BindView(R.id.total_pric)
    TextView totalPric;
    @BindView(R.id.order_freight)
    TextView orderFreight;
    @BindView(R.id.order_coupon)
    TextView orderCoupon;
    @BindView(R.id.order_integral)
    TextView orderIntegral;
    @BindView(R.id.payment_method)
    TextView paymentMethod;
    @BindView(R.id.actual_payment)
    TextView actualPayment;
    @BindView(R.id.order_number)
    TextView ordeNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.deliver_time)
    TextView deliverTime;
    @BindView(R.id.shopp_number)
    TextView shoppName;
    @BindView(R.id.tepc)
    TextView tepc;
    @BindView(R.id.case_money)
    TextView tepcBotton;
    @BindView(R.id.ll_order)
    LinearLayout linearLayout;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.title)
    View title;

    private OrderDataAdapter orderDataAdapter;

    /**
     * Backing list passed to the adapter in initRecyclerView. Each later load clears and refills
     * this same instance, so it must exist before intiDate runs.
     */
    private List<MyAllOrderBean.ContentBean.OrderDetailsBean> orderDetailsBeans;

    /**
     * Last order loaded from the server. It stays null until the first successful response, and
     * onViewClick checks it before allowing payment.
     */
    private MyAllOrderBean.ContentBean contentBean;

    /**
     * Order number from the launching intent. onRestart and onActivityResult set it to null after
     * starting the status query, so a second return to the screen does not query again.
     */
    private String orderNo;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_order_data;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(false, title);
        UtilsCommonTitle.initCommonTitles(this, "订单详情", true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Read before intiDate, which sends it as the orderNo parameter; a missing extra leaves it
        // null.
        orderNo = getIntent().getStringExtra("orderNo");
        // The list and adapter must be created first, because the load's onSuccess clears and
        // refills orderDetailsBeans.
        initRecyclerView();
        intiDate();
    }

    /**
     * 初始化数据
     */
    private void intiDate() {
        // With no network the request is skipped silently, and the screen keeps its empty views.
        if (!NetworkUtils.isAvailable()) return;
        OkGo.<BaseResponse<MyAllOrderBean.ContentBean>>get("https://test.mall.example//cy/mobile/front/orderDetail/findAll")
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<MyAllOrderBean.ContentBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyAllOrderBean.ContentBean>> response) {
                        // A missing body or data ends the callback without touching contentBean,
                        // so the earlier value (or null) remains.
                        if (response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        contentBean = response.body().getData();
                        // Clearing first keeps a repeated load from appending duplicate rows; the
                        // refilled list is then passed to the adapter again.
                        orderDetailsBeans.clear();
                        orderDetailsBeans.addAll(contentBean.getOrderDetails());
                        orderDataAdapter.setOrderActivity(contentBean.getOrderActivity());
                        orderDataAdapter.setDataList(orderDetailsBeans);
                        initView();
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyAllOrderBean.ContentBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        orderDetailsBeans = new ArrayList<>();
        orderDataAdapter = new OrderDataAdapter();
        orderDataAdapter.setDataList(orderDetailsBeans);
        recyclerView.setAdapter(orderDataAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置 RecyclerView 布局方式为纵向布局
        recyclerView.setLayoutManager(linearLayoutManager);
        // Focus and nested scrolling are turned off so the list does not take focus or scroll on
        // its own, leaving scrolling to the surrounding container.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 数据设置
     */

    private void initView() {
        // Null or empty receiver fields are shown as an empty string instead of the text "null".
        tv_Name.setText(TextUtils.isEmpty(contentBean.getReceiverName()) ? "" : contentBean.getReceiverName());
        tv_phone.setText(TextUtils.isEmpty(contentBean.getReceiverPhone()) ? "" : contentBean.getReceiverPhone());
        tv_address.setText(TextUtils.isEmpty(contentBean.getDetailAddress()) ? "" : contentBean.getDetailAddress());
        shoppName.setText(!TextUtils.isEmpty(contentBean.getOrderNo()) ? contentBean.getOrderNo() : "");
        int orderStatus = contentBean.getOrderStatus();
        // Each status code sets the title, the status label and the bottom button. 100 sets the
        // pay text without hiding the button and hides linearLayout. Every other listed code hides
        // the button and shows linearLayout. 800 sets no title, and unlisted codes change nothing,
        // leaving whatever the layout already shows.
        switch (orderStatus) {
            case 100:
                orderTitle.setText("订单待付款");
                tepc.setText("待付款");
                tepcBotton.setText("立即付款");
                linearLayout.setVisibility(View.GONE);
                break;
            case 200:
                orderTitle.setText("订单已取消");
                tepc.setText("已取消");
                tepcBotton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case 300:
                orderTitle.setText("订单待发货");
                tepc.setText("待发货");
                tepcBotton.setText("申请退货");
                tepcBotton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            // Statuses 400, 500, 600 and 700 share the awaiting-receipt labels.
            case 400:
            case 500:
            case 600:
            case 700:
                orderTitle.setText("订单待收货");
                tepc.setText("待收货");
                tepcBotton.setText("确认收货");
                tepcBotton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case 800:
                tepc.setText("已完成");
                tepcBotton.setText("申请售后");
                tepcBotton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case 900:
                orderTitle.setText("订单已退货");
                tepc.setText("已退货");
                tepcBotton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
        }
        orderFreight.setText("￥ " + String.valueOf(contentBean.getDeliverFee()));
        orderCoupon.setText("- ￥" + String.valueOf(contentBean.getPreferentialFee()));
        // For activity values 100 and 200 the total is rebuilt as payable fee plus discount. For
        // example, payable 90.0 and discount 10.0 show "￥ 100.0". Otherwise the server's total
        // price is shown.
        if (contentBean.getOrderActivity() == 100 || contentBean.getOrderActivity() == 200) {
            totalPric.setText("￥ " + (contentBean.getPayableFee() + contentBean.getPreferentialFee()));
        } else {
            totalPric.setText("￥ " + String.valueOf(contentBean.getTotalPrice()));
        }
        int payWay = contentBean.getPayWay();
        // Unlisted pay-way codes leave the payment method text as it was.
        switch (payWay) {
            case 100:
                paymentMethod.setText("微信");
                break;
            case 200:
                paymentMethod.setText("支付宝");
                break;
            case 300:
                paymentMethod.setText("银联");
                break;
        }
        actualPayment.setText("￥" + contentBean.getPayableFee());
        ordeNumber.setText(contentBean.getOrderNo());
        orderTime.setText(contentBean.getCreateTime());
        deliverTime.setText(contentBean.getExpectedDeliveryTime());

        // The returned-gold deduction is shown only when the gold flag equals 1; any other value
        // shows zero.
        if (contentBean.getGold() == 1) {
            orderIntegral.setText("- ￥" + contentBean.getReturnGold());
        } else {
            orderIntegral.setText("- ￥0.0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.case_money, R.id.ll_address})
    public void onViewClick(View v) {
        // Rapid repeat taps are dropped before any other check.
        if (isFastClick()) return;
        if (v.getId() == R.id.case_money) {
            // Only a loaded order with status 100 can start payment. Taps on ll_address also
            // arrive here, but no branch handles them.
            if (contentBean == null || contentBean.getOrderStatus() != 100) return;
            initOrderInfor(contentBean.getOrderNo(), contentBean.getPayableFee());
        }
    }

    /**
     * Asks the server for the payment note of orderNo. Unless the order is marked overdue, it
     * opens the payment dialog for money_.
     */
    private void initOrderInfor(String orderNo, double money_) {
        if (!NetworkUtils.isAvailable()) return;
        OkGo.<BaseResponse<PaidOrderBean>>get("https://test.mall.example//cy/mobile/front/order/query/note")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<PaidOrderBean>>(OrderDataActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PaidOrderBean>> response) {
                        PaidOrderBean result = response.body().getData();
                        if (result == null) return;
                        // An overdue order gets a toast, and no dialog opens.
                        if (result.isIsOverdue()) {
                            ToastUtils.show("当前订单超时未支付，已失效！");
                            return;
                        }
                        showPayDialog(money_, result.getPayNote(), result.getPayWay());
                    }

                    @Override
                    public void onError(Response<BaseResponse<PaidOrderBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Amount remembered from showPayDialog so the later status query can forward it to the result
     * screen.
     */
    private double money;

    /**
     * Set when a channel is launched in showPayDialog. onRestart reacts to 1 and 2,
     * onActivityResult reacts to 3, and 0 means no payment has started.
     */
    private int isPaymet;//1:支付宝，2:微信，3:银联

    /**
     * 付款
     *
     * @param money_     订单金额
     * @param payNote    支付签名
     * @param payWayId   支付方式
     */
    private void showPayDialog(double money_, String payNote, int payWayId) {
        // Stored before the dialog opens because the payment app returns control later through
        // onRestart or onActivityResult, not through this call.
        money = money_;
        PaymentOptionsDialog paymentOptionsDialog = PaymentOptionsDialog.newInstance(money_, payNote, payWayId);
        paymentOptionsDialog.onClickListener(new PaymentOptionsDialog.OnClickListener() {
            @Override
            public void onClick(String payData) {
                // Branches on the payWayId received from the server, not on anything chosen in the
                // dialog. 100 and 200 go through UnifyPayPlugin with different channel codes, and
                // 300 goes through UPPayAssistEx.
                switch (payWayId) {
                    case 100:
                        isPaymet = 1;
                        UnifyPayRequest request_ = new UnifyPayRequest();
                        request_.payChannel = "01";
                        request_.payData = payData;
                        UnifyPayPlugin.getInstance(OrderDataActivity.this).sendPayRequest(request_);
                        break;
                    case 200:
                        isPaymet = 2;
                        UnifyPayRequest request1 = new UnifyPayRequest();
                        request1.payChannel = "02";
                        request1.payData = payData;
                        UnifyPayPlugin.getInstance(OrderDataActivity.this).sendPayRequest(request1);
                        break;
                    case 300:
                        isPaymet = 3;
                        String tn;
                        try {
                            // For 300, payData is parsed as JSON and its tn field is passed to
                            // startPay. On a parse error a fixed literal is used instead.
                            JSONObject jsonObject = new JSONObject(payData);
                            tn = jsonObject.getString("tn");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tn = "空";
                        }
                        UPPayAssistEx.startPay(OrderDataActivity.this, null, null, tn, "00");
                        break;
                }
            }

            @Override
            public void onBack() {
                if (paymentOptionsDialog != null) {
                    // dismissAllowingStateLoss lets the dialog close even after the activity's
                    // state has been saved.
                    paymentOptionsDialog.dismissAllowingStateLoss();
                }
            }
        });
        paymentOptionsDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A null orderNo means the query already ran, since it is cleared below, so a later return
        // to the screen does nothing.
        if (TextUtils.isEmpty(orderNo)) return;
        if (isPaymet == 1 || isPaymet == 2) {
            // 支付宝,微信 支付方式通道
            initOrderQuery(orderNo, money);
            orderNo = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only the pay_result extra is read. success, fail and cancel all start the same status
        // query, and the server's answer decides which result screen appears.
        String str = data.getExtras().getString("pay_result");
        if ((str.equalsIgnoreCase("success") || str.equalsIgnoreCase("fail") || str.equalsIgnoreCase("cancel"))
                && !TextUtils.isEmpty(orderNo) && isPaymet == 3) {
            //银联支付通道
            initOrderQuery(orderNo, money);
            orderNo = null;
        }
    }

    /**
     * Checks the order's payment status. Code 200 opens a success screen with money, and 300 opens
     * a failure screen with 0; both pass 2 as isInterface. removeActivity is called after every
     * successful response, whatever the code.
     */
    private void initOrderQuery(String orderNo, double money) {
        if (!NetworkUtils.isAvailable()) return;
        OkGo.<String>get("https://test.mall.example//cy/mobile/front/order/query")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new StringDialogCallback(OrderDataActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw string is parsed with Gson into the untyped BaseResponse, and
                        // only its code is read.
                        BaseResponse baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                        if (baseResponse != null && baseResponse.getCode() == 200) {
                            PaymentResultsActivity.open(OrderDataActivity.this, true, money, 2, orderNo);
                        } else if (baseResponse != null && baseResponse.getCode() == 300) {
                            PaymentResultsActivity.open(OrderDataActivity.this, false, 0, 2, orderNo);
                        }
                        removeActivity();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Starts the screen for one order; the number travels as the orderNo extra that init(Bundle)
     * reads.
     */
    public static void open(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDataActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

}
