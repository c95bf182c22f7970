/*
 * Looks up the shopp_name text view in the given row and assigns it to the adapter's field, and
 * unbind clears it. A second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class IntegralExchangeAdapter_ViewBinding implements Unbinder {
  private IntegralExchangeAdapter target;

  public IntegralExchangeAdapter_ViewBinding(IntegralExchangeAdapter target, View source) {
    this.target = target;

    target.shopp_name = Utils.findRequiredViewAsType(source, R.id.shopp_name, "field 'shopp_name'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralExchangeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopp_name = null;
  }
}
