/*
 * Fills the seven view fields of UserCouponAdapter from a source view by id, and nulls them all on
 * unbind. This includes the button and the two images that the adapter only hides. All lookups are
 * required, so the source view must contain all seven ids, hidden ones included.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserCouponAdapter_ViewBinding implements Unbinder {
    private UserCouponAdapter target;

    /**
     * Lookups throw on a missing id or a view of the wrong type. image_view must be a TextView,
     * while image_view1 and image_view2 must be ImageViews.
     */
    public UserCouponAdapter_ViewBinding(UserCouponAdapter target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.meney, "field 'tvMoney'", TextView.class);
        target.tvFull = Utils.findRequiredViewAsType(source, R.id.full, "field 'tvFull'", TextView.class);
        target.couponNeme = Utils.findRequiredViewAsType(source, R.id.coupon_neme, "field 'couponNeme'", TextView.class);
        target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_tiem, "field 'couponTime'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'textView'", TextView.class);
        target.image_view1 = Utils.findRequiredViewAsType(source, R.id.image_view1, "field 'image_view1'", ImageView.class);
        target.image_view2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'image_view2'", ImageView.class);
    }

    /**
     * Clears target first, so a second call throws, and then nulls every field the constructor
     * set.
     */
    @Override
    public void unbind() {
        UserCouponAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvFull = null;
        target.couponNeme = null;
        target.couponTime = null;
        target.textView = null;
        target.image_view1 = null;
        target.image_view2 = null;
    }
}
