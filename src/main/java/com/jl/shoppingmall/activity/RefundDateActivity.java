/*
 * Shows the refund-detail screen for one order passed in the intent: the order number, a return
 * time, the order's line items and a return contact. The contact is first filled from the first
 * address the server returns for the logged-in buyer. It can later be replaced when an OrderEvent
 * of type 0 carrying an address arrives. Both paths write the same three TextViews and addressId.
 * The activity registers with EventBus in init and unregisters in onDestroy, so it only receives
 * events between those two calls.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.RefundDateAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.MyAddressBean;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.OrderEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款详情
 */

public class RefundDateActivity extends BaseActivity {


    @BindView(R.id.title)
    View title;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.refund_name)
    TextView tv_Name;
    @BindView(R.id.refund_phone)
    TextView tv_phone;
    @BindView(R.id.refund_address)
    TextView tv_address;
    @BindView(R.id.refund_botton)
    TextView refund_botton;
    /**
     * The order passed in by open(); init reads it before initRecyclerView, which dereferences it,
     * so the extra must be present.
     */
    private MyAllOrderBean.ContentBean contentBeans;
    private RefundDateAdapter refundDateAdapter;
    /**
     * A separate list holding the order's line items, which backs the adapter.
     */
    private List<MyAllOrderBean.ContentBean.OrderDetailsBean> orderDetailsBeans;
    /**
     * Set both by the server load and by the event handler, and the later of the two wins.
     */
    private String addressId;//地址ID
    /**
     * Never changed, so only the first page of addresses is requested.
     */
    private int page=1;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_refund_date;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same instance
        // is registered twice.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "退款详情", true);
        // The key and cast must match what open() put in; a missing extra gives null, and
        // initRecyclerView then fails on it.
        contentBeans = (MyAllOrderBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        initRecyclerView();
        getAddressList();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取收货地址
     */
    private void getAddressList() {
        // With no network no request is made, and the contact rows keep whatever the layout shows.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        // Tagged with this activity so that OkGo calls which cancel by tag can find the request.
        OkGo.<BaseResponse<MyAddressBean>>get("https://api.example//cy/mobile/front/buyerAddress/page/all")//
                .tag(this)//
                .params("page", page)
                .params("buyerId", SharedPreferencesUtils.getUserId())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())//
                .execute(new DialogCallback<BaseResponse<MyAddressBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyAddressBean>> response) {
                        // Only the first address of the first page is used; an empty or missing
                        // content list leaves the rows untouched.
                        if (response.body().getData() != null && response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {
                            MyAddressBean.ContentBean contentBean = response.body().getData().getContent().get(0);
                            if (contentBean != null) {
                                // Blank fields still get their label prefix, or an empty phone
                                // string, so "null" is not shown.
                                tv_Name.setText(!TextUtils.isEmpty(contentBean.getConsigneeName()) ? "退货人：" + contentBean.getConsigneeName() : "退货人：");
                                tv_phone.setText(TextUtils.isEmpty(contentBean.getPhone()) ? "" : contentBean.getPhone());
                                if (contentBean != null && contentBean.getMapAddress() != null) {
                                    // A missing detailed address is left out rather than
                                    // appended as "null".
                                    tv_address.setText("退货地址：" + contentBean.getMapAddress() + (TextUtils.isEmpty(contentBean.getDetailedAddress()) ? "" : contentBean.getDetailedAddress()));
                                } else if (contentBean != null && contentBean.getCity() != null && contentBean.getArea() != null && contentBean.getProvince() != null && !TextUtils.isEmpty(contentBean.getCity().getName()) && !TextUtils.isEmpty(contentBean.getArea().getName()) &&
                                        !TextUtils.isEmpty(contentBean.getProvince().getName()) && !TextUtils.isEmpty(contentBean.getDetailedAddress())) {
                                    // Fallback when there is no map address. All four parts must
                                    // be non-empty: province P, city C, area A and detail D give
                                    // 退货地址：PCAD. If any part is blank, the address row is left as
                                    // it was.
                                    tv_address.setText("退货地址：" + contentBean.getProvince().getName() + contentBean.getCity().getName()
                                            + contentBean.getArea().getName() + contentBean.getDetailedAddress());
                                }
                                // Set even when neither address form was shown.
                                addressId = contentBean.getId();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyAddressBean>> response) {
                        super.onError(response);
                        // Error reporting goes to the shared handler after the base callback has
                        // run its own handling.
                        ResponseCodeUtils.handleError(response);
                    }
                });


    }


    private void initRecyclerView() {
        order_number.setText("订单编号：" + contentBeans.getOrderNo());
        order_time.setText("退货时间：" + TimeUtils.getDayData("yyyy-MM-dd HH:mm:ss"));
        orderDetailsBeans = new ArrayList<>();
        // addAll throws NullPointerException if the order has no detail list.
        orderDetailsBeans.addAll(contentBeans.getOrderDetails());

        refundDateAdapter = new RefundDateAdapter();
        refundDateAdapter.setDataList(orderDetailsBeans);
        recyclerView.setAdapter(refundDateAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        refundDateAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object response) {
                // Replaces the backing list's contents with the list the adapter reports; the
                // unchecked cast assumes it holds OrderDetailsBean items.
                orderDetailsBeans.clear();
                orderDetailsBeans.addAll((List<MyAllOrderBean.ContentBean.OrderDetailsBean>) response);

            }
        });
    }


    @OnClick({R.id.refund_botton, R.id.ll_address})
    public void onViewClick(View view) {
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_address:
                // Opens the address list with argument 1; a pick made there can come back as the
                // OrderEvent handled below.
                MyAddressActivity.open(this, 1);
                break;
            //退货
            case R.id.refund_botton:

                break;
            default:
                break;
        }
    }


    /**
     * 选择收货地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnHandleMessage(OrderEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so views can be updated directly;
        // events of any type other than 0 are ignored.
        if (event != null) {
            // 选择收货地址
            if (event.getType() == 0) {
                // The event can arrive while the screen is closing, so view updates are skipped
                // then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                final MyAddressBean.ContentBean contentBean = event.getContentBean();
                if (contentBean != null) {
                    tv_Name.setText("退货人：" + contentBean.getConsigneeName());
                    tv_phone.setText(contentBean.getPhone());
                    if (contentBean != null && contentBean.getMapAddress() != null) {
                        tv_address.setText("退货地址：" + contentBean.getMapAddress() + contentBean.getDetailedAddress());
                    } else if (contentBean != null && contentBean.getCity() != null && contentBean.getArea() != null && contentBean.getProvince() != null && !TextUtils.isEmpty(contentBean.getCity().getName()) && !TextUtils.isEmpty(contentBean.getArea().getName()) &&
                            !TextUtils.isEmpty(contentBean.getProvince().getName()) && !TextUtils.isEmpty(contentBean.getDetailedAddress())) {
                        tv_address.setText("退货地址：" + contentBean.getProvince().getName() + contentBean.getCity().getName()
                                + contentBean.getArea().getName() + contentBean.getDetailedAddress());
                    }
                    // Replaces the id loaded from the server, so later use sees the picked
                    // address.
                    addressId = contentBean.getId();
                }
            }
        }
    }

    /**
     * The bean is put in as a Serializable extra, which init reads back under the same key.
     */
    public static void open(Context context, MyAllOrderBean.ContentBean contentBeans) {
        Intent intent = new Intent(context, RefundDateActivity.class);
        intent.putExtra("contentBean", contentBeans);
        context.startActivity(intent);
    }

}
