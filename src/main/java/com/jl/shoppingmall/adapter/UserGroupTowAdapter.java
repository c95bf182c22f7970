/*
 * Fills one list row per UserGroupTowBean with the user name, shop name and phone, and passes taps
 * to listeners held by BaseRecyclerAdapter. The row views are injected into this adapter's fields
 * by UserGroupTowAdapter_ViewBinding, so covert depends on that binding having run first.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UserGroupTowBean;

public class UserGroupTowAdapter  extends BaseRecyclerAdapter<UserGroupTowBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTItle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear)
    LinearLayout linearLayout;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_user_group_list_details_info;
    }


    @Override
    protected void covert(BaseRecyclerViewHolder holder, final UserGroupTowBean data, int position) {
        tvName.setText(data.getUserName());
        tvPhone.setText(data.getPhone());
        tvTItle.setText(data.getShopName());
        // Tapping the phone passes only the phone string to doClickListener. Because data is
        // final, each listener keeps this row's bean.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(data.getPhone());
            }
        });
        // A tap anywhere on the row container passes both the tapped view and the whole bean.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickViewListener.DoViewClick(view, data);
            }
        });

    }



}
