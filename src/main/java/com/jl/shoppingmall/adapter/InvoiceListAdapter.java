/*
 * Lists invoice entries from plain strings, and each string becomes the company name in its row.
 */
package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;

/**
 * 发票信息列表
 */

public class InvoiceListAdapter extends BaseRecyclerAdapter<String> {
    @BindView(R.id.tv_shopp_name)
    TextView tv_shopp_name;//公司名称
    @BindView(R.id.tv_name)
    TextView tv_name;//联系人
    @BindView(R.id.tv_phone)
    TextView tv_phone;//电话
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_invoice_info;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, String s, int position) {
        // Only the company name comes from the item; the contact and phone fields get the same
        // fixed text on every row.
        tv_shopp_name.setText(s);
        tv_name.setText("张三");
        tv_phone.setText("100****0000");
    }
}
