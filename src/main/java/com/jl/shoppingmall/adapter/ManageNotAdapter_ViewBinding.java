/*
 * Connects ManageNotAdapter's @BindView fields to views in an item layout and releases them again.
 * The constructor looks up each id in the source view and assigns the result to the matching
 * adapter field. unbind nulls those same fields and works once per binding.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ManageNotAdapter_ViewBinding implements Unbinder {
  private ManageNotAdapter target;

  public ManageNotAdapter_ViewBinding(ManageNotAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name is used in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_roved_time, "field 'tvTime'", TextView.class);
    target.tvHandLing = Utils.findRequiredViewAsType(source, R.id.tv_customer_handling, "field 'tvHandLing'", TextView.class);
    target.mangeName = Utils.findRequiredViewAsType(source, R.id.item_mange_name, "field 'mangeName'", TextView.class);
    target.mangeRemarke = Utils.findRequiredViewAsType(source, R.id.item_mange_remarks, "field 'mangeRemarke'", TextView.class);
    target.item_roved_title = Utils.findRequiredViewAsType(source, R.id.item_roved_title, "field 'item_roved_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageNotAdapter target = this.target;
    // Clearing target before the fields means a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvTime = null;
    target.tvHandLing = null;
    target.mangeName = null;
    target.mangeRemarke = null;
    target.item_roved_title = null;
  }
}
