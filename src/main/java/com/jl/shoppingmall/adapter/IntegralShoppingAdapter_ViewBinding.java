/*
 * Assigns the row's relativeLayout to the adapter's field and fails if the id is missing or not a
 * RelativeLayout. unbind sets the field back to null once; later calls throw.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class IntegralShoppingAdapter_ViewBinding implements Unbinder {
  private IntegralShoppingAdapter target;

  public IntegralShoppingAdapter_ViewBinding(IntegralShoppingAdapter target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralShoppingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
  }
}
