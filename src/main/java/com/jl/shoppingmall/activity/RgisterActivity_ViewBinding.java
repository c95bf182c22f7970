/*
 * Connects RgisterActivity's views and clicks to the activity. It looks up the title, caption and
 * login views in the layout, stores them in the activity's fields, and routes taps on the login,
 * merchant and wholesale views to onViewClick. unbind clears those fields and listeners again and
 * may run only once per binding.
 */
package com.jl.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class RgisterActivity_ViewBinding implements Unbinder {
  private RgisterActivity target;

  private View tvLoginView;

  private View tvMerchantsView;

  private View tvWholesaleView;

  @UiThread
  public RgisterActivity_ViewBinding(RgisterActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RgisterActivity_ViewBinding(final RgisterActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception raised when the id is missing. Here one
    // view serves as both the tv_login field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops a tap that comes while another debounced tap is still
    // pending. This happens before the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTipc = Utils.findRequiredViewAsType(source, R.id.tipc, "field 'tvTipc'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // The merchant and wholesale views are only click targets, not fields, so only this binding
    // keeps their references.
    view = Utils.findRequiredView(source, R.id.tv_merchants, "method 'onViewClick'");
    tvMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wholesale, "method 'onViewClick'");
    tvWholesaleView = view;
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
    RgisterActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.tvTipc = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvMerchantsView.setOnClickListener(null);
    tvMerchantsView = null;
    tvWholesaleView.setOnClickListener(null);
    tvWholesaleView = null;
  }
}
