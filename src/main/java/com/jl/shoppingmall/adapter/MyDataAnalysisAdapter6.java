/*
 * Shows one DataAnalysisBean6 per row: product name, total price and royalty price go into three
 * text views. A tap on the row's LinearLayout passes the row position to the inherited
 * doClickViewListener.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.DataAnalysisBean6;

public class MyDataAnalysisAdapter6 extends BaseRecyclerAdapter<DataAnalysisBean6> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R.id.linear)
    LinearLayout linearLayout;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DataAnalysisBean6 data, int position) {
        tvTitle.setText(data.getProductName());
        tvAmount1.setText(data.getTotalPrice());
        tvAmount2.setText(data.getRoyaltyPrice());
        // Setting a new listener on each bind replaces the old one, so the reported position
        // follows the latest bind.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, position);
            }
        });
    }

    @Override
    protected int getContentView(int position) {
        // The layout differs from the one used by adapters 4 and 5, but it must still contain the
        // four ids bound by MyDataAnalysisAdapter6_ViewBinding.
        return R.layout.item_my_data_analysis_info6;
    }
}
