/*
 * Uses ButterKnife to fill IntegralShoppingActivity's three view fields and to send taps on the
 * two header links to onViewClick. The link views have no activity field and are kept here only so
 * that unbind can remove their listeners. unbind may run once; after it target is null, and
 * another call throws.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class IntegralShoppingActivity_ViewBinding implements Unbinder {
  private IntegralShoppingActivity target;

  private View tvIntegralDetailsView;

  private View integralExchangeView;

  public IntegralShoppingActivity_ViewBinding(IntegralShoppingActivity target) {
    // Binds against the decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShoppingActivity_ViewBinding(final IntegralShoppingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tv_gral = Utils.findRequiredViewAsType(source, R.id.tv_gral, "field 'tv_gral'", TextView.class);
    View view;
    // Both links share one handler, so onViewClick separates them by view id. The debouncing
    // listener also drops a second click that lands before it re-enables itself.
    view = Utils.findRequiredView(source, R.id.tv_integral_details, "method 'onViewClick'");
    tvIntegralDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_exchange, "method 'onViewClick'");
    integralExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShoppingActivity target = this.target;
    // The null check catches a second unbind call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.tv_gral = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous handlers.
    tvIntegralDetailsView.setOnClickListener(null);
    tvIntegralDetailsView = null;
    integralExchangeView.setOnClickListener(null);
    integralExchangeView = null;
  }
}
