/*
 * Fills SaleOrderStayAdapter's row view fields with the matching views found in a source view, and
 * nulls them again on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class SaleOrderStayAdapter_ViewBinding implements Unbinder {
  private SaleOrderStayAdapter target;

  public SaleOrderStayAdapter_ViewBinding(SaleOrderStayAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. The item layout must therefore hold all five ids.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constar_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleOrderStayAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.constraintLayout = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
