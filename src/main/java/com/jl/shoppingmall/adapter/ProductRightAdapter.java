/*
 * Renders product rows with the first image, name, specs with unit, minimum purchase, purchase
 * limit and selling price. covert first resets every status-dependent view to a default, then the
 * switch on isCanBuy overrides it, so recycled rows do not carry over the previous item's look.
 * Taps on ivBtn, iv_shopp and the whole row all send the clicked view and the product to
 * doClickViewListener. The receiver tells them apart by the view.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.utils.GlideUtils;

public class ProductRightAdapter extends BaseRecyclerAdapter<ShoppingDetaBean> {


    @BindView(R.id.iv_pic)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_rell_amount)
    TextView tvRellAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.iv_btn)
    ImageView ivBtn;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.money)
    TextView moneText;
    @BindView(R.id.iv_shopp)
    ImageView iv_shopp;
    @BindView(R.id.tv_minNum)
    TextView tv_minNum;

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_fragment_product;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final ShoppingDetaBean data, final int position) {
        // An empty image list or an empty first entry skips the image.
        if (!data.getProductImgUriList().isEmpty() && !TextUtils.isEmpty(data.getProductImgUriList().get(0))) {
            GlideUtils.loadImage(mContext, ivHead, data.getProductImgUriList().get(0), R
                    .mipmap.ic_launchers);
        }
        // A null or empty name becomes an empty string rather than the text "null".
        tvTitle.setText(TextUtils.isEmpty(data.getProductName()) ? "" : data.getProductName());
        // An empty specs value drops the unit too. Otherwise they are joined directly, so "500"
        // and "g" give "500g".
        tvText.setText(TextUtils.isEmpty(data.getSpecs()) ? "" : data.getSpecs() + data.getUnit());
        // A minNum of 5 shows "5件起购". A value of 1 or less hides the label, so the text set in the
        // else branch is not visible.
        if (data.getMinNum() > 1) {
            tv_minNum.setVisibility(View.VISIBLE);
            tv_minNum.setText(String.valueOf(data.getMinNum()) + "件起购");
        } else {
            tv_minNum.setText("1件起购");
            tv_minNum.setVisibility(View.GONE);
        }
        // This limit text is the default. It is replaced whenever isCanBuy returns 1 to 4.
        tvAmount.setText("限购" + data.getLimitNum() + "件");
        tvRellAmount.setText(data.getSellingPrice() + "");
        // Defaults before the switch: ivBtn hidden; iv_shopp, the money label and the price shown;
        // limit text at size 10.
        ivBtn.setVisibility(View.GONE);
        iv_shopp.setVisibility(View.VISIBLE);
        moneText.setVisibility(View.VISIBLE);
        tvRellAmount.setVisibility(View.VISIBLE);
        tvAmount.setTextSize(10);
        // Result 0 shows ivBtn and hides iv_shopp. Results 1 to 3 swap the limit text for a status
        // message. Result 4 shows a larger message and hides the price and its money label.
        switch (isCanBuy(data)) {
            case 1:
                tvAmount.setText("已下架");
                break;
            case 2:
                tvAmount.setText("今日已抢光");
                break;
            case 3:
                tvAmount.setText("已售罄");
                break;
            case 4:
                tvAmount.setText("绑定销售后可见");
                tvAmount.setTextSize(13);
                moneText.setVisibility(View.GONE);
                tvRellAmount.setVisibility(View.GONE);
                break;
            default:
                ivBtn.setVisibility(View.VISIBLE);
                iv_shopp.setVisibility(View.GONE);
                break;
        }
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });
        iv_shopp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });

    }

    /**
     * The checks run in a fixed order, and the first match wins: not bound gives 4, not shown
     * gives 1, isIsSoonShow gives 2, isIsNew gives 3, and anything else gives 0. A bound, shown
     * product with both isIsSoonShow and isIsNew true returns 2.
     */
    public int isCanBuy(ShoppingDetaBean bean) {
        if (!bean.isBinding()) {//没有绑定
            return 4;
        }
        if (!bean.isIsShow()) {//先判断是否上架
            return 1;
        }
        if (bean.isIsSoonShow())//再判断是否已抢完
            return 2;
        if (bean.isIsNew())//在判断是否已经售罄
            return 3;
        return 0;
    }
}
