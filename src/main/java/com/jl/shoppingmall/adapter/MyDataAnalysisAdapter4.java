/*
 * Shows one DataAnalysisBean4 per row: shop name, total price and royalty price go into three text
 * views, and a tap on the row's LinearLayout hands the row position to the inherited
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
import com.jl.shoppingmall.bean.DataAnalysisBean4;

public class MyDataAnalysisAdapter4 extends BaseRecyclerAdapter<DataAnalysisBean4> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount1)
    TextView tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R.id.linear)
    LinearLayout linearLayout;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, DataAnalysisBean4 data, int position) {
        tvTitle.setText(data.getShopName());
        tvAmount1.setText(data.getTotalPrice());
        tvAmount2.setText(data.getRoyaltyPrice());
        // setOnClickListener replaces the listener set by an earlier bind, so a reused row view
        // reports only its latest position.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, position);
            }
        });
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_my_data_analysis_info;
    }
}
