/*
 * Connects MyAddressAdapter's six view fields to views found by id in an item layout and clears
 * them on unbind. The tv_default view is stored in ivDetault as a TextView, so the layout must
 * hold a TextView under that id or binding fails.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyAddressAdapter_ViewBinding implements Unbinder {
  private MyAddressAdapter target;

  public MyAddressAdapter_ViewBinding(MyAddressAdapter target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivDetault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'ivDetault'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressAdapter target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvName = null;
    target.tvMobile = null;
    target.ivDetault = null;
    target.rlEdit = null;
    target.linearLayout = null;
  }
}
