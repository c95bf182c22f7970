/*
 * Connects a MyDataAnalysisFiveActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and wires one click handler; unbind
 * reverses all of it. The binding keeps the activity and the clickable view so that unbind can
 * clear both, and unbind may run only once.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisFiveActivity_ViewBinding implements Unbinder {
  private MyDataAnalysisFiveActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View tvNoNetworkView;

  public MyDataAnalysisFiveActivity_ViewBinding(MyDataAnalysisFiveActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataAnalysisFiveActivity_ViewBinding(final MyDataAnalysisFiveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is absent or the view is of
    // another type, so a layout that drops one of these ids fails here.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    tvNoNetworkView = view;
    // Clicks on the no-network view are debounced and forwarded to the activity's onViewClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataAnalysisFiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.network = null;
    target.order_number = null;
    target.linearLayout = null;
    target.title = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
  }
}
