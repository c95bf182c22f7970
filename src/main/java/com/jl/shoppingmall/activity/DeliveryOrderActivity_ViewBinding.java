/*
 * Connects the orders activity's tab layout, view pager and title view to its fields; unbind sets
 * them to null and rejects a second call.
 */
package com.jl.shoppingmall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.NoAnimationViewPager;

public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  private DeliveryOrderActivity target;

  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoAnimationViewPager.class);
    // The title view is found by id only, with no type check beyond View.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    DeliveryOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.title = null;
  }
}
