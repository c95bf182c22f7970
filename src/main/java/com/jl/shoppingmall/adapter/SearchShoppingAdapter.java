/*
 * Renders search results as product rows showing image, name, spec plus unit, price and a
 * sale-status label. covert first resets every view to a default state, then lets the status code
 * from isCanBuy override parts of it, so a recycled row never keeps styles from an earlier
 * product. Taps on the row and on the two image buttons go to an optional OnItemClickListener
 * along with the row position.
 */
package com.jl.shoppingmall.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.Interface.OnItemClickListener;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.view.TagTextView;

import java.util.ArrayList;

public class SearchShoppingAdapter extends BaseRecyclerAdapter<ShoppingDetaBean> {
    @BindView(R.id.shopp_image)
    ImageView shopp_image;
    @BindView(R.id.tagTextView)
    TagTextView tagTextView;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.shopp_money)
    TextView shopp_money;
    @BindView(R.id.market_money)
    TextView market_money;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;
    @BindView(R.id.iv_shopp)
    ImageView iv_shopp;
    @BindView(R.id.constar_layout)
    ConstraintLayout constraintLayout;
    /**
     * Stays null until setOnItemCliskListener is called, and every click handler checks it first.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemCliskListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    protected void covert(BaseRecyclerViewHolder holder, ShoppingDetaBean data, final int position) {
        // Only the first image is used. An empty image list or an empty first entry just skips
        // loading and leaves any earlier image in the view.
        if (!data.getProductImgUriList().isEmpty() && (!TextUtils.isEmpty(data.getProductImgUriList().get(0)))) {
            GlideUtils.loadCornerRadiusImage(mContext, shopp_image, data.getProductImgUriList().get(0));
        }

        // Passed empty, so the name is shown without any tags.
        ArrayList<String> list = new ArrayList<>();

        tagTextView.setContentAndTag(data.getProductName(), list);
        // Spec and unit are joined with no space: specs "500" and unit "g" give "500g".
        tv_grade.setText(data.getSpecs()+data.getUnit());
        // Sets the not-buyable defaults: iv_btn hidden, iv_shopp shown, price in the title colour
        // at size 15, and market_money visible. The switch below changes only what each status
        // needs.
        iv_btn.setVisibility(View.GONE);
        iv_shopp.setVisibility(View.VISIBLE);
        shopp_money.setText("￥" + data.getSellingPrice());
        shopp_money.setTextColor(mContext.getResources().getColor(R.color.title));
        shopp_money.setTextSize(15);
        market_money.setVisibility(View.VISIBLE);

        switch (isCanBuy(data)) {
            // Code 0, buyable: the status label and iv_shopp are hidden and iv_btn is shown.
            case 0:
                market_money.setVisibility(View.GONE);
                iv_btn.setVisibility(View.VISIBLE);
                iv_shopp.setVisibility(View.GONE);
                shopp_money.setTextColor(mContext.getResources().getColor(R.color.title));
                break;
            case 1:
                market_money.setText("已下架");
                market_money.setTextColor(Color.RED);
                break;
            case 2:
                market_money.setText("已抢光");
                market_money.setTextColor(Color.RED);
                break;
            case 3:
                market_money.setText("已售罄");
                market_money.setTextColor(Color.RED);
                break;
            // Code 4: the price text itself is replaced by the notice in smaller red type, and the
            // status label is hidden.
            case 4:
                shopp_money.setText("未绑定销售");
                market_money.setVisibility(View.GONE);
                shopp_money.setTextColor(Color.RED);
                shopp_money.setTextSize(13);
                break;
        }
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured when the row was bound, not a live adapter
                    // position.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemViewClick(v,position);
                }
            }
        });
        iv_shopp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemViewClick(v,position);
                }
                }
        });
    }

    /**
     * Checks the flags in a fixed priority, and the first failing check decides the code: binding,
     * then isShow, then isSoonShow, then isNew. For example, binding true, isShow true, isSoonShow
     * false and isNew true returns 3. Binding false returns 4 whatever the other flags are.
     */
    public int isCanBuy(ShoppingDetaBean data) {
        //      0：可售、1：已下架、2：抢光、3：售罄、4.未绑定销售
        if (!data.isBinding()) {
            return 4;
        } else {
            if (!data.isIsShow()) {
                return 1;
            } else {

                if (data.isIsSoonShow()) {
                    return 2;
                } else {
                    if (data.isIsNew()) {
                        return 3;
                    }
                }
            }
        }
        return 0;
    }
    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_search_shopping;
    }
}
