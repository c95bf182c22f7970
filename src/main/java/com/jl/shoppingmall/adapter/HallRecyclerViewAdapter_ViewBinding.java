/*
 * Finds eight views under a product row by id, assigns them to HallRecyclerViewAdapter's fields,
 * and clears them in unbind. Each lookup throws, naming the field, if the view is missing or has
 * the wrong type. llItem is filled from the id ll_item, so the field and id names differ there.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class HallRecyclerViewAdapter_ViewBinding implements Unbinder {
  private HallRecyclerViewAdapter target;

  public HallRecyclerViewAdapter_ViewBinding(HallRecyclerViewAdapter target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_btn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    // The field name llItem differs from the layout id ll_item.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tipc = Utils.findRequiredViewAsType(source, R.id.tipc, "field 'tipc'", TextView.class);
    target.iv_shopp = Utils.findRequiredViewAsType(source, R.id.iv_shopp, "field 'iv_shopp'", ImageView.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
  }

  @Override
  public void unbind() {
    HallRecyclerViewAdapter target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.tv_title = null;
    target.tv_amount = null;
    target.iv_btn = null;
    target.llItem = null;
    target.tipc = null;
    target.iv_shopp = null;
    target.tv_specs = null;
  }
}
