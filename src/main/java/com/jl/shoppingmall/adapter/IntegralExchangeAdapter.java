/*
 * Binds each IntegralExchangeBean to a row by writing its title into shopp_name.
 */
package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.IntegralExchangeBean;

public class IntegralExchangeAdapter extends BaseRecyclerAdapter<IntegralExchangeBean> {

    @BindView(R.id.shopp_name)
    TextView shopp_name;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_integra_exchange;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, IntegralExchangeBean data, int position) {
        // The title is passed as it is; a null title leaves the text view empty.
        shopp_name.setText(data.getTitle());
    }


}
