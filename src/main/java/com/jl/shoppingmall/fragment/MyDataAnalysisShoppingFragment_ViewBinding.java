/*
 * Binds MyDataAnalysisShoppingFragment's view fields to the views in the given layout and routes
 * clicks on the no-network retry text to onViewClick. unbind reverses this and may run only once.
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

public class MyDataAnalysisShoppingFragment_ViewBinding implements Unbinder {
  private MyDataAnalysisShoppingFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f0902fc;

  public MyDataAnalysisShoppingFragment_ViewBinding(final MyDataAnalysisShoppingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when its id is missing from the layout.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0902fc = view;
    // DebouncingOnClickListener passes the click through to the fragment's onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataAnalysisShoppingFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.network = null;
    target.threeName = null;

    // Detaching the listener releases its reference to the fragment.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
