/*
 * Connects a ManageNotFragment to its layout. The constructor fills the refresh layout, list,
 * empty and network views and routes taps on tv_no_network to onViewClick; unbind clears the
 * fields and that listener.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ManageNotFragment_ViewBinding implements Unbinder {
  private ManageNotFragment target;

  /**
   * Holds the retry view, which has no field on the fragment, so unbind can still remove its
   * listener.
   */
  private View view7f0906a4;

  public ManageNotFragment_ViewBinding(final ManageNotFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    // Only the click handler is bound here, so the view is never cast; the fragment's onViewClick
    // reloads page one for this id.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageNotFragment target = this.target;
    // Prevents unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.network = null;

    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
  }
}
