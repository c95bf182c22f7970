/*
 * Shows one row per DataAnalysisBean2 titled by product name, with total and royalty amounts. It
 * shares the item_my_data_analysis_info2_3 layout with MyDataAnalysisAdapter2_3, so both need the
 * same view ids. covert writes through the @BindView fields and sets no click handler.
 */
package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DataAnalysisBean2;

public class MyDataAnalysisAdapter2_4 extends BaseRecyclerAdapter<DataAnalysisBean2> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_data_analysis_info2_3;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DataAnalysisBean2 object, final int position) {
        // The title uses the product name, the only line that differs from
        // MyDataAnalysisAdapter2_3.
        tvTitle.setText(object.getProductName());
        tvAmount1.setText(object.getTotalPrice());
        tvAmount2.setText(object.getRoyaltyPrice());
    }
}
