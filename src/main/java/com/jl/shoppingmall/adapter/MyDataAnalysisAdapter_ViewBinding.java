/*
 * Binds a MyDataAnalysisAdapter to a row view. The constructor stores four views looked up by id
 * into the adapter's tvTitle, tvAmount1, tvAmount2 and linearLayout fields, and unbind nulls them
 * again. Each binding object supports one unbind.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisAdapter_ViewBinding implements Unbinder {
  private MyDataAnalysisAdapter target;

  public MyDataAnalysisAdapter_ViewBinding(MyDataAnalysisAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDataAnalysisAdapter target = this.target;
    // target is nulled before the fields, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.linearLayout = null;
  }
}
