/*
 * Binds a PositioningDisplayAdapter to a row view. The constructor finds the icon, the region text
 * and the row container by id and stores them in the adapter's fields, and unbind nulls them. Each
 * binding can be unbound once.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class PositioningDisplayAdapter_ViewBinding implements Unbinder {
  private PositioningDisplayAdapter target;

  public PositioningDisplayAdapter_ViewBinding(PositioningDisplayAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_positioning_display lacks an id or holds a different
    // view type.
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.recycler_item = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recycler_item'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PositioningDisplayAdapter target = this.target;
    // Because target is cleared first, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_address = null;
    target.tv_region = null;
    target.recycler_item = null;
  }
}
