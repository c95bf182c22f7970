/*
 * Fills the adapter's name and item_layout fields from a row, taking name from the logisttics_name
 * id, and nulls both on unbind. The constructor throws if either view is missing or of another
 * type, and a second unbind also throws.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class LogisticsDriverAdapter_ViewBinding implements Unbinder {
  private LogisticsDriverAdapter target;

  public LogisticsDriverAdapter_ViewBinding(LogisticsDriverAdapter target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.logisttics_name, "field 'name'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsDriverAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.item_layout = null;
  }
}
