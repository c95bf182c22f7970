/*
 * Gives each IntegralShoppingBean row a click handler on its root relativeLayout; no item data is
 * written to the views.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.IntegralShoppingBean;

public class IntegralShoppingAdapter extends BaseRecyclerAdapter<IntegralShoppingBean> {

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_integra_recy;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, IntegralShoppingBean data, int position) {
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap reports the tapped view with the item bound last.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doClickViewListener!=null){
                    doClickViewListener.DoViewClick(v,data);
                }
            }
        });
    }
}
