/*
 * Binds the sale list activity's annotated view fields by id from a root view, and clears them on
 * unbind.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsSaleActivity_ViewBinding implements Unbinder {
  private LogisticsSaleActivity target;

  public LogisticsSaleActivity_ViewBinding(LogisticsSaleActivity target) {
    // Uses the decor view as the root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsSaleActivity_ViewBinding(LogisticsSaleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails at bind time with a message naming the field,
    // rather than leaving it null.
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    LogisticsSaleActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.network = null;
    target.empty_view = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.title = null;
  }
}
