/*
 * Looks up the four views of SaleOrderFragment by their layout IDs and stores them in its fields,
 * then sets those fields back to null on unbind.
 */
package com.jl.shoppingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SaleOrderFragment_ViewBinding implements Unbinder {
  private SaleOrderFragment target;

  @UiThread
  public SaleOrderFragment_ViewBinding(SaleOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the ID is missing from source or has the wrong type, the
    // constructor throws instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderFragment target = this.target;
    // A second unbind throws. Afterwards the fragment's view fields are null, which its network
    // callbacks check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.network = null;
  }
}
