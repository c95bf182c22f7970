/*
 * Resolves the four views of a category row by id in the source view and stores them on the
 * adapter. The ids are rl_select, tv_text, iv_select and ll_itme. unbind reverses this by nulling
 * each field and the target, and a second unbind throws IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ProductLeftAdapter_ViewBinding implements Unbinder {
  private ProductLeftAdapter target;

  public ProductLeftAdapter_ViewBinding(ProductLeftAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another type. A layout that drops one of these ids therefore fails here.
    target.rlSelectBg = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelectBg'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_itme, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductLeftAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSelectBg = null;
    target.tvText = null;
    target.ivSelect = null;
    target.llItem = null;
  }
}
