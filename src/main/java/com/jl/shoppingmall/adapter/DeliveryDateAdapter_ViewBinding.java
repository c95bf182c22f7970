/*
 * Connects a DeliveryDateAdapter's shopp_name, shopp_number and shopp_service fields to the views
 * with the same ids in a row view, and unbind nulls all three.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class DeliveryDateAdapter_ViewBinding implements Unbinder {
  private DeliveryDateAdapter target;

  public DeliveryDateAdapter_ViewBinding(DeliveryDateAdapter target, View source) {
    this.target = target;

    target.shopp_name = Utils.findRequiredViewAsType(source, R.id.shopp_name, "field 'shopp_name'", TextView.class);
    target.shopp_number = Utils.findRequiredViewAsType(source, R.id.shopp_number, "field 'shopp_number'", TextView.class);
    target.shopp_service = Utils.findRequiredViewAsType(source, R.id.shopp_service, "field 'shopp_service'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDateAdapter target = this.target;
    // Throwing on a null target makes unbind a one-time call, and target is cleared before the
    // views so the check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopp_name = null;
    target.shopp_number = null;
    target.shopp_service = null;
  }
}
