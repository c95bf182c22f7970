/*
 * Lists location groups, one PositioningDisplayBean per row. A selected group gets the location
 * icon, others get the ellipse icon, and a tap on the row passes its position to
 * doClickViewListener when one is set.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.PositioningDisplayBean;

public class PositioningDisplayAdapter extends BaseRecyclerAdapter<PositioningDisplayBean> {

    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.recycler_item)
    ConstraintLayout recycler_item;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, PositioningDisplayBean data, final int position) {
        // Both branches set an image, so a recycled row always shows the state of its current
        // bean.
        if (data.isSele()){
            iv_address.setImageResource(R.mipmap.address_location);
        }else {
            iv_address.setImageResource(R.mipmap.address_ellipse);
        }
        tv_region.setText(data.getGroupName());
        // The click listener replaces any earlier one and keeps this bind's position.
        recycler_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(v, position);
                }
            }
        });

    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_positioning_display;
    }
}
