/*
 * Shows one row per DataAnalysisBean with a group name and two amounts, using the
 * item_my_data_analysis_info layout. covert writes through the @BindView fields, so it relies on
 * them referring to the row being bound when it runs. A tap on the linear row reports that row's
 * position through the base class's doClickViewListener.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DataAnalysisBean;

public class MyDataAnalysisAdapter extends BaseRecyclerAdapter<DataAnalysisBean> {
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
        return R.layout.item_my_data_analysis_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DataAnalysisBean object, final int position) {
        // Total and royalty are passed to setText exactly as the bean returns them, without
        // formatting.
        tvTitle.setText(object.getGroupName());
        tvAmount1.setText(object.getTotalPrice());
        tvAmount2.setText(object.getRoyaltyPrice());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                doClickViewListener.DoViewClick(v,position);
            }
        });
    }
}
