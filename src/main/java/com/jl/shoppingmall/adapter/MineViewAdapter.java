/*
 * Renders MillRecyclerBean entries in item_mine_recycler rows, the same way MineAdapter does. The
 * bean's image resource id goes to the ImageView and its title to the TextView. A tap on the
 * RelativeLayout passes the bean to doClickListener. MineViewAdapter_ViewBinding supplies the view
 * fields.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.MillRecyclerBean;

public class MineViewAdapter extends BaseRecyclerAdapter<MillRecyclerBean> {
    @BindView(R.id.item_mine_image)
    ImageView imageView;
    @BindView(R.id.item_mine_text)
    TextView textView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    protected int getContentView(int position) {
        return R.layout.item_mine_recycler;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, MillRecyclerBean data, int position) {
        imageView.setImageResource(data.getImageId());
        textView.setText(data.getTitle());
        // There is no null check here, so doClickListener must be assigned before the first tap.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClickListener.DoClick(data);
            }
        });
    }
}
