/*
 * Binds the six row views of a DeliveryOrderCompleteAdapter, the clickable constar_layout
 * container plus five text fields, by looking up each id in the given row view; unbind drops them
 * all. A missing view, or one of the wrong type, fails inside findRequiredViewAsType with the
 * field's name in the message.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class DeliveryOrderCompleteAdapter_ViewBinding implements Unbinder {
  private DeliveryOrderCompleteAdapter target;

  public DeliveryOrderCompleteAdapter_ViewBinding(DeliveryOrderCompleteAdapter target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constar_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.warehouse_address = Utils.findRequiredViewAsType(source, R.id.warehouse_address, "field 'warehouse_address'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderCompleteAdapter target = this.target;
    // After the first unbind target is null, so a second call throws IllegalStateException rather
    // than clearing the fields again.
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
