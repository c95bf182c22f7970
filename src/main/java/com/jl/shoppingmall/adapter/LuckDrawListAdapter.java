/*
 * Fills each lottery record row with the prize name, a shortened creation time and the gold amount
 * shown with a leading minus sign.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.LuckRecorkListBean;

/**
 * 抽奖记录
 */

public class LuckDrawListAdapter extends BaseRecyclerAdapter<LuckRecorkListBean.ContentBean> {
    @BindView(R.id.tv_luck_prize)
    TextView tv_luck_prize;//抽奖奖品
    @BindView(R.id.tv_luck_time)
    TextView tv_luck_time;//抽奖时间
    @BindView(R.id.tv_luck_integral)
    TextView tv_luck_integral;//积分
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_luck_list_adapter;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, LuckRecorkListBean.ContentBean data, int position) {
        // The first five characters of the creation time are dropped. A null, empty or
        // five-character-or-shorter value gives an empty label instead of a substring error, and a
        // seven-character value keeps only its last two characters.
        tv_luck_time.setText(!TextUtils.isEmpty(data.getCreateTime()) && data.getCreateTime().length() > 5 ? data.getCreateTime().substring(5) : "");
        tv_luck_prize.setText(TextUtils.isEmpty(data.getPrizeName()) ? "" : data.getPrizeName());//抽中的奖品
        // The minus sign is added as text, so a gold value of 30 reads -30.
        tv_luck_integral.setText("-" + data.getGold());//金币

    }
}
