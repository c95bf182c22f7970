/*
 * Fills each row with a price prefixed by "￥" and a quantity range that ends in the unit given to
 * setUnit. Tapping the price text passes the row's position to doClickListener, which comes from
 * the base adapter.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingDetaBean;

public class ProductDetailsAdapter extends BaseRecyclerAdapter<ShoppingDetaBean.ProductTieredPricesBean> {


    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Appended after the end quantity with no separator. It stays null until setUnit is called,
     * and string concatenation then prints "null".
     */
    private String unit;

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_product_details_limit;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ShoppingDetaBean.ProductTieredPricesBean data, int position) {
        tvText.setText("￥" + data.getTieredPrice());
        // Start 10, end 50 and unit "kg" give the text "10-50kg".
        tvNumber.setText(data.getStartNum() + "-" + data.getEndNum() + unit);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                doClickListener.DoClick(position);
            }
        });
    }
}
