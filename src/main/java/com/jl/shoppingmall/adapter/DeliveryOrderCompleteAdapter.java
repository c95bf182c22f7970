/*
 * Lists delivery orders in item_delivery_order_complete rows, one per ContentBean, each showing
 * creation time, receiver name, phone, detail address and warehouse. Every text falls back to an
 * empty string when the bean's value is null or empty. Tapping the row's ConstraintLayout passes
 * the view and the whole bean, not its position, to doClickViewListener if one is set. Apart from
 * the layout, rows are bound and filled exactly as in DeliveryOrderStayAdapter.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;

public class DeliveryOrderCompleteAdapter extends BaseRecyclerAdapter<DeliveryOrderStayBean.ContentBean> {
    @BindView(R.id.constar_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.warehouse_address)
    TextView warehouse_address;
    @Override
    protected int getContentView(int i) {
        return R.layout.item_delivery_order_complete;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DeliveryOrderStayBean.ContentBean data, int i) {
        tvTime.setText(TextUtils.isEmpty(data.getCreateTime())?"": data.getCreateTime());
        tvName.setText(TextUtils.isEmpty(data.getReceiverName())?"": data.getReceiverName());
        tvPhone.setText(TextUtils.isEmpty(data.getReceiverPhone())?"": data.getReceiverPhone());
        tvAddress.setText(TextUtils.isEmpty(data.getDetailAddress())?"": data.getDetailAddress());
        //仓库
        warehouse_address.setText(!TextUtils.isEmpty(data.getStorehouse())?data.getStorehouse():"");

        // The listener is looked up at tap time, so one set after binding is still used.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(v, data);
                }

            }
        });
    }

}
