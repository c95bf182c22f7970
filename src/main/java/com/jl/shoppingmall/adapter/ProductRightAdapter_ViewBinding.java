/*
 * Resolves the ten views of a product row by id in the source view and assigns them to the
 * adapter's fields. unbind nulls all ten and the stored target. Some field names differ from their
 * ids, such as ivHead for iv_pic and moneText for money, so trace a view from layout to code by
 * id. Calling unbind twice throws IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ProductRightAdapter_ViewBinding implements Unbinder {
  private ProductRightAdapter target;

  public ProductRightAdapter_ViewBinding(ProductRightAdapter target, View source) {
    this.target = target;

    // Each lookup throws, with the field named in the message, if the id is absent or the view has
    // the wrong type. The lookups are independent, so their order has no effect.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvRellAmount = Utils.findRequiredViewAsType(source, R.id.tv_rell_amount, "field 'tvRellAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.moneText = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneText'", TextView.class);
    target.iv_shopp = Utils.findRequiredViewAsType(source, R.id.iv_shopp, "field 'iv_shopp'", ImageView.class);
    target.tv_minNum = Utils.findRequiredViewAsType(source, R.id.tv_minNum, "field 'tv_minNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the stored target be cleared before its fields, so any later call fails
    // the null check.
    ProductRightAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvRellAmount = null;
    target.tvAmount = null;
    target.ivBtn = null;
    target.llItem = null;
    target.moneText = null;
    target.iv_shopp = null;
    target.tv_minNum = null;
  }
}
