/*
 * Binds LuckDrawListActivity's views and its retry click. The constructor looks up eight views in
 * the given source view, failing on a missing id or wrong type. It then attaches a debouncing
 * listener to tv_no_network that calls onViewClick. unbind clears each bound field and detaches
 * that listener, and it throws if called a second time.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LuckDrawListActivity_ViewBinding implements Unbinder {
  private LuckDrawListActivity target;

  /**
   * Kept so unbind can remove the click listener from the retry view.
   */
  private View view7f0902fc;

  public LuckDrawListActivity_ViewBinding(LuckDrawListActivity target) {
    // The one-argument form uses the activity's window decor view as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawListActivity_ViewBinding(final LuckDrawListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tv_luck_prize = Utils.findRequiredViewAsType(source, R.id.tv_luck_prize, "field 'tv_luck_prize'", TextView.class);
    target.tv_luck_time = Utils.findRequiredViewAsType(source, R.id.tv_luck_time, "field 'tv_luck_time'", TextView.class);
    target.tv_luck_integral = Utils.findRequiredViewAsType(source, R.id.tv_luck_integral, "field 'tv_luck_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0902fc = view;
    // Clicks are forwarded to onViewClick, which applies its own isFastClick check on top of this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LuckDrawListActivity target = this.target;
    // Throws if unbind runs twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.network = null;
    target.empty_view = null;
    target.title = null;
    target.tv_luck_prize = null;
    target.tv_luck_time = null;
    target.tv_luck_integral = null;

    // Removing the listener drops its reference to the activity captured in the constructor.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
