/*
 * Renders a list of category names. The selected row gets a white background and a visible marker;
 * every other row gets the product_select background and no marker. Tapping an unselected row
 * passes its position to doClickListener. Tapping the row that is already selected does nothing,
 * so the listener only hears about changes of selection.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ProductTypeBean;

public class ProductLeftAdapter extends BaseRecyclerAdapter<ProductTypeBean.ContentBean> {

    @BindView(R.id.rl_select)
    RelativeLayout rlSelectBg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_itme)
    LinearLayout llItem;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_product_type;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ProductTypeBean.ContentBean data, int position) {
        tvText.setText(data.getProductTypeName());
        // Both branches set the background and the visibility, so a recycled row never keeps the
        // look of the item it showed before.
        if (data.isSelect()) {
            rlSelectBg.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            rlSelectBg.setBackgroundColor(mContext.getResources().getColor(R.color.product_select));
            ivSelect.setVisibility(View.GONE);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is read at click time from the same data object. A selection flag
                // changed in place is therefore honoured even before the row is rebound.
                if(!data.isSelect()){
                    doClickListener.DoClick(position);
                }
            }
        });
    }
}
