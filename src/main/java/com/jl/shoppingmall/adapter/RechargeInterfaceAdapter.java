/*
 * Shows recharge amounts as tappable text, each with a selected or unselected background according
 * to its isSelete flag. A tap passes the view and the row position to doClickViewListener. This
 * adapter does not change the flag itself.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.RechargeMoneyBean;

public class RechargeInterfaceAdapter extends BaseRecyclerAdapter<RechargeMoneyBean> {

    @BindView(R.id.money)
    TextView textView;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_recharg_interface;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, RechargeMoneyBean data, final int position) {
        textView.setText(data.getMoney());
        // Setting the background in both branches keeps a recycled row from showing the previous
        // item's selection.
        if(data.isSelete()){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_recharee_inter_true));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_recharee_inter_false));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is the one captured when the row was bound.
               doClickViewListener.DoViewClick(v,position);
            }
        });
    }
}
