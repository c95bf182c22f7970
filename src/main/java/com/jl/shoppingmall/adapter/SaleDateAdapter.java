/*
 * Lists the products of a delivery order, showing each name and its spec times quantity with unit.
 * A delivery progress line is shown only when the status set through setOrderStatus is 2.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DeliveryOrderStayBean;

public class SaleDateAdapter extends BaseRecyclerAdapter<DeliveryOrderStayBean.ContentBean.OrderDetailsBean> {

    /**
     * Defaults to 0, which hides the delivery line unless setOrderStatus(2) is called before
     * binding.
     */
    private int orderStatus;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @BindView(R.id.shopp_name)
    TextView shopp_name;
    @BindView(R.id.shopp_number)
    TextView shopp_number;
    @BindView(R.id.deliver_num)
    TextView deliverNum;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_sale_date;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DeliveryOrderStayBean.ContentBean.OrderDetailsBean data, int position) {
        shopp_name.setText(data.getProduct().getProductName());
        // Specs "500g", quantity 3 and unit "box" give "500g*3box".
        shopp_number.setText(data.getProduct().getSpecs() + "*" + data.getProductNum() + data.getProduct().getUnit());
        if (orderStatus == 2) {
            deliverNum.setVisibility(View.VISIBLE);
            // 250 shows 已送达 followed by deliverNum and the unit. 300 shows 全部送达. Any other value
            // clears the text, so a recycled row does not keep the old text.
            switch (data.getDeliverStatus()) {
                case 250:
                    deliverNum.setText("已送达" + data.getDeliverNum() + data.getProduct().getUnit());
                    break;
                case 300:
                    deliverNum.setText("全部送达");
                    break;
                default:
                    deliverNum.setText("");
                    break;
            }
        } else {
            deliverNum.setVisibility(View.GONE);
        }
    }
}
