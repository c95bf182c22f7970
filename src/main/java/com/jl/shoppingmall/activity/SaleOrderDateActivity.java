/*
 * Shows the details of one delivery order passed in as a serialized ContentBean. init fills the
 * header text views from the bean and copies its order detail lines into a list for
 * SaleDateAdapter. The adapter also gets a separate orderStatus extra. A review button appears
 * only for certain order statuses. Tapping it opens EvaluateDataListActivity when the order has
 * been reviewed and shows a toast otherwise.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.SaleDateAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderDateActivity extends BaseActivity {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_address)
    TextView order_address;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_signed_in)
    TextView tv_signed_in;

    private List<DeliveryOrderStayBean.ContentBean.OrderDetailsBean> dateBeans;
    private SaleDateAdapter dateAdapter;
    private DeliveryOrderStayBean.ContentBean deliveryOrderStayBean;
    private int orderStatus;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_sale_order_date;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBarColor(true, relativeLayout);

        // This activity must be started through open. The extra is cast and used with no null
        // check, and the next line already reads it.
        deliveryOrderStayBean = (DeliveryOrderStayBean.ContentBean)
                getIntent().getSerializableExtra("deliveryOrderStayBean");
        // Only statuses 800 and 700 show the button. Its label then reads "View review" when
        // isEvaluate is true and "Not yet reviewed" when it is false.
        if (deliveryOrderStayBean.getOrderStatus() == 800 || deliveryOrderStayBean.getOrderStatus() == 700) {
            tv_signed_in.setVisibility(View.VISIBLE);
            if (deliveryOrderStayBean.isEvaluate()) {
                //已签收显示
                tv_signed_in.setText("查看评价");
            } else {
                tv_signed_in.setText("暂未评价");
            }
            
        } else {
            tv_signed_in.setVisibility(View.GONE);
        }
        // Read separately from the bean's own status and defaults to -1 when absent. It only
        // reaches the adapter and does not control the button.
        orderStatus = getIntent().getIntExtra("orderStatus", -1);

        order_number.setText(deliveryOrderStayBean.getOrderNo());
        orderTime.setText(deliveryOrderStayBean.getCreateTime());
        order_name.setText(deliveryOrderStayBean.getReceiverName());
        order_phone.setText(deliveryOrderStayBean.getReceiverPhone());
        order_address.setText(deliveryOrderStayBean.getDetailAddress());

        // The detail lines are copied into a new list, so the adapter does not hold the bean's own
        // list.
        dateBeans = new ArrayList<>();
        dateBeans.addAll(deliveryOrderStayBean.getOrderDetails());
        initView();
    }

    private void initView() {
        dateAdapter = new SaleDateAdapter();
        // The status is set before the data so the adapter has it when the rows are given.
        dateAdapter.setOrderStatus(orderStatus);
        dateAdapter.setDataList(dateBeans);
        recyclerView.setAdapter(dateAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not drive nested scrolls with a parent.
        // Turning off focus keeps it from taking focus on start.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @OnClick({R.id.iv_back,R.id.tv_signed_in})
    public void onViewClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                removeActivity();
                break;
            case R.id.tv_signed_in://查看评价
                // isEvaluate is checked again at tap time. The button also shows for unreviewed
                // orders, where it only toasts "The user has not reviewed yet".
                if (deliveryOrderStayBean.isEvaluate()) {
                    EvaluateDataListActivity.open(SaleOrderDateActivity.this,deliveryOrderStayBean.getOrderNo());
                } else {
                    ToastUtils.show("用户暂未评价");
                }
                break;

        }
    }

    /**
     * The bean goes into the intent as a Serializable, matching getSerializableExtra in init.
     * orderStatus becomes the adapter's status.
     */
    public static void open(Context context, DeliveryOrderStayBean.ContentBean deliveryOrderStayBean, int orderStatus) {
        Intent intent = new Intent(context, SaleOrderDateActivity.class);
        intent.putExtra("deliveryOrderStayBean", deliveryOrderStayBean);
        intent.putExtra("orderStatus", orderStatus);
        context.startActivity(intent);
    }
}
