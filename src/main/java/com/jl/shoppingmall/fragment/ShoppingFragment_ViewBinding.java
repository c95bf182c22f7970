/*
 * Binds a ShoppingFragment to its layout and later releases it. The constructor looks up each
 * required view by id in the source view and stores it in the fragment's fields. It then gives
 * three views debouncing click listeners that all forward to onViewClick, and it keeps those three
 * views so unbind can detach the listeners. unbind nulls the fragment's fields and clears the
 * listeners. Because it nulls its own target first, it can run only once per binding.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Holds the tv_commit view so unbind can remove its click listener; the next two fields do the
   * same for tv_title_right and tv_no_network.
   */
  private View view7f0902ce;

  private View view7f090327;

  private View view7f0902fc;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; each lookup result is also saved into its own field before
    // the listener is attached.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.m_tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'm_tvAmount'", TextView.class);
    target.m_cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'm_cbSelect'", CheckBox.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // A required lookup fails at once if the id is missing from the layout, and the quoted text
    // names the member that needed it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view7f0902ce = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled.
    // All three views call the same onViewClick, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClick'");
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.m_tvAmount = null;
    target.m_cbSelect = null;
    target.empty_view = null;
    target.network = null;
    target.relativeLayout = null;
    target.title = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into a fragment whose fields are now null.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
