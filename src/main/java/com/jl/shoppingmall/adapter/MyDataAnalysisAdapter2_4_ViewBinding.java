/*
 * Connects a MyDataAnalysisAdapter2_4 to its three text views: the constructor looks up each id in
 * source, casts the view and stores it in the adapter's field, and unbind clears them.
 * findRequiredViewAsType throws when an id is missing or has another view type.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisAdapter2_4_ViewBinding implements Unbinder {
  private MyDataAnalysisAdapter2_4 target;

  public MyDataAnalysisAdapter2_4_ViewBinding(MyDataAnalysisAdapter2_4 target, View source) {
    // target is kept only so unbind can clear the same adapter.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDataAnalysisAdapter2_4 target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
  }
}
