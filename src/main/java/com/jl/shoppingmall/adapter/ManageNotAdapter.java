/*
 * Binds ManageRovedNotBean.ContentBean entries into item_manage_not rows. covert fills in review
 * time, shop name, user name and review message, sets a fixed title, and forwards taps on the row
 * layout to doClickViewListener. The @BindView fields are assigned by
 * ManageNotAdapter_ViewBinding, and covert writes through them, so they must point at the current
 * row's views before it runs.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ManageRovedNotBean;

public class ManageNotAdapter extends BaseRecyclerAdapter<ManageRovedNotBean.ContentBean> {
    @BindView(R.id.ll_layout)
    ConstraintLayout layout;
    @BindView(R.id.item_roved_time)
    TextView tvTime;
    @BindView(R.id.tv_customer_handling)
    TextView tvHandLing;
    @BindView(R.id.item_mange_name)
    TextView mangeName;
    @BindView(R.id.item_mange_remarks)
    TextView mangeRemarke;
    @BindView(R.id.item_roved_title)
    TextView item_roved_title;

    @Override
    protected int getContentView(int position) {
        return R.layout.item_manage_not;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ManageRovedNotBean.ContentBean data, int position) {
        // TextUtils.isEmpty covers both null and empty, so a missing value shows as an empty
        // string and null is never passed to setText.
        tvTime.setText(TextUtils.isEmpty(data.getReviewTime()) ? "" : data.getReviewTime());
        tvHandLing.setText(TextUtils.isEmpty(data.getShopName()) ? "" : data.getShopName());
        mangeName.setText(TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
        mangeRemarke.setText(!TextUtils.isEmpty(data.getReviewMsg()) ? data.getReviewMsg() : "");
        item_roved_title.setText("驳回审核");
        // The listener captures this row's bean, so the callback gets the entry bound here
        // together with the tapped view; while no listener is set, taps do nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(v, data);
                }
            }
        });
    }
}
