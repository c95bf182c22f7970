/*
 * Binds the fragment's layout views into its fields and routes clicks on the no-network view to
 * onViewClick. The constructor fills the fields, and unbind clears both the fields and the
 * listener.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAllOrderFragment_ViewBinding implements Unbinder {
  private MyAllOrderFragment target;

  private View tvNoNetwork;

  public MyAllOrderFragment_ViewBinding(final MyAllOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if a view is missing or has the wrong type; the string names the field
    // in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    tvNoNetwork = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAllOrderFragment target = this.target;
    // A second call to unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.network = null;

    // The listener is removed so the view no longer references the fragment through it.
    tvNoNetwork.setOnClickListener(null);
    tvNoNetwork = null;
  }
}
