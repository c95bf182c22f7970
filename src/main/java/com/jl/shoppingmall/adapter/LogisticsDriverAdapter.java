/*
 * Shows each PositioningDisplayBean's group name in a row and reports taps on the row to
 * doClickViewListener. The listener gets the tapped view and the row index, not the bean itself.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.PositioningDisplayBean;

/**
 * 物流配置的
 */
public class LogisticsDriverAdapter extends BaseRecyclerAdapter<PositioningDisplayBean> {
    @BindView(R.id.logisttics_name)
    TextView name;
    @BindView(R.id.item_layout)
    ConstraintLayout item_layout;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_logisttics_driver;
    }

    /**
     * position is captured as a final local at bind time. If items move without a rebind, a tap
     * still reports the index from the last bind.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, PositioningDisplayBean data, final int position) {
        name.setText(data.getGroupName());
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener != null)
                    doClickViewListener.DoViewClick(v, position);
            }
        });
    }
}
