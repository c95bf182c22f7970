/*
 * Lists MyAddressBean.ContentBean addresses in item_my_address_info rows, showing the address
 * text, consignee name, phone and a default badge. There are two tap targets. The edit area calls
 * doClickListener.DoClick(data), and the address block calls doClickViewListener.DoViewClick(v,
 * data), so both listeners must be set before the user taps. View fields are assigned by
 * MyAddressAdapter_ViewBinding.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.MyAddressBean;

import java.text.MessageFormat;

public class MyAddressAdapter extends BaseRecyclerAdapter<MyAddressBean.ContentBean> {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_default)
    TextView ivDetault;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.ll_address)
    LinearLayout linearLayout;

    @Override
    protected int getContentView(int position) {

        return R.layout.item_my_address_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyAddressBean.ContentBean data, int position) {
        // A non-null map address is shown as it is. Otherwise the province, city and area names
        // and the detailed address are joined with no separator, which needs province, city and
        // area to be non-null.
        if (data.getMapAddress() != null) {
            tvAddress.setText(data.getMapAddress());
        } else {
            tvAddress.setText(MessageFormat.format("{0}{1}{2}{3}", data.getProvince().getName(), data.getCity().getName(),
                    data.getArea().getName(), data.getDetailedAddress()));
        }
        tvName.setText(data.getConsigneeName());
        tvMobile.setText(data.getPhone());
        // Both branches set visibility, so the badge shows only for the entry marked default.
        if (data.isDefault()) {
            ivDetault.setVisibility(View.VISIBLE);

        } else {
            ivDetault.setVisibility(View.GONE);
        }
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickListener.DoClick(data);
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });
    }

}
