/*
 * Shows coupons for an order, one ShoppingCouponBean per row. Each row shows the discount,
 * threshold, description and validity period, plus one of four status images. setCouponId supplies
 * groups of coupons and a selected group index. covert matches each row's coupon id against the
 * first coupon of every group: a match in the selected group shows image_view3, a match in any
 * other group shows image_view1, and an unmatched coupon shows image_view. Tapping image_view
 * sends a Bundle with the coupon to doClickViewListener. The other images only show a toast.
 */
package com.jl.shoppingmall.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingCouponBean;

import java.util.List;

public class OrderCouponAdapter extends BaseRecyclerAdapter<ShoppingCouponBean> {
    @BindView(R.id.meney)
    TextView tvMoney;
    @BindView(R.id.full)
    TextView tvFull;
    @BindView(R.id.coupon_neme)
    TextView couponNeme;
    @BindView(R.id.coupon_tiem)
    TextView couponTime;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.image_view1)
    ImageView image_view1;
    @BindView(R.id.image_view2)
    ImageView image_view2;
    @BindView(R.id.image_view3)
    ImageView image_view3;
    /**
     * Groups of coupons. Only the first coupon of each group is compared with a row's id.
     */
    private List<List<ShoppingCouponBean>> couponId;
    /**
     * Index into couponId of the group whose match shows image_view3 instead of image_view1.
     */
    private int mapKey;

    /**
     * Only stores the reference. Rows pick the new values up the next time covert binds them.
     */
    public void setCouponId(List<List<ShoppingCouponBean>> couponId, int mapKey) {
        this.couponId = couponId;
        this.mapKey = mapKey;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, ShoppingCouponBean data, int position) {
        // The int cast truncates, so a discount of 9.9 shows as "9".
        tvMoney.setText((int) data.getPreferentialPrice() + "");
        tvFull.setText("满" + (int) data.getFullDecrement() + "可用");
        couponNeme.setText(TextUtils.isEmpty(data.getCouponDescribe()) ? "" : data.getCouponDescribe());
        // Both times must be non-empty and longer than 16 characters. Each is cut to its first 16,
        // so a 19-character timestamp loses its last three. If either fails the check, the text is
        // cleared.
        if (!TextUtils.isEmpty(data.getStartTime()) && data.getStartTime().length() > 16 && !TextUtils.isEmpty(data.getExpirationTime()) && data.getExpirationTime().length() > 16) {
            String time = "有效期 " + data.getStartTime().substring(0, 16) + " 至\n" +
                    data.getExpirationTime().substring(0, 16);
            couponTime.setText(time);
        } else {
            couponTime.setText("");
        }
        // Resets to the unmatched state first, so a recycled row does not keep the image from an
        // earlier coupon.
        image_view.setVisibility(View.VISIBLE);
        image_view1.setVisibility(View.GONE);
        image_view2.setVisibility(View.GONE);
        image_view3.setVisibility(View.GONE);
        // The null and size checks are part of the loop condition, so a null or empty couponId
        // skips the loop. A later matching group overrides an earlier one. With mapKey 1, a match
        // in group 1 shows image_view3 and a match in group 2 shows image_view1.
        for (int i = 0; couponId != null && couponId.size() > 0 && i < couponId.size(); i++) {
            if (couponId.get(i).size() > 0 && couponId.get(i).get(0).getId().equals(data.getId())) {
                if (mapKey == i) {
                    image_view3.setVisibility(View.VISIBLE);
                    image_view1.setVisibility(View.GONE);
                    image_view2.setVisibility(View.GONE);
                    image_view.setVisibility(View.GONE);
                } else {
                    image_view1.setVisibility(View.VISIBLE);
                    image_view3.setVisibility(View.GONE);
                    image_view2.setVisibility(View.GONE);
                    image_view.setVisibility(View.GONE);
                }
            }
        }
        // Only the unmatched image starts a selection. The listener captures this bind's data and
        // position.
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // "money" holds the full-decrement threshold, not the preferential price.
                // "couponId" holds the whole bean, not just its id.
                bundle.putDouble("money", data.getFullDecrement());
                bundle.putSerializable("couponId", data);
                bundle.putInt("iPosition", position);
                doClickViewListener.DoViewClick(view, bundle);
            }
        });
        image_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("优惠券已使用");
            }
        });
        image_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("优惠券已使用");
            }
        });
        // covert never makes image_view2 visible, so this toast runs only if something else shows
        // that view.
        image_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("优惠券已失效");
            }
        });
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_getlist_coupon;
    }
}
