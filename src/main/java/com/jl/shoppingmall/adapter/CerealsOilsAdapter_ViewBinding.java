/*
 * Fills the six view fields of a CerealsOilsAdapter from one row view and clears them on unbind.
 * Each lookup goes through findRequiredViewAsType with the field's name as a description. A view
 * that is missing from the row, or is of another type, therefore fails here at binding time and
 * the error names the field.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class CerealsOilsAdapter_ViewBinding implements Unbinder {
  private CerealsOilsAdapter target;

  public CerealsOilsAdapter_ViewBinding(CerealsOilsAdapter target, View source) {
    this.target = target;

    target.tv_rell_amount = Utils.findRequiredViewAsType(source, R.id.tv_rell_amount, "field 'tv_rell_amount'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
  }

  @Override
  public void unbind() {
    CerealsOilsAdapter target = this.target;
    // Using this binding after unbind is refused: target is already null, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rell_amount = null;
    target.tv_amount = null;
    target.tv_title = null;
    target.tv_btn = null;
    target.iv_pic = null;
    target.tv_specs = null;
  }
}
