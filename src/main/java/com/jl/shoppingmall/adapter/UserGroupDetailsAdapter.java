package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UserGroupAddressBean;

/**
 * 描述:用户分组详情（地址）
 */
public class UserGroupDetailsAdapter extends BaseRecyclerAdapter<UserGroupAddressBean> {

    @BindView(R.id.tv_name)
    TextView tvTitle;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, UserGroupAddressBean data, int position) {
        // If any part is missing the text is cleared, so the row does not keep whatever text it
        // showed before it was reused.
        if (data != null && data.getProvince() != null && data.getCity() != null && data.getArea() != null)
            tvTitle.setText(data.getProvince().getName() + data.getCity().getName() + data.getArea().getName() + data.getDetailedAddress());
        else
            tvTitle.setText("");
    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_user_group_details_address;
    }
}
