/*
 * Connects MyDataAnalysisFragment_1's annotated view fields to views found in the inflated layout,
 * routes taps on tv_no_network to onViewClick, and undoes all of it in unbind. The constructor
 * fills every field from source, and Utils throws when a required view is missing. It keeps the
 * tapped view in view2131297020 so unbind can detach its listener. unbind clears target first, so
 * a second call finds null and throws IllegalStateException.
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

public class MyDataAnalysisFragment_1_ViewBinding implements Unbinder {
  private MyDataAnalysisFragment_1 target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View view2131297020;

  public MyDataAnalysisFragment_1_ViewBinding(final MyDataAnalysisFragment_1 target, View source) {
    this.target = target;

    View view;
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view2131297020 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, before the
    // fragment's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataAnalysisFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as released, so a repeated unbind fails
    // at the null check.
    this.target = null;

    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.network = null;
    target.threeName = null;

    // Removing the listener stops later taps from reaching a fragment whose view fields are now
    // null.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
