/*
 * Fills UserGroupActivity's annotated fields with views looked up by id under a source view.
 * Clicks on the no-network retry view are routed to onViewClick through a debouncing listener.
 * unbind reverses this by clearing every bound field and the click listener, and a second call
 * throws IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.NoAnimationViewPager;

public class UserGroupActivity_ViewBinding implements Unbinder {
  private UserGroupActivity target;

  private View viewTvNoNetwork;

  public UserGroupActivity_ViewBinding(UserGroupActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserGroupActivity_ViewBinding(final UserGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout or, for typed lookups, if the
    // view has a different class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoAnimationViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    // Kept so that unbind can detach the listener.
    viewTvNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.linearLayout = null;
    target.network = null;
    target.empty_view = null;
    target.title = null;

    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;
  }
}
