/*
 * Lists the items of an order for refund selection. Each row shows the first image, name, spec and
 * unit, a line amount and a checkbox. Checking a box writes the new state into the list item and
 * sends the whole list to doClickListener. The receiver can then work out what is selected from
 * the data rather than from the views.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.GlideUtils;

public class RefundDateAdapter extends BaseRecyclerAdapter<MyAllOrderBean.ContentBean.OrderDetailsBean> {

    @BindView(R.id.refund_image)
    ImageView refund_image;
    @BindView(R.id.refund_shopp_name)
    TextView refundShoppName;
    @BindView(R.id.refund_shopp_num)
    TextView refundShoppNum;
    @BindView(R.id.refund_shopp_mon)
    TextView refundShoppMon;
    @BindView(R.id.cb_select)
    CheckBox checkBox;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_refund_recycer;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyAllOrderBean.ContentBean.OrderDetailsBean data, final int position) {
        // The null check and the empty check both guard the get(0) call.
        if (data.getProduct().getProductImgUriList() != null && !data.getProduct().getProductImgUriList().isEmpty()) {
            // Only load when the list holds at least one image.
            GlideUtils.loadImage(mContext, refund_image, data.getProduct().getProductImgUriList().get(0));
        }
        refundShoppName.setText((TextUtils.isEmpty(data.getProduct().getProductName()) ? "" : data.getProduct().getProductName()));
        refundShoppNum.setText("数量：" + data.getProduct().getSpecs() + data.getProduct().getUnit());
        // The amount is quantity times unit price via DoubleOperationUtils.mul, so 3 items at 2.5
        // multiply to 7.5.
        refundShoppMon.setText("金额：" + DoubleOperationUtils.mul(data.getProductNum(), data.getSellingPrice()));
        // The isPressed test below lets only user taps through. This setChecked call, and any
        // rebinding, therefore neither write back to the data nor notify the listener.
        checkBox.setChecked(data.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView != null && buttonView.isPressed()) {
                    // Updates the list entry at the bound position, then passes the full list, so
                    // the selection state lives in the data.
                    getListData().get(position).setSelect(isChecked);
                    doClickListener.DoClick(getListData());
                }
            }
        });
    }
}
