/*
 * Binds an AddressSelectAdapter's tvTitle and llItemt to the tv_address and ll_item views found in
 * a row view, and unbind sets both back to null.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class AddressSelectAdapter_ViewBinding implements Unbinder {
  private AddressSelectAdapter target;

  public AddressSelectAdapter_ViewBinding(AddressSelectAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvTitle'", TextView.class);
    target.llItemt = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItemt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressSelectAdapter target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llItemt = null;
  }
}
