/*
 * Renders search results as grid cells with picture, title, spec plus unit, price and a status
 * hint. covert resets the cell to a not-buyable look and lets the isCanBuy code adjust it. It then
 * fills in the text and image and attaches click handlers that report the bound position to an
 * optional OnItemClickListener.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.Interface.OnItemClickListener;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.utils.GlideUtils;

public class SearchShoppingGridAdapter extends BaseRecyclerAdapter<ShoppingDetaBean> {
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tipc)
    TextView tipc;
    @BindView(R.id.iv_shopp)
    ImageView iv_shopp;
    @BindView(R.id.tv_specs)
    TextView tv_specs;
    /**
     * Set through setOnItemCliskListener. If it stays null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemCliskListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    protected void covert(BaseRecyclerViewHolder holder, ShoppingDetaBean data, final int position) {
        // Sets the not-buyable defaults: hint and iv_shopp visible, iv_btn hidden, price shown.
        // Each case below changes only what differs.
        tipc.setVisibility(View.VISIBLE);
        tipc.setVisibility(View.VISIBLE);
        iv_shopp.setVisibility(View.VISIBLE);
        iv_btn.setVisibility(View.GONE);
        tv_amount.setVisibility(View.VISIBLE);
        switch (isCanBuy(data)) {
            case 1:
                tipc.setText("已下架");
                break;
            case 2:
                tipc.setText("已抢光");
                break;
            case 3:
                tipc.setText("已售罄");
                break;
            // Code 4, not bound to sales: the price is hidden and a hint is shown instead. Binding
            // false gives this case whatever the other flags are.
            case 4:
                tv_amount.setVisibility(View.GONE);
                tipc.setText("绑定销售后可见");
                break;
            case 5:
                tv_amount.setVisibility(View.GONE);
                tipc.setText("登陆后可见");
                break;
            // Reached with code 0 from isCanBuy, meaning buyable: the hint and iv_shopp are
            // hidden, and iv_btn replaces them with the price visible.
            default:
                tipc.setVisibility(View.GONE);
                tv_amount.setVisibility(View.VISIBLE);
                iv_shopp.setVisibility(View.GONE);
                iv_btn.setVisibility(View.VISIBLE);
                break;

        }
        // An empty image list or an empty URL skips loading, so a recycled cell
        // can keep the old picture.
        if (!data.getProductImgUriList().isEmpty() && (!TextUtils.isEmpty(data.getProductImgUriList().get(0)))) {
            GlideUtils.loadImage(mContext, iv_pic, data.getProductImgUriList().get(0), R.mipmap.ic_launchers);
        }
        // Joined without a separator, so "1" and "box" give "1box".
        tv_specs.setText(data.getSpecs()+data.getUnit());
        tv_title.setText(data.getProductName());
        // The price text is set in every case, including when tv_amount was hidden above.
        tv_amount.setText("￥" + data.getSellingPrice());
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Both iv_btn and iv_shopp report through onItemViewClick, so the listener
                    // tells them apart by the view passed in.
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
     * Uses the same priority as the list adapter: binding, then isShow, then isSoonShow, then
     * isNew, and the first failing check decides the code. For example, binding true and isShow
     * false returns 1 even when isSoonShow is also true.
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
        return R.layout.item_search_grid;
    }
}
