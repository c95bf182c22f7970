/*
 * Fills ManageRovedAdapter's six @BindView fields from views located by id in a source layout,
 * then nulls them when unbind is called. A missing id or wrong view type makes the constructor
 * fail, with the quoted field name in the message.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ManageRovedAdapter_ViewBinding implements Unbinder {
  private ManageRovedAdapter target;

  public ManageRovedAdapter_ViewBinding(ManageRovedAdapter target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_roved_time, "field 'tvTime'", TextView.class);
    target.tvHandLing = Utils.findRequiredViewAsType(source, R.id.tv_customer_handling, "field 'tvHandLing'", TextView.class);
    target.mangeName = Utils.findRequiredViewAsType(source, R.id.item_mange_name, "field 'mangeName'", TextView.class);
    target.item_roved_title = Utils.findRequiredViewAsType(source, R.id.item_roved_title, "field 'item_roved_title'", TextView.class);
    target.mangeRemarke = Utils.findRequiredViewAsType(source, R.id.item_mange_remarks, "field 'mangeRemarke'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageRovedAdapter target = this.target;
    // Because target is nulled before the fields, unbind works once, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvTime = null;
    target.tvHandLing = null;
    target.mangeName = null;
    target.item_roved_title = null;
    target.mangeRemarke = null;
  }
}
