/*
 * Displays input tips from the map search library as a list of place names, each row inflated from
 * item_address_search. covert writes the tip's name into tvTitle and hands the whole Tip to
 * doClickListener when the row container is tapped. AddressSearchAdapter_ViewBinding fills both
 * view fields from a row view.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;

public class AddressSearchAdapter extends BaseRecyclerAdapter<Tip> {
    @BindView(R.id.tv_address)
    TextView tvTitle;
    @BindView(R.id.ll_item)
    RelativeLayout llItemt;

    @Override
    protected int getContentView(int i) {
        return R.layout.item_address_search;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, Tip data, int i) {
        tvTitle.setText(data.getName());
        llItemt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(data);
            }
        });
    }


}
