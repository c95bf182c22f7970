/*
 * Attaches the search row's name TextView and its clickable LinearLayout to a SearchAdapter, and
 * detaches them on unbind. unbind may be called only once.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class SearchAdapter_ViewBinding implements Unbinder {
  private SearchAdapter target;

  public SearchAdapter_ViewBinding(SearchAdapter target, View source) {
    this.target = target;

    // Both ids must exist in source with the expected view types, or the lookup throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'tvName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.shopp_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.linearLayout = null;
  }
}
