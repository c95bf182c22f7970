/*
 * Connects the six view fields of a DeliveryOrderStayAdapter to views found under a source view,
 * and clears them again. The constructor looks up each view by id and casts it. unbind nulls the
 * same fields and can run only once per binding.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class DeliveryOrderStayAdapter_ViewBinding implements Unbinder {
  private DeliveryOrderStayAdapter target;

  public DeliveryOrderStayAdapter_ViewBinding(DeliveryOrderStayAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only labels that error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constar_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.warehouse_address = Utils.findRequiredViewAsType(source, R.id.warehouse_address, "field 'warehouse_address'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderStayAdapter target = this.target;
    // target is already null on a second call, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.warehouse_address = null;
  }
}
