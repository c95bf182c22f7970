/*
 * Wires a DeliveryOrderStayFragment to its layout. The constructor finds each required view in
 * source, stores it on the fragment's fields and attaches a debounced click listener to the
 * list_map button; unbind reverses all of that. The constructor needs the inflated layout, and
 * unbind may run only once per binding.
 */
package com.jl.shoppingmall.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeliveryOrderStayFragment_ViewBinding implements Unbinder {
  private DeliveryOrderStayFragment target;

  /**
   * Kept so unbind can still detach the list_map listener after the fragment's own button field
   * has been cleared.
   */
  private View view7f0903cd;

  public DeliveryOrderStayFragment_ViewBinding(final DeliveryOrderStayFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves as both the button field and the click source; a missing id makes the
    // lookup throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.list_map, "field 'button' and method 'onViewClick'");
    target.button = Utils.castView(view, R.id.list_map, "field 'button'", FloatingActionButton.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
  }

  @Override
  public void unbind() {
    DeliveryOrderStayFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.button = null;
    target.empty_view = null;
    target.network = null;

    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
  }
}
