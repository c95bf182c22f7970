/*
 * Connects MyDataAnalysisFragment's annotated view fields to views in the inflated layout, routes
 * taps on tv_no_network to onViewClick, and reverses this in unbind. The constructor fills each
 * field from source, and Utils throws when a required view is missing. The tapped view is kept in
 * view2131297020 so its listener can be removed later. unbind nulls target first, so calling it
 * twice throws IllegalStateException.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisFragment_ViewBinding implements Unbinder {
  private MyDataAnalysisFragment target;

  /**
   * Held only so unbind can detach the click listener added in the constructor.
   */
  private View view2131297020;

  public MyDataAnalysisFragment_ViewBinding(final MyDataAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view2131297020 = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, and then
    // the fragment's isFastClick filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the null check and throw.
    this.target = null;

    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.network = null;
    target.threeName = null;

    // Detaching the listener keeps taps from reaching the fragment after its view fields are
    // cleared.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
