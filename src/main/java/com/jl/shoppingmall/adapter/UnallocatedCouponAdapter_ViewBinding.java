/*
 * Fills the five view fields of UnallocatedCouponAdapter from a source view by id and clears them
 * on unbind. The claim button is looked up as a TextView under the id image_view, so the layout
 * must have a TextView there or the lookup fails.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UnallocatedCouponAdapter_ViewBinding implements Unbinder {
    private UnallocatedCouponAdapter target;

    /**
     * Each required lookup throws when its id is missing or the view is not a TextView, and the
     * quoted field name appears in the message.
     */
    public UnallocatedCouponAdapter_ViewBinding(UnallocatedCouponAdapter target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.meney, "field 'tvMoney'", TextView.class);
        target.tvFull = Utils.findRequiredViewAsType(source, R.id.full, "field 'tvFull'", TextView.class);
        target.couponNeme = Utils.findRequiredViewAsType(source, R.id.coupon_neme, "field 'couponNeme'", TextView.class);
        target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_tiem, "field 'couponTime'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        UnallocatedCouponAdapter target = this.target;
        // A second unbind throws, since the first one set target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvFull = null;
        target.couponNeme = null;
        target.couponTime = null;
        target.textView = null;
    }
}
