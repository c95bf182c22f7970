/*
 * Lists the coupons usable on part of an order and hands the user's choice back through the
 * EventBus. open packs the item ids, the order amount, a nested coupon list, the cart items and
 * mapKey into the intent. init unpacks them, builds the list and then fetches coupons from the
 * server. Tapping a coupon runs initCoupon, which checks the coupon's spending threshold. When the
 * threshold is met, it posts an OrderEvent carrying the coupon and mapKey and closes the screen. A
 * LoginEvent of type 0 reloads the list.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.OrderCouponAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.ShoppingBean;
import com.jl.shoppingmall.bean.ShoppingCouponBean;
import com.jl.shoppingmall.bean.ShoppingOrderBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.OrderEvent;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCouponActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OrderCouponAdapter orderCouponAdapter;
    private List<ShoppingCouponBean> couponBeans;

    @BindView(R.id.network)
    View network;
    private List<String> listId;
    @BindView(R.id.ivsiDate)
    View ivsiDate;
    @BindView(R.id.title)
    View title;
    /**
     * Order amount received from the caller, compared against the thresholds of type 100 and 200
     * coupons.
     */
    private double money;
    private List<List<ShoppingCouponBean>> couponId = new ArrayList<>();
    private List<ShoppingBean> shoppingBeanList = new ArrayList<>();
    private ShoppingOrderBean orderBean;
    /**
     * Passed unchanged to the adapter and to every posted OrderEvent; this screen does nothing
     * else with it.
     */
    private int mapKey;

    @Override
    protected void init() {
        super.init();
        setBarColor(true,title);

        // Registered here and unregistered in onDestroy, so LoginEvent only reaches this screen
        // while it is alive.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "优惠券", true);
        listId = getIntent().getStringArrayListExtra("listId");
        money = getIntent().getDoubleExtra("money", 0.00d);
        // A missing extra leaves these lists null. The adapter receives couponId as it is, and
        // initCoupon checks shoppingBeanList for null before looping.
        couponId = (List<List<ShoppingCouponBean>>) getIntent().getSerializableExtra("couponId");
        shoppingBeanList = (List<ShoppingBean>) getIntent().getSerializableExtra("shoppingBeanList");
        mapKey = getIntent().getIntExtra("mapKey", 0);
        // initView has to run first, because the fetch callback writes into the couponBeans list
        // and the adapter that it creates.
        initView();
        initDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            if (isFinishing() || isDestroyed()) {
                return;//判断Activity生命周期防止报错
            }
            initDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initDate() {
        // With no connection, only the no-network view is shown and nothing is requested. Its
        // retry text calls this method again.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
        } else {
            network.setVisibility(View.GONE);
            // The item ids are sent as one JSON array string, together with the buyer identity and
            // the login token as a header.
            OkGo.<BaseResponse<List<List<ShoppingCouponBean>>>>get("https://test.shop.example//cy/mobile/front/buyerCoupon/toUseCoupon")
                    .tag(this)
                    .params("ids", JSON.toJSON(listId).toString())
                    .params("identity", SharedPreferencesUtils.getBuyertyp())
                    .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                    .execute(new DialogCallback<BaseResponse<List<List<ShoppingCouponBean>>>>(this) {
                        @Override
                        public void onSuccess(Response<BaseResponse<List<List<ShoppingCouponBean>>>> response) {
                            // Only the first inner list of the response is shown. A null or empty
                            // result shows the empty view and leaves the previous rows in place.
                            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                ivsiDate.setVisibility(View.GONE);
                                // Clearing and refilling the same list keeps the adapter on one
                                // list instance across reloads.
                                couponBeans.clear();
                                couponBeans.addAll(response.body().getData().get(0));
                                orderCouponAdapter.setDataList(couponBeans);
                            } else {
                                ivsiDate.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponse<List<List<ShoppingCouponBean>>>> response) {
                            super.onError(response);
                            ResponseCodeUtils.handleError(response);
                        }
                    });
        }
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View v) {
        // Taps that come too soon after the last one are dropped, so the list is not fetched
        // twice.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_no_network:
                initDate();
                break;
        }
    }

    private void initView() {

        couponBeans = new ArrayList<>();
        orderCouponAdapter = new OrderCouponAdapter();
        orderCouponAdapter.setCouponId(couponId, mapKey);
        orderCouponAdapter.setDataList(couponBeans);
        recyclerView.setAdapter(orderCouponAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        // The adapter reports a tap with a Bundle holding the coupon's threshold under "money",
        // the coupon bean and the tapped position.
        orderCouponAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View v, Object obj) {
                Bundle bundle = (Bundle) obj;
                double money = bundle.getDouble("money");
                ShoppingCouponBean couponId = (ShoppingCouponBean) bundle.getSerializable("couponId");
                int iPosition = bundle.getInt("iPosition", 0);
                initCoupon(iPosition, money, couponId);

            }
        });
    }

    /**
     * The outcome depends on the type of the coupon at iPosition in the adapter's list. Types 100
     * and 200 compare the threshold with the whole amount, type 300 compares it with the total of
     * the matching cart item, and other types do nothing. Here money is the threshold and
     * this.money is the order amount.
     */
    private void initCoupon(int iPosition, double money, ShoppingCouponBean couponId) {
        boolean mis = false;
        switch (orderCouponAdapter.getListData().get(iPosition).getType()) {
            case 100:
            case 200:
                // For example, a threshold of 50 with an order amount of 80 posts the coupon and
                // closes the screen. A threshold of 100 shows a toast naming 100 instead.
                if (money <= this.money) {
                    EventBus.getDefault().post(new OrderEvent(1, couponId, mapKey));
                    finish();
                } else {
                    ToastUtils.show("满" + money + "可用");
                }
                break;
            case 300:
                // The loop stops at the first matching item that meets the threshold. Each
                // matching item below the threshold shows a toast, and the search continues.
                for (int i = 0; shoppingBeanList != null && shoppingBeanList.size() > 0 && i < shoppingBeanList.size(); i++) {
                    if (shoppingBeanList.get(i).getProductId().equals(couponId.getProductId())) {
                        mis = true;
                        // The item total is selling price times quantity, for example 12.5 × 4 =
                        // 50, so a threshold of 50 is accepted.
                        if (money <= DoubleOperationUtils.mul(shoppingBeanList.get(i).getSellingPrice(), shoppingBeanList.get(i).getProductNum())) {
                            EventBus.getDefault().post(new OrderEvent(1, couponId, mapKey));
                            finish();
                            return;
                        } else {
                            ToastUtils.show("单品满" + money + "可用");
                        }
                    }
                }
                // Shown only when no cart item has the coupon's product id.
                if (!mis)
                    ToastUtils.show("您选择的商品不能使用当前优惠券");
                break;
        }
    }

    /**
     * At runtime, ids must be an ArrayList and both coupon and cart lists must be Serializable, or
     * the casts below throw ClassCastException.
     */
    public static void open(Context context, List<String> ids, double money, List<List<ShoppingCouponBean>> couponId,int mapKey,List<ShoppingBean>shoppingBeans) {
        Intent intent = new Intent(context, OrderCouponActivity.class);
        intent.putStringArrayListExtra("listId", (ArrayList<String>) ids);
        intent.putExtra("couponId", (Serializable) couponId);
        intent.putExtra("shoppingBeanList", (Serializable) shoppingBeans);
        intent.putExtra("money", money);
        intent.putExtra("mapKey", mapKey);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_order_coupon;
    }
}
