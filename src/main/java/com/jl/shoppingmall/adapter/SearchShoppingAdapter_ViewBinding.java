/*
 * Looks up the nine views of a search result row in a source view and stores them in
 * SearchShoppingAdapter's fields, which covert then writes to. unbind nulls all nine so the
 * adapter stops holding the row's views. A second unbind call throws IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.TagTextView;

public class SearchShoppingAdapter_ViewBinding implements Unbinder {
  private SearchShoppingAdapter target;

  public SearchShoppingAdapter_ViewBinding(SearchShoppingAdapter target, View source) {
    this.target = target;

    // Every id must be present in source with a view of the named class, and tagTextView must be a
    // TagTextView. Otherwise the lookup throws with the quoted field name in its message.
    target.shopp_image = Utils.findRequiredViewAsType(source, R.id.shopp_image, "field 'shopp_image'", ImageView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TagTextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.shopp_money = Utils.findRequiredViewAsType(source, R.id.shopp_money, "field 'shopp_money'", TextView.class);
    target.market_money = Utils.findRequiredViewAsType(source, R.id.market_money, "field 'market_money'", TextView.class);
    target.iv_btn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    target.iv_shopp = Utils.findRequiredViewAsType(source, R.id.iv_shopp, "field 'iv_shopp'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constar_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchShoppingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.shopp_image = null;
    target.tagTextView = null;
    target.tv_grade = null;
    target.tv_number = null;
    target.shopp_money = null;
    target.market_money = null;
    target.iv_btn = null;
    target.iv_shopp = null;
    target.constraintLayout = null;
  }
}
