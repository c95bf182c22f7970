/*
 * Shows a paged list of the user's orders, filtered by the status passed to newInstance, and
 * handles the actions on each order. initRefeList empties the shared list and sets page to 1, then
 * initGetData fetches one page and appends it to the list the adapter displays. Pull-to-refresh,
 * load-more, the retry button, update() and the login and evaluate events all lead into these two
 * methods. To pay an order, initOrderInfor calls showPayDialog, which stores orderNo, money and
 * isPaymet in fields. When a MyAllOrderEvent reports that payment has returned,
 * handleAllOrderEvent uses those fields once to call initOrderQuery. Confirming receipt and
 * cancelling each post JSON and reload the list when the code is 200.
 */
package com.jl.shoppingmall.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.EvaluateActivity;
import com.jl.shoppingmall.activity.EvaluateDataListActivity;
import com.jl.shoppingmall.activity.OrderDataActivity;
import com.jl.shoppingmall.activity.PaymentResultsActivity;
import com.jl.shoppingmall.activity.RefundDateActivity;
import com.jl.shoppingmall.adapter.MyAllOrderAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.bean.PaidOrderBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.StringDialogCallback;
import com.jl.shoppingmall.dialog.PaymentOptionsDialog;
import com.jl.shoppingmall.event.EvaluateEvent;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MyAllOrderEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.unionpay.UPPayAssistEx;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//全部订单
public class MyAllOrderFragment extends BaseFragment {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;

    private MyAllOrderAdapter myAllOrderAdapter;
    /**
     * The same list instance is handed to the adapter in initView. initRefeList clears it rather
     * than replacing it, and onSuccess appends to it.
     */
    private List<MyAllOrderBean.ContentBean> myAllOrderBeans;
    /**
     * Page numbers start at 1. Refresh resets it to 1, load-more increments it, and a failed
     * request decrements it only while it is above 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * A value of 0 means no filter: initGetData then leaves the orderStatus query parameter off
     * the URL.
     */
    private int orderStatus;//订单状态
    /**
     * The order being paid: showPayDialog sets money and orderNo, and the dialog click sets
     * isPaymet. handleAllOrderEvent reads all three and sets orderNo to null once it has queried.
     */
    private double money;
    private String orderNo;
    /**
     * 1 and 2 mark the two UnifyPay channels and 3 marks UnionPay; it decides which
     * MyAllOrderEvent type may start a status query.
     */
    private int isPaymet;

    /**
     * The status goes into the arguments Bundle because initData reads it back from there. For
     * example, newInstance(0) lists every order.
     */
    public static MyAllOrderFragment newInstance(int orderStatus) {
        MyAllOrderFragment allOrderFragment = new MyAllOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        allOrderFragment.setArguments(args);
        return allOrderFragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_my_all_order;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        orderStatus = getArguments().getInt("orderStatus");
        initView();
        // This only builds the list and wires the listeners. The first fetch comes later, through
        // update() or an event calling initRefeList.
        initLoadRefresh();
    }

    @Override
    protected void update() {
        super.update();
        // Each update reloads from page 1 and drops the rows already loaded.
        initRefeList();
    }

    //登录后请求订单信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only login events of type 0 count, and only while this fragment reports itself visible
        // to the user.
        if (event.getType() == 0 && getUserVisibleHint()) {
            initRefeList();
        }
    }

    //评价后请求订单信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvaluateEvent(EvaluateEvent event) {
        if (event.getType() == 0)
            initRefeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initLoadRefresh() {
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back in onError, so a failed
                // load-more retries the same page on the next attempt.
                page++;
                initGetData();
            }
        });
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRefeList();
            }
        });
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Repeated taps within isFastClick's window are ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_network:
                initRefeList();
                break;
        }
    }

    private void initGetData() {
        String url;
        // When offline, the network view is shown and no request is sent.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        }
        network.setVisibility(View.GONE);
        empty_view.setVisibility(View.GONE);
        // Example: orderStatus 0 requests page/all, while orderStatus 400 appends
        // ?orderStatus=400. page, pageSize, isApp and identity are added as further parameters.
        if (orderStatus == 0) {
            url = "https://test.mall.example//cy/mobile/front/order/page/all";
        } else {
            url = "https://test.mall.example//cy/mobile/front/order/page/all?orderStatus=" + orderStatus;
        }
        // Tagging with this lets OkGo cancel the request by tag.
        OkGo.<BaseResponse<MyAllOrderBean>>get(url)
                .tag(this)
                .params("page", page)
                .params("isApp", true)
                .params("pageSize", pageSize)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<MyAllOrderBean>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseResponse<MyAllOrderBean>> response) {
                        // If content is null, the list is left unchanged, but the spinners are
                        // still stopped below.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getContent() != null) {

                            if (refreshLayout != null)
                                refreshLayout.setEnableLoadMore(true);
                            // New rows are appended after the earlier pages. Refresh does not
                            // duplicate rows because initRefeList empties the list before page 1
                            // is fetched.
                            myAllOrderBeans.addAll(response.body().getData().getContent());
                            myAllOrderAdapter.setGroups(myAllOrderBeans);
                        }
                        //数据为空显示
                        if (page == 1 && myAllOrderBeans.size() <= 0) {
                            myAllOrderBeans.clear();
                            myAllOrderAdapter.setGroups(myAllOrderBeans);
                            empty_view.setVisibility(View.VISIBLE);
                            if (refreshLayout != null)
                                refreshLayout.setEnableLoadMore(false);
                        }
                        // Both spinners are stopped, because this callback serves refresh and
                        // load-more alike.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyAllOrderBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        // This undoes onLoadMore's increment. On page 1 there is nothing to undo,
                        // so page stays at 1.
                        if (page > 1)
                            page--;
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    //订单刷新
    private void initRefeList() {
        // The list is created on first use and cleared after that, so the adapter's reference
        // stays valid.
        if (myAllOrderBeans != null) {
            myAllOrderBeans.clear();
        } else {
            myAllOrderBeans = new ArrayList<>();
        }
        page = 1;
        initGetData();
    }

    //支付返回后查询订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAllOrderEvent(MyAllOrderEvent event) {
        // Type 0 carries a UnionPay result string and type 1 signals a UnifyPay return. Each type
        // is accepted only for the channel recorded in isPaymet.
        switch (event.getType()) {
            case 0:
                String msg = event.getPayResult();
                if (msg.equalsIgnoreCase("success") ||
                        msg.equalsIgnoreCase("fail") ||
                        msg.equalsIgnoreCase("cancel")) {
                    // Setting orderNo to null after the query makes any later duplicate event do
                    // nothing. An unrecognised result string also does nothing.
                    if (!TextUtils.isEmpty(orderNo) && isPaymet == 3) {
                        initOrderQuery(orderNo, money);
                        orderNo = null;
                    }
                }
                break;
            case 1:
                // Accepted only after a UnifyPay channel (isPaymet 1 or 2) was launched.
                if (!TextUtils.isEmpty(orderNo) && (isPaymet == 1 || isPaymet == 2)) {
                    initOrderQuery(orderNo, money);
                    orderNo = null;
                }
                break;
        }
    }


    @Override
    public void initImmersionBar() {
    }

    private void initView() {
        myAllOrderBeans = new ArrayList<>();

        myAllOrderAdapter = new MyAllOrderAdapter(getActivity(), myAllOrderBeans);
        recyclerView.setAdapter(myAllOrderAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list scrolls together with its parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        myAllOrderAdapter.setmItemClickListener(new MyAllOrderAdapter.OnItemSubClickListener() {
            @Override
            public void onRightClickListener(View view, MyAllOrderBean.ContentBean allOrderBean, int status) {
                if (isFastClick()) return;
                // The right button's action depends on the order's status code. 100 starts
                // payment, 400 to 700 confirm receipt, and 800 opens evaluation; any other code
                // does nothing.
                switch (status) {
                    case 100:
                        initOrderInfor(allOrderBean.getOrderNo(), allOrderBean.getPayableFee());
                        break;
                    case 400:
                    case 500:
                    case 600:
                    case 700:
                        initReceiving(allOrderBean.getOrderNo());
                        break;
                    case 800:
                        EvaluateActivity.open(getActivity(), allOrderBean.getOrderNo());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLeftClickListener(View view, MyAllOrderBean.ContentBean allOrderBean, int status) {
                if (isFastClick()) return;
                // The left button opens the evaluation list for status 800 and the refund screen
                // for status 300.
                switch (status) {
                    case 800:
                        EvaluateDataListActivity.open(getActivity(), allOrderBean.getOrderNo());
                        break;
                    case 300:
                        RefundDateActivity.open(getActivity(), allOrderBean);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPopClickListener(View view, MyAllOrderBean.ContentBean allOrderBean, int status) {
                // The popup menu is built from the order's status; see showRightAction.
                showRightAction(view, status, allOrderBean);
            }

        });
        myAllOrderAdapter.setOnItemDetaClickListener(new MyAllOrderAdapter.OnItemDetaClickListener() {
            @Override
            public void onDataClickListener(View view, MyAllOrderBean.ContentBean allOrderBean, int status) {
                // Tapping any row opens the order's detail screen, whatever its status.
                OrderDataActivity.open(getActivity(), allOrderBean.getOrderNo());
            }
        });
    }

    //确认收货
    private void initReceiving(String orderNo) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // The request body is JSON containing only orderNo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
        OkGo.<BaseResponse<Void>>post("https://test.mall.example//cy/mobile/front/order/order/confirm/receipt")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody)
                .execute(new DialogCallback<BaseResponse<Void>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {
                        // The list reloads only when the code is 200, but the server message is
                        // shown as a toast whenever there is a body.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                initRefeList();
                            }
                        }
                        if (response.body() != null) {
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

    //查询订单支付信息
    private void initOrderInfor(String orderNo, double money) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<PaidOrderBean>>get("https://test.mall.example//cy/mobile/front/order/query/note")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<PaidOrderBean>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseResponse<PaidOrderBean>> response) {
                        PaidOrderBean paidOrderBean = response.body().getData();
                        if (paidOrderBean == null) {
                            return;
                        }
                        // For an overdue order, the user sees a toast and the list reloads; no
                        // payment dialog opens.
                        if (paidOrderBean.isIsOverdue()) {//是否超时未支付
                            ToastUtils.show("当前订单超时未支付，已失效！");
                            initRefeList();
                            return;
                        }
                        // The amount is the payableFee taken from the list row, while orderNo,
                        // note and channel come from this response.
                        showPayDialog(money, paidOrderBean.getOrderNo(), paidOrderBean.getPayNote(), paidOrderBean.getPayWay());
                    }

                    @Override
                    public void onError(Response<BaseResponse<PaidOrderBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    //显示支付方式
    private void showPayDialog(double money, String orderNo, String payNote, int payWayId) {
        // These are saved before the dialog opens so handleAllOrderEvent can query the order once
        // the payment app returns.
        this.money = money;
        this.orderNo = orderNo;
        PaymentOptionsDialog paymentOptionsDialog =
                PaymentOptionsDialog.newInstance(money, payNote, payWayId);
        paymentOptionsDialog.setOutCancel(false);
        paymentOptionsDialog.onClickListener(new PaymentOptionsDialog.OnClickListener() {
            @Override
            public void onClick(String payData) {
                // The channel is taken from the server's payWayId, and payData comes from the
                // dialog.
                switch (payWayId) {
                    case 100://微信支付
                        // isPaymet is set before the payment app starts, so the returning event
                        // can be matched to this channel.
                        isPaymet = 1;
                        UnifyPayRequest msg = new UnifyPayRequest();
                        msg.payChannel = "01";
                        msg.payData = payData;
                        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
                        break;
                    case 200://支付宝支付
                        isPaymet = 2;
                        UnifyPayRequest msg1 = new UnifyPayRequest();
                        msg1.payChannel = "02";
                        msg1.payData = payData;
                        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg1);
                        break;
                    case 300://银联支付
                        isPaymet = 3;
                        // If payData is not JSON or has no tn string, s keeps its initial value
                        // and that value is passed to startPay.
                        String s = "空";
                        try {
                            JSONObject jsonObject = new JSONObject(payData);
                            s = jsonObject.getString("tn");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UPPayAssistEx.startPay(getActivity(), null, null, s, "00");
                        break;
                    default:
                        break;
                }
                // dismissAllowingStateLoss avoids a state-loss exception if state was already
                // saved while the payment app launched.
                if (paymentOptionsDialog != null) {
                    paymentOptionsDialog.dismissAllowingStateLoss();
                }

            }

            @Override
            public void onBack() {
                if (paymentOptionsDialog != null) {
                    paymentOptionsDialog.dismissAllowingStateLoss();
                }
            }
        });
        // The dialog was made non-cancellable above, so it closes only through onClick or onBack.
        paymentOptionsDialog.show(getFragmentManager());
    }

    //查询订单状态
    private void initOrderQuery(String orderNo, double money) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // The response is fetched as a raw string and parsed here with Gson into a plain
        // BaseResponse, so only the code is read.
        OkGo.<String>get("https://test.mall.example//cy/mobile/front/order/query")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("orderNo", orderNo)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                        // Code 200 opens the success screen with the amount, and code 300 opens
                        // the failure screen with 0. Any other code, or a null parse, shows
                        // nothing.
                        if (baseResponse != null && baseResponse.getCode() == 200) {
                            PaymentResultsActivity.open(getActivity(), true, money, 3, orderNo);
                        } else if (baseResponse != null && baseResponse.getCode() == 300) {
                            PaymentResultsActivity.open(getActivity(), false, 0, 3, orderNo);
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
     * orderPos holds the order's status code, not a list position.
     */
    private void showRightAction(View view, final int orderPos, final MyAllOrderBean.ContentBean supervisionBean) {

        EasyPopup mRightPop = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_agenda_task_pop)
                .setAnimationStyle(R.style.filter_anim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.0f)
                .apply();

        final TextView memo_share = mRightPop.findViewById(R.id.tv_cancel);
        // Only statuses 100 and 400 get new text; any other status keeps the label from the
        // layout.
        switch (orderPos) {
            case 100:
                memo_share.setText("取消订单");
                break;
            case 400:
                memo_share.setText("退货退款");
                break;
        }
        memo_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (orderPos) {
                    case 100:
                        // Cancelling sends the request and closes the popup; the list reloads only
                        // if the server answers with code 200.
                        orderCancle(supervisionBean);
                        mRightPop.dismiss();
                        break;
                    case 400:
                        memo_share.setText("退货退款");
                        mRightPop.dismiss();
                        break;
                }
            }
        });
        // The popup drops down below the anchor view, offset by 2 and 4 pixels.
        mRightPop.showAsDropDown(view, 2, 4);
    }

    //取消订单
    public void orderCancle(final MyAllOrderBean.ContentBean supervisionBean) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike confirm receipt, the cancel body also carries the buyer identity.
            jsonObject.put("orderNo", supervisionBean.getOrderNo());
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
        OkGo.<BaseResponse<Void>>post("https://test.mall.example//cy/mobile/front/order/cancel")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody)
                .execute(new DialogCallback<BaseResponse<Void>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {
                        // The server message is shown whatever the code, and the list reloads only
                        // on code 200.
                        if (response.body() != null) {
                            ToastUtils.show(response.body().getMsg());
                            if (response.body().getCode() == 200) {
                                initRefeList();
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
}
