/*
 * Shows one row per DataAnalysisBean2 with its group name and two amounts in the
 * item_my_data_analysis_info2_1 layout. covert writes through the @BindView fields, so those
 * fields must refer to the row being bound when it runs. A tap on the linear row hands the row's
 * position to the base class's doClickViewListener.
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

public class MyDataAnalysisAdapter2_1 extends BaseRecyclerAdapter<DataAnalysisBean2> {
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
        // Only the group name is used as the title, though the same bean type also offers user,
        // product type and product names.
        tvTitle.setText(object.getGroupName());
        tvAmount1.setText(object.getTotalPrice());
        tvAmount2.setText(object.getRoyaltyPrice());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                doClickViewListener.DoViewClick(v,position);
            }
        });
    }
}
