/*
 * Connects the four view fields of a UserGroupTowAdapter to views found under a source view, and
 * sets them back to null on unbind. Each lookup requires a view with that id and type, and names
 * the field in its error message.
 */
package com.jl.shoppingmall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupTowAdapter_ViewBinding implements Unbinder {
  private UserGroupTowAdapter target;

  @UiThread
  public UserGroupTowAdapter_ViewBinding(UserGroupTowAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTItle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTItle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGroupTowAdapter target = this.target;
    // A second unbind throws because the first one nulled target. Target is cleared before the
    // fields, which marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTItle = null;
    target.tvPhone = null;
    target.linearLayout = null;
  }
}
