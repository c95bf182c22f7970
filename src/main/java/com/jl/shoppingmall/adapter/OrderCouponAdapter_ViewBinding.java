/*
 * Binds an OrderCouponAdapter to a row view. The constructor finds four text views and four image
 * views by id and stores them in the adapter's fields, and unbind resets all eight to null. Each
 * binding can be unbound only once.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class OrderCouponAdapter_ViewBinding implements Unbinder {
  private OrderCouponAdapter target;

  public OrderCouponAdapter_ViewBinding(OrderCouponAdapter target, View source) {
    this.target = target;

    // The quoted strings name the target field in the exception findRequiredViewAsType throws when
    // an id is absent, so item_getlist_coupon must contain all eight ids.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.meney, "field 'tvMoney'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.full, "field 'tvFull'", TextView.class);
    target.couponNeme = Utils.findRequiredViewAsType(source, R.id.coupon_neme, "field 'couponNeme'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_tiem, "field 'couponTime'", TextView.class);
    // The four status images are looked up separately because covert switches their visibility one
    // by one.
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    target.image_view1 = Utils.findRequiredViewAsType(source, R.id.image_view1, "field 'image_view1'", ImageView.class);
    target.image_view2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'image_view2'", ImageView.class);
    target.image_view3 = Utils.findRequiredViewAsType(source, R.id.image_view3, "field 'image_view3'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCouponAdapter target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvFull = null;
    target.couponNeme = null;
    target.couponTime = null;
    target.image_view = null;
    target.image_view1 = null;
    target.image_view2 = null;
    target.image_view3 = null;
  }
}
