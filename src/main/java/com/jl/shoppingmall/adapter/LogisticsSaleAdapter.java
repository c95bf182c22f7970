/*
 * Uses the same row layout as the driver list but binds LogisticsSaleListBean.ContentBean items.
 * It shows each user name and reports row taps to doClickViewListener with the tapped view and the
 * position from the last bind.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.LogisticsSaleListBean;

public class LogisticsSaleAdapter extends BaseRecyclerAdapter<LogisticsSaleListBean.ContentBean>{
    @BindView(R.id.logisttics_name)
    TextView name;
    @BindView(R.id.item_layout)
    ConstraintLayout item_layout;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_logisttics_driver;
    }

    /**
     * A tap with no registered listener does nothing, and the index passed is the one captured in
     * this call.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, LogisticsSaleListBean.ContentBean data, final int position) {
        name.setText(data.getUserName());
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener!=null)
                doClickViewListener.DoViewClick(v,position);
            }
        });
    }
}
