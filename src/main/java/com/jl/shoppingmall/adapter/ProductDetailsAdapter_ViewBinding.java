/*
 * Looks up the two text views by id in the source view and assigns them to the adapter's fields.
 * unbind clears those fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ProductDetailsAdapter_ViewBinding implements Unbinder {
  private ProductDetailsAdapter target;

  public ProductDetailsAdapter_ViewBinding(ProductDetailsAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not a
    // TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvNumber = null;
  }
}
