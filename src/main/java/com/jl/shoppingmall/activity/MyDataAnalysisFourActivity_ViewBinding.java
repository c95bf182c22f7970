/*
 * Binds MyDataAnalysisFourActivity's annotated fields to views by id on construction and sets them
 * back to null on unbind. No click handlers are bound here; the activity sets its own listener on
 * the date row.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisFourActivity_ViewBinding implements Unbinder {
  private MyDataAnalysisFourActivity target;

  public MyDataAnalysisFourActivity_ViewBinding(MyDataAnalysisFourActivity target) {
    // The decor view root lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataAnalysisFourActivity_ViewBinding(MyDataAnalysisFourActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws during construction, with the field name in
    // the message.
    target.m_tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'm_tvAmount1'", TextView.class);
    target.m_tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'm_tvAmount2'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    MyDataAnalysisFourActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_tvAmount1 = null;
    target.m_tvAmount2 = null;
    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.title = null;
  }
}
