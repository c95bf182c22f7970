/*
 * Connects a MyDataAnalysisAdapter4 to a row view. The constructor looks up four views by id and
 * stores them in the adapter's fields, and unbind sets those fields back to null. Each binding can
 * be unbound only once.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisAdapter4_ViewBinding implements Unbinder {
  private MyDataAnalysisAdapter4 target;

  public MyDataAnalysisAdapter4_ViewBinding(MyDataAnalysisAdapter4 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when source lacks the id, so the row
    // layout must contain all four ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDataAnalysisAdapter4 target = this.target;
    // The first unbind clears target before it nulls the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.linearLayout = null;
  }
}
