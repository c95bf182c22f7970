/*
 * Connects SaleOrderDateActivity's header text views, detail list and layout root to its fields.
 * It routes taps on the review button and the back icon to onViewClick. unbind reverses this by
 * nulling the fields and references and removing both listeners, and it may run only once. Each
 * lookup throws if its id is missing or has a different view type, so the layout set by the
 * activity must contain all of them.
 */
package com.jl.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class SaleOrderDateActivity_ViewBinding implements Unbinder {
  private SaleOrderDateActivity target;

  private View tvSignedInView;

  private View ivBackView;

  @UiThread
  public SaleOrderDateActivity_ViewBinding(SaleOrderDateActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderDateActivity_ViewBinding(final SaleOrderDateActivity target, View source) {
    this.target = target;

    View view;
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // tv_signed_in is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_signed_in, "field 'tv_signed_in' and method 'onViewClick'");
    target.tv_signed_in = Utils.castView(view, R.id.tv_signed_in, "field 'tv_signed_in'", TextView.class);
    tvSignedInView = view;
    // Taps pass through DebouncingOnClickListener before reaching onViewClick, where isFastClick
    // can still drop them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon is only a click target. The activity has no field for it, so only ivBackView
    // keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDateActivity target = this.target;
    // A second unbind throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_number = null;
    target.orderTime = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_address = null;
    target.recyclerView = null;
    target.relativeLayout = null;
    target.tv_signed_in = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity.
    tvSignedInView.setOnClickListener(null);
    tvSignedInView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
