/*
 * Binds ManageRovalBean.ContentBean entries into item_manage_roval rows, showing creation time,
 * shop name and user name under a fixed title. Three views report taps through the same
 * doClickViewListener.DoViewClick(v, data) call: the refuse button, the adopt button and the whole
 * row layout. The listener therefore has to tell the actions apart by the view it receives. The
 * @BindView fields come from ManageRovalAdapter_ViewBinding and must point at the row's views
 * before covert runs.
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
import com.jl.shoppingmall.bean.ManageRovalBean;

public class ManageRovalAdapter extends BaseRecyclerAdapter<ManageRovalBean.ContentBean> {
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_adopt)
    TextView tv_adopt;
    @BindView(R.id.item_roved_time)
    TextView tvTime;
    @BindView(R.id.tv_customer_handling)
    TextView tvHandLing;
    @BindView(R.id.item_mange_name)
    TextView mangeName;
    @BindView(R.id.ll_layout)
    ConstraintLayout layout;
    @BindView(R.id.item_roved_title)
    TextView item_roved_title;

    @Override
    protected int getContentView(int position) {
        return R.layout.item_manage_roval;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ManageRovalBean.ContentBean data, int position) {
        // Unlike the two reviewed-entry adapters, this row shows getCreateTime rather than a
        // review time; empty or null values become an empty string.
        tvTime.setText(TextUtils.isEmpty(data.getCreateTime()) ? "" : data.getCreateTime());
        tvHandLing.setText(TextUtils.isEmpty(data.getShopName()) ? "" : data.getShopName());
        mangeName.setText(!TextUtils.isEmpty(data.getUserName()) ? data.getUserName() : "");
        item_roved_title.setText("等待审核");
        // Each listener captures this row's bean; with no listener set, taps on any of the three
        // views do nothing.
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(v, data);
                }
            }
        });
        tv_adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(v, data);
                }
            }
        });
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
