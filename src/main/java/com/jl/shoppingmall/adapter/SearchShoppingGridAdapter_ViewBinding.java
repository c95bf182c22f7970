/*
 * Connects SearchShoppingGridAdapter's eight cell view fields to the views found in a grid item
 * layout, and releases them on unbind. covert writes through these fields, so they hold views only
 * between this constructor and unbind.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class SearchShoppingGridAdapter_ViewBinding implements Unbinder {
  private SearchShoppingGridAdapter target;

  public SearchShoppingGridAdapter_ViewBinding(SearchShoppingGridAdapter target, View source) {
    this.target = target;

    // Each id must exist in source as the stated view class, or the lookup throws with the field
    // name in its message.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_btn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tipc = Utils.findRequiredViewAsType(source, R.id.tipc, "field 'tipc'", TextView.class);
    target.iv_shopp = Utils.findRequiredViewAsType(source, R.id.iv_shopp, "field 'iv_shopp'", ImageView.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchShoppingGridAdapter target = this.target;
    // Reached on a second unbind, since the first call set target to null below.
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
