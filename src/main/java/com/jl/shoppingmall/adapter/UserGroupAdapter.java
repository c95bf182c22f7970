/*
 * Lists the users of a group with their name and phone. A tap on the row passes the view and the
 * user's id to doClickViewListener. A tap on the phone passes only the phone string to
 * doClickListener, so the two listeners receive different payloads.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UserGroupTitleBean;

/**
 * 描述:用户分组
 */
public class UserGroupAdapter extends BaseRecyclerAdapter<UserGroupTitleBean.ValueBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear)
    RelativeLayout linearLayout;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final UserGroupTitleBean.ValueBean data, int position) {
        tvName.setText(data.getUserName());
        tvPhone.setText(data.getPhone());

        // The listener is replaced on every bind, so a recycled row always reports the id of the
        // user it currently shows.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickViewListener.DoViewClick(view,data.getId());
            }
        });

        // Reports the phone text itself, not the id, through doClickListener.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(data.getPhone());
            }
        });
    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_user_group_info;
    }
}
