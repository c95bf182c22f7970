/*
 * Binds the activity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsRregionActivity_ViewBinding implements Unbinder {
  private LogisticsRregionActivity target;

  public LogisticsRregionActivity_ViewBinding(LogisticsRregionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsRregionActivity_ViewBinding(LogisticsRregionActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so a layout without one of these five views fails at bind time.
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    LogisticsRregionActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.network = null;
    target.empty_view = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
  }
}
