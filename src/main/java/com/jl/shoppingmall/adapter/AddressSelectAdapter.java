/*
 * Lists nearby points of interest, one row per PoiItem inflated from item_address_select. covert
 * shows each item's snippet rather than its name and passes the tapped PoiItem to doClickListener.
 * AddressSelectAdapter_ViewBinding fills the two view fields it writes.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;

public class AddressSelectAdapter   extends BaseRecyclerAdapter<PoiItem> {
    @BindView(R.id.tv_address)
    TextView tvTitle;
    @BindView(R.id.ll_item)
    RelativeLayout llItemt;

    @Override
    protected int getContentView(int i) {
        return R.layout.item_address_select;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, PoiItem data, int i) {
        // A null or empty snippet is shown as blank.
        tvTitle.setText(TextUtils.isEmpty(data.getSnippet())?"" : data.getSnippet());
        llItemt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the item itself, not its position in the list.
                doClickListener.DoClick(data);
            }
        });
    }
}
