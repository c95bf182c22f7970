/*
 * Shows one row per DataAnalysisBean2 with its product type name and two amounts in the
 * item_my_data_analysis_info2_3 layout. covert writes through the @BindView fields, which must
 * refer to the row being bound, and sets no click handler, so rows do not report taps.
 */
package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DataAnalysisBean2;

public class MyDataAnalysisAdapter2_3 extends BaseRecyclerAdapter<DataAnalysisBean2> {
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
        // Amounts are passed to setText as the bean returns them, without formatting.
        tvTitle.setText(object.getProductTypeName());
        tvAmount1.setText(object.getTotalPrice());
        tvAmount2.setText(object.getRoyaltyPrice());
    }
}
