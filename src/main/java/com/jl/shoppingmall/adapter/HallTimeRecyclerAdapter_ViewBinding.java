/*
 * Connects the adapter's view fields to the views of a row: the constructor looks up each id in
 * source and stores it in the matching field, and unbind clears those fields again. unbind works
 * once per binding, because it drops the target first and a second call finds it null.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class HallTimeRecyclerAdapter_ViewBinding implements Unbinder {
  private HallTimeRecyclerAdapter target;

  public HallTimeRecyclerAdapter_ViewBinding(HallTimeRecyclerAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so the layout must contain all eight ids.
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rell_amount = Utils.findRequiredViewAsType(source, R.id.tv_rell_amount, "field 'tv_rell_amount'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tipc = Utils.findRequiredViewAsType(source, R.id.tipc, "field 'tipc'", TextView.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.money_ll = Utils.findRequiredViewAsType(source, R.id.money, "field 'money_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HallTimeRecyclerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to these views.
    target.tv_btn = null;
    target.tv_title = null;
    target.tv_rell_amount = null;
    target.tv_amount = null;
    target.iv_pic = null;
    target.tipc = null;
    target.line = null;
    target.money_ll = null;
  }
}
