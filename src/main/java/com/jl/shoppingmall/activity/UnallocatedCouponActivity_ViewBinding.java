/*
 * Binds UnallocatedCouponActivity's recycler, refresh layout, network panel, empty view and title
 * to its fields, and sends taps on tv_no_network to onViewClick. tv_no_network is looked up only
 * for its listener and is not stored on the activity. It is kept in view7f0902fc so that unbind()
 * can detach it. After unbind(), the activity's fields are null, and its callbacks check
 * refreshLayout for that.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 *  Describe 未分配优惠券
 *
 */
public class UnallocatedCouponActivity_ViewBinding implements Unbinder {
  private UnallocatedCouponActivity target;

  private View view7f0902fc;

  public UnallocatedCouponActivity_ViewBinding(UnallocatedCouponActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnallocatedCouponActivity_ViewBinding(final UnallocatedCouponActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // The error text names only the method because no field receives this view.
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
    UnallocatedCouponActivity target = this.target;
    // A second unbind fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // The activity's request callbacks test refreshLayout for null, so late responses after this
    // point skip the refresh calls.
    target.refreshLayout = null;
    target.network = null;
    target.empty_view = null;
    target.title = null;

    // Removing the listener stops the retry view from keeping a reference to the activity.
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
