/*
 * Looks up the checkbox, image and three text views of a refund row by id in the source view and
 * assigns them to the adapter's fields. unbind sets them back to null together with the stored
 * target. Once cleared, another unbind call throws IllegalStateException instead of silently doing
 * nothing.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class RefundDateAdapter_ViewBinding implements Unbinder {
  private RefundDateAdapter target;

  public RefundDateAdapter_ViewBinding(RefundDateAdapter target, View source) {
    this.target = target;

    // Order has no effect here. Each call throws, naming the field, if its id is missing from
    // source or the view type does not match.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
    target.refund_image = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'refund_image'", ImageView.class);
    target.refundShoppName = Utils.findRequiredViewAsType(source, R.id.refund_shopp_name, "field 'refundShoppName'", TextView.class);
    target.refundShoppNum = Utils.findRequiredViewAsType(source, R.id.refund_shopp_num, "field 'refundShoppNum'", TextView.class);
    target.refundShoppMon = Utils.findRequiredViewAsType(source, R.id.refund_shopp_mon, "field 'refundShoppMon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a repeated call is caught by the null check.
    RefundDateAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.refund_image = null;
    target.refundShoppName = null;
    target.refundShoppNum = null;
    target.refundShoppMon = null;
  }
}
