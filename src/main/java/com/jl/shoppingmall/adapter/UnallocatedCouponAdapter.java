/*
 * Shows each coupon that can be claimed, with its discount amount, spending threshold, description
 * and validity period. A claim button's text and background depend on whether the coupon was
 * already received. Tapping the button shows a sold-out toast when no coupons remain, or otherwise
 * passes the tapped view and the coupon to doClickViewListener.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UnallocatedCouponBean;

public class UnallocatedCouponAdapter extends BaseRecyclerAdapter<UnallocatedCouponBean.ContentBean> {
    @BindView(R.id.meney)
    TextView tvMoney;
    @BindView(R.id.full)
    TextView tvFull;
    @BindView(R.id.coupon_neme)
    TextView couponNeme;
    @BindView(R.id.coupon_tiem)
    TextView couponTime;
    @BindView(R.id.image_view)
    TextView textView;

    @Override
    protected void covert(BaseRecyclerViewHolder helper, final UnallocatedCouponBean.ContentBean data, int position) {
        // Amounts are cast to int, which drops the fraction: a discount of 9.9 shows as "9" and a
        // threshold of 99.5 as "满99可用".
        tvMoney.setText("" + (int) data.getPreferentialPrice());
        tvFull.setText("满" + (int) data.getFullDecrement() + "可用");
        couponNeme.setText(TextUtils.isEmpty(data.getCouponDescribe()) ? "" : data.getCouponDescribe());
        // Both times must be longer than 16 characters, so a 16-character time leaves the text
        // empty; the user coupon list accepts exactly 16. Otherwise the first 16 characters of
        // each time are shown.
        couponTime.setText(TextUtils.isEmpty(data.getStartTime()) || data.getStartTime().length() <= 16 || TextUtils.isEmpty(data.getExpirationTime()) || data.getExpirationTime().length() <= 16 ? "" :
                "有效期 " + data.getStartTime().substring(0, 16) + " 至\n" + data.getExpirationTime().substring(0, 16));
        // Both branches set the text and the background, so a reused row never keeps another
        // coupon's look.
        if (data.isReceive() == false) {
            textView.setText("领取");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_textview));
        } else {
            textView.setText("已领取");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_seckill_grey));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A remaining count of zero or below blocks the claim whatever isReceive says, and
                // the listener call is skipped when no listener is set.
                if(data.getResidueNumber() <= 0){
                    ToastUtils.show("当前优惠券已抢光");
                }else if (doClickViewListener != null) {
                    doClickViewListener.DoViewClick(view, data);
                }
            }
        });
    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_unallocate_coupon;
    }


}
