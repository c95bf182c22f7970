/*
 * Binds the views of the seckill listing screen into SeckillShoppActivity and wires its retry view
 * to the activity's onViewClick. The constructor fills every view field from the source view.
 * unbind may be called once; it nulls those fields and detaches the one click listener.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 *秒杀
 */
public class SeckillShoppActivity_ViewBinding implements Unbinder {
  private SeckillShoppActivity target;

  /**
   * Only the no-network view gets a listener, so it is the only view kept for unbind.
   */
  private View tvNoNetworkView;

  public SeckillShoppActivity_ViewBinding(SeckillShoppActivity target) {
    // Searches from the window's decor view, which needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillShoppActivity_ViewBinding(final SeckillShoppActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when a required id is absent or the view has the wrong type. The layout
    // must therefore contain every one of these ids, including the empty and network placeholders.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_day'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.day, "field 'days'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSceKill = Utils.findRequiredViewAsType(source, R.id.tv_scekill, "field 'tvSceKill'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // Clicks on the retry view pass through a debouncing listener to onViewClick, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    tvNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillShoppActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tv_day = null;
    target.days = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSceKill = null;
    target.empty = null;
    target.network = null;
    target.ll_layout = null;

    // Detaching the listener drops its captured reference to the activity.
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
  }
}
