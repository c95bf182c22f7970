/*
 * Binds ManageRovedNotBean.ContentBean entries, the same bean type ManageNotAdapter uses, into
 * item_manage_roved rows. Each row shows review time, shop name, user name and review message
 * under a fixed title. Only the row layout takes taps, and it forwards the view and the bean to
 * doClickViewListener. The view fields are assigned by ManageRovedAdapter_ViewBinding.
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

public class ManageRovedAdapter extends BaseRecyclerAdapter<ManageRovedNotBean.ContentBean> {
    @BindView(R.id.ll_layout)
    ConstraintLayout layout;
    @BindView(R.id.item_roved_time)
    TextView tvTime;
    @BindView(R.id.tv_customer_handling)
    TextView tvHandLing;
    @BindView(R.id.item_mange_name)
    TextView mangeName;
    @BindView(R.id.item_roved_title)
    TextView item_roved_title;
    @BindView(R.id.item_mange_remarks)
    TextView mangeRemarke;

    @Override
    protected int getContentView(int position) {
        return R.layout.item_manage_roved;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ManageRovedNotBean.ContentBean data, int position) {
        // Null or empty values are replaced with an empty string before reaching setText.
        tvTime.setText(TextUtils.isEmpty(data.getReviewTime()) ? "" : data.getReviewTime());
        tvHandLing.setText(TextUtils.isEmpty(data.getShopName()) ? "" : data.getShopName());
        mangeName.setText(TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
        mangeRemarke.setText(!TextUtils.isEmpty(data.getReviewMsg()) ? data.getReviewMsg() : "");
        item_roved_title.setText("通过审核");
        // The bean is captured on each bind, so a tap reports the entry currently shown; without a
        // listener set, the tap is ignored.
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
