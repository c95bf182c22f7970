/*
 * Connects an AddressSearchAdapter to one row view. The constructor looks up tv_address and
 * ll_item in source and stores them in the adapter's fields, and unbind clears them again.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class AddressSearchAdapter_ViewBinding implements Unbinder {
  private AddressSearchAdapter target;

  public AddressSearchAdapter_ViewBinding(AddressSearchAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvTitle'", TextView.class);
    target.llItemt = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItemt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressSearchAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llItemt = null;
  }
}
