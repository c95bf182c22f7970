/*
 * Attaches ManageRovalAdapter's seven @BindView fields to views found by id in an item layout and
 * clears them on unbind. Each lookup is required, so a layout that lacks one of these ids fails
 * while binding rather than later in covert. A view of a different type fails the same way.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ManageRovalAdapter_ViewBinding implements Unbinder {
  private ManageRovalAdapter target;

  public ManageRovalAdapter_ViewBinding(ManageRovalAdapter target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_adopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'tv_adopt'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_roved_time, "field 'tvTime'", TextView.class);
    target.tvHandLing = Utils.findRequiredViewAsType(source, R.id.tv_customer_handling, "field 'tvHandLing'", TextView.class);
    target.mangeName = Utils.findRequiredViewAsType(source, R.id.item_mange_name, "field 'mangeName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", ConstraintLayout.class);
    target.item_roved_title = Utils.findRequiredViewAsType(source, R.id.item_roved_title, "field 'item_roved_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageRovalAdapter target = this.target;
    // target is cleared first, so calling unbind twice throws IllegalStateException; after one
    // unbind every bound field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refuse = null;
    target.tv_adopt = null;
    target.tvTime = null;
    target.tvHandLing = null;
    target.mangeName = null;
    target.layout = null;
    target.item_roved_title = null;
  }
}
