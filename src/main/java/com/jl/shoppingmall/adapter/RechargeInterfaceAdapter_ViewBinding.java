/*
 * Binds the text view with id money to the adapter's textView field, and unbind clears it. A
 * second unbind throws IllegalStateException because the target has already been nulled.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class RechargeInterfaceAdapter_ViewBinding implements Unbinder {
  private RechargeInterfaceAdapter target;

  public RechargeInterfaceAdapter_ViewBinding(RechargeInterfaceAdapter target, View source) {
    this.target = target;

    // Throws if source has no view with id money, or if that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.money, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeInterfaceAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
