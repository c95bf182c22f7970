/*
 * Finds the single image view by id in the source view and assigns it to the adapter's field.
 * unbind nulls it along with the stored target, and throws IllegalStateException if it is called
 * again.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ProductDetailsImageAdapter_ViewBinding implements Unbinder {
  private ProductDetailsImageAdapter target;

  public ProductDetailsImageAdapter_ViewBinding(ProductDetailsImageAdapter target, View source) {
    this.target = target;

    target.iv_shopp_data = Utils.findRequiredViewAsType(source, R.id.iv_shopp_data, "field 'iv_shopp_data'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsImageAdapter target = this.target;
    // The target is nulled before its fields, so a repeated unbind fails this check instead of
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shopp_data = null;
  }
}
