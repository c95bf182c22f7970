/*
 * Shows one row per DataAnalysisBean2 titled by user name, with total and royalty amounts. It
 * reuses the item_my_data_analysis_info2_1 layout of MyDataAnalysisAdapter2_1, so both need the
 * same view ids. covert writes through the @BindView fields, and a tap on the linear row sends the
 * bound position to doClickViewListener.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DataAnalysisBean2;

public class MyDataAnalysisAdapter2_2 extends BaseRecyclerAdapter<DataAnalysisBean2> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;

    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_my_data_analysis_info2_1;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DataAnalysisBean2 object, final int position) {
        // The title uses the user name, which is the only line that differs from
        // MyDataAnalysisAdapter2_1.
        tvTitle.setText(object.getUserName());
        tvAmount1.setText(object.getTotalPrice());
        tvAmount2.setText(object.getRoyaltyPrice());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                doClickViewListener.DoViewClick(v,position);
            }
        });
    }
}
