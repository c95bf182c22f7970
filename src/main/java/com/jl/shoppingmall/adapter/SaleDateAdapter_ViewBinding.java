/*
 * Binds three TextViews from an item layout onto a SaleDateAdapter's fields and clears them again
 * later. The constructor looks up each id in the given source view, and unbind releases the
 * references; unbind may run only once.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class SaleDateAdapter_ViewBinding implements Unbinder {
  private SaleDateAdapter target;

  public SaleDateAdapter_ViewBinding(SaleDateAdapter target, View source) {
    this.target = target;

    target.shopp_name = Utils.findRequiredViewAsType(source, R.id.shopp_name, "field 'shopp_name'", TextView.class);
    target.shopp_number = Utils.findRequiredViewAsType(source, R.id.shopp_number, "field 'shopp_number'", TextView.class);
    target.deliverNum = Utils.findRequiredViewAsType(source, R.id.deliver_num, "field 'deliverNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleDateAdapter target = this.target;
    // A second unbind call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopp_name = null;
    target.shopp_number = null;
    target.deliverNum = null;
  }
}
