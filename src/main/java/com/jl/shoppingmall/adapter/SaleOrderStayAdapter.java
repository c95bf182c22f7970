/*
 * Shows pending sale orders in a list, one order per row: creation time, receiver name, phone and
 * detailed address. Tapping a row hands the tapped view and that row's order bean to the adapter's
 * doClickViewListener. The view fields belong to the adapter rather than a holder, so covert
 * writes into whichever views those fields point at when it runs.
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

public class SaleOrderStayAdapter extends BaseRecyclerAdapter<DeliveryOrderStayBean.ContentBean> {
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.constar_layout)
    ConstraintLayout constraintLayout;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final DeliveryOrderStayBean.ContentBean data, int position) {

        // A null or empty value becomes "", so a reused row never keeps text from an earlier
        // order.
        tvTime.setText(TextUtils.isEmpty(data.getCreateTime())?"":data.getCreateTime());// 下单时间
        tvName.setText(TextUtils.isEmpty(data.getReceiverName())?"":data.getReceiverName());//收件人
        tvPhone.setText(TextUtils.isEmpty(data.getReceiverPhone())?"":data.getReceiverPhone());//收件人电话
        tvAddress.setText(TextUtils.isEmpty(data.getDetailAddress())?"":data.getDetailAddress());//收件人详细地址

        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, the tap is ignored.
                if(doClickViewListener!=null)
                    doClickViewListener.DoViewClick(v,data);
            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_sale_order_stay;
    }
}
