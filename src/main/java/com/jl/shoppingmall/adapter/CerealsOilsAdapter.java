/*
 * Displays the products of a timed promotion as rows of item_cerals_oils, each with its name,
 * original price, specs with unit, first product image and an action button. Two adapter-wide
 * flags set by the caller drive every row. isBinding decides whether the sales price is shown, and
 * isStart picks the button's label, background and tap result. covert reads both flags each time a
 * row is bound, so a change only appears in rows bound after it. In state 200 a tap reaches
 * doClickListener with the product, and in the other listed states a tap only shows a toast.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.HallTimeRecyclerBase;
import com.jl.shoppingmall.utils.GlideUtils;

public class CerealsOilsAdapter extends BaseRecyclerAdapter<HallTimeRecyclerBase.PromotionsTimeProductRespsBean> {

    @BindView(R.id.tv_rell_amount)
    TextView tv_rell_amount;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_specs)
    TextView tv_specs;

    /**
     * When true, tv_amount with the original price is visible and tv_rell_amount shows the sales
     * price. When false, tv_amount is gone and tv_rell_amount holds a text notice instead of a
     * price.
     */
    private boolean isBinding;
    //状态（1：已售罄，100：未开始，200 ：狩猎中，300：已结束）
    private int isStart = 0;

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public void setStart(int start) {
        isStart = start;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, HallTimeRecyclerBase.PromotionsTimeProductRespsBean data, int i) {
        tv_title.setText(TextUtils.isEmpty(data.getProductName()) ? "" : data.getProductName());
        // String.valueOf gives the number's default text form, with no formatting to fixed
        // decimals.
        tv_amount.setText("￥"+String.valueOf(data.getOriginalPrice()));
        tv_specs.setText(data.getSpecs()+data.getUnit());

        if (isBinding) {
            tv_amount.setVisibility(View.VISIBLE);
            tv_rell_amount.setText("￥"+String.valueOf(data.getSalesPrice()));
        } else {
            tv_amount.setVisibility(View.GONE);
            tv_rell_amount.setText("绑定销售后可见");
        }

        // With no image list, or an empty one, an empty address is loaded so the row shows the
        // placeholder.
        if (data.getProductImgUriList()!=null&& data.getProductImgUriList().size()>0){
            // Only the first address in the list is used, and a null or empty one becomes an empty
            // string, the same as when there are no images.
            GlideUtils.loadImage(mContext, iv_pic, TextUtils.isEmpty(data.getProductImgUriList().get(0)) ? "" : data.getProductImgUriList().get(0), R.mipmap.icon_hall_2);
        } else {
            GlideUtils.loadImage(mContext, iv_pic, "", R.mipmap.icon_hall_2);
        }
        //状态（1：已售罄，100：未开始，200 ：狩猎中，300：已结束）
        switch (isStart) {
            // Values other than these four cases, including the initial 0, leave tv_btn's text and
            // background unchanged.
            case 100:
                tv_btn.setText("未开始");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_textview));
                break;
            case 200:
                tv_btn.setText("抢购");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_textview));
                break;
            case 300:
                tv_btn.setText("已结束");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_grey));
                break;
            case 1:

                tv_btn.setText("已售罄");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_grey));
                break;
        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isStart is read when the button is tapped, not when the row is bound, so the
                // adapter's current state decides the action.
                switch (isStart) {
                    case 100:
                        ToastUtils.show("活动未开始");
                        break;
                    case 200:
                        // Only this branch calls doClickListener, and only if one is set.
                        if (doClickListener != null) {
                            doClickListener.DoClick(data);
                        }
                        break;
                    case 300:
                        ToastUtils.show("活动已结束");
                        break;
                    case 1:
                        ToastUtils.show("活动已售罄");
                        break;
                }

            }
        });
    }

    @Override
    protected int getContentView(int i) {
        return R.layout.item_cerals_oils;
    }
}
