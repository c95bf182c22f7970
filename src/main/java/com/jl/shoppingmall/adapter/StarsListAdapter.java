/*
 * Shows one review row per StarsListBean with its text, a star bar and a label for the star count.
 * The flag set through setEdit decides both whether the bar can be tapped and whether a rating
 * change is reported. When it is reported, the row position and the new rating are sent through
 * doClickListener in a Bundle.
 */
package com.jl.shoppingmall.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.StarsListBean;
import com.jl.shoppingmall.view.RatingBar;

/**
 * 描述:商品评价
 */
public class StarsListAdapter extends BaseRecyclerAdapter<StarsListBean> {
    @BindView(R.id.commo_tipc)
    TextView commo_tipc;
    @BindView(R.id.commodity_rb)
    RatingBar ratingBar;
    @BindView(R.id.commodity_tipc)
    TextView commodity_tipc;
    private boolean isEdit;
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder helper, final StarsListBean data, final int position) {
        // setEdit only stores the flag, so rows already on screen keep their old clickable state
        // until they are bound again.
        ratingBar.setClickable(isEdit);
        commo_tipc.setText(TextUtils.isEmpty(data.getContent())?"":data.getContent());
        ratingBar.setStar(false, Integer.valueOf(data.getStarsNum()));
        // isGood returns an empty string for counts outside 1 to 5, so the label is blank then.
        commodity_tipc.setText(!TextUtils.isEmpty(isGood(Integer.valueOf(data.getStarsNum())))?isGood(Integer.valueOf(data.getStarsNum())):"");
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange (float ratingCount) {
                if(isEdit){
                    // The receiver gets the row position and the rating cast to int, so 3.5
                    // becomes 3.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position); //集合下标
                    bundle.putInt("ratingCount", (int) ratingCount);
                    doClickListener.DoClick(bundle);
                }
            }
        });
    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_evaluate_layout;
    }

    /**
     * Maps a star count from 1 to 5 to a fixed label. Zero, negatives and values above 5 fall
     * through to an empty string.
     */
    public String isGood(int num){
        switch (num){
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
            case 5:
                return "非常好";
        }
        return "";
    }
}
