/*
 * Lists the products of one delivery order. Each row shows the name, spec times quantity with
 * unit, and a delivery status that also acts as the confirm button. Status 300 greys the text and
 * ignores taps. Status 250 and every other value keep the title color, and a tap sends the view
 * and row position to doClickViewListener.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;

public class DeliveryDateAdapter extends BaseRecyclerAdapter<DeliveryOrderStayBean.ContentBean.OrderDetailsBean> {
    @BindView(R.id.shopp_name)
    TextView shopp_name;
    @BindView(R.id.shopp_number)
    TextView shopp_number;
    @BindView(R.id.shopp_service)
    TextView shopp_service;

    @Override
    protected int getContentView(int i) {
        return R.layout.item_delivery_date;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DeliveryOrderStayBean.ContentBean.OrderDetailsBean data, int position) {
        shopp_name.setText(data.getProduct().getProductName());
        // Example: specs "500g", quantity 3 and unit "bag" give "500g*3bag".
        shopp_number.setText(data.getProduct().getSpecs()+"*"+data.getProductNum()+data.getProduct().getUnit());

        if (data.getDeliverStatus()==300){
            shopp_service.setText("已送达");
            shopp_service.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        }else  if (data.getDeliverStatus()==250){
            shopp_service.setText("部分送达");
            shopp_service.setTextColor(mContext.getResources().getColor(R.color.title));
        }else {
            shopp_service.setText("确认送达");
            shopp_service.setTextColor(mContext.getResources().getColor(R.color.title));
        }

        shopp_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener!=null){
                    // Delivered items with status 300 ignore taps, and the listener gets the
                    // position, not the bean.
                    if (data.getDeliverStatus()!=300){
                        doClickViewListener.DoViewClick(v,position);
                    }
                }
            }
        });
        
    }
}
