/*
 * Shows the user's own coupons as read-only cards with amount, threshold, description and validity
 * period. The claim text and both status images are hidden on every bind and no click listener is
 * set, so rows only display data.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UserCouponBaan;

public class UserCouponAdapter extends BaseRecyclerAdapter<UserCouponBaan.ContentBean> {
    @BindView(R.id.meney)
    TextView tvMoney;
    @BindView(R.id.full)
    TextView tvFull;
    @BindView(R.id.coupon_neme)
    TextView couponNeme;
    @BindView(R.id.coupon_tiem)
    TextView couponTime;
    /**
     * These three views are bound but always hidden in covert.
     */
    @BindView(R.id.image_view)
    TextView textView;
    @BindView(R.id.image_view1)
    ImageView  image_view1;
    @BindView(R.id.image_view2)
    ImageView  image_view2;

    @Override
    protected void covert(BaseRecyclerViewHolder helper, final UserCouponBaan.ContentBean data, int position) {
        // The int cast drops fractions, so 5.8 shows as "5".
        tvMoney.setText(""+(int)data.getPreferentialPrice());
        tvFull.setText("满"+(int)data.getFullDecrement()+"可用");
        couponNeme.setText(TextUtils.isEmpty(data.getCouponDescribe())?"":data.getCouponDescribe());
        // Both dates must be at least 16 characters long to be shown. Each is shortened to its first
        // 16 characters.
        couponTime.setText(TextUtils.isEmpty(data.getStartTime()) || data.getStartTime().length() <16 || TextUtils.isEmpty(data.getExpirationTime()) || data.getExpirationTime().length() <16?"":
           "有效期 "+data.getStartTime().substring(0, 16)+" 至\n"+data.getExpirationTime().substring(0, 16));
        // All three views are hidden on every bind, so every reused row also ends up with them
        // hidden.
        textView.setVisibility(View.GONE);
        image_view1.setVisibility(View.GONE);
        image_view2.setVisibility(View.GONE);

    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_user_coupon;
    }
}
