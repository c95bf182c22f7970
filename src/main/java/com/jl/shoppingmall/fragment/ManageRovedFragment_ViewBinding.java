/*
 * Connects ManageRovedFragment's annotated fields and its retry handler to the views of an
 * inflated layout, and undoes that link on unbind. The constructor looks up each required view in
 * source, assigns it to the fragment, then attaches a click listener to the retry text that
 * forwards to onViewClick.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ManageRovedFragment_ViewBinding implements Unbinder {
  private ManageRovedFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view7f0902fc;

  public ManageRovedFragment_ViewBinding(final ManageRovedFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, so the layout must contain
    // all of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0902fc = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageRovedFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs later must not rely on
    // them.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.network = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
