/*
 * Connects MyDataRegionActivtyActivity to its layout. The constructor finds the views for six
 * fields under a root view, stores them in the activity and wires the tv_no_network view to
 * onViewClick. unbind reverses both steps: it sets the fields to null and detaches the click
 * listener.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataRegionActivtyActivity_ViewBinding implements Unbinder {
  private MyDataRegionActivtyActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvNoNetworkView;

  /**
   * Searches from the activity window's decor view.
   */
  public MyDataRegionActivtyActivity_ViewBinding(MyDataRegionActivtyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDataRegionActivtyActivity_ViewBinding(final MyDataRegionActivtyActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing. The typed lookups also throw if the view
    // has a different class.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    View view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    tvNoNetworkView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // re-enables clicking. This comes on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataRegionActivtyActivity target = this.target;
    // The bindings clear only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.rlData = null;
    target.recyclerView = null;
    target.network = null;
    target.threeName = null;
    target.title = null;

    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
  }
}
