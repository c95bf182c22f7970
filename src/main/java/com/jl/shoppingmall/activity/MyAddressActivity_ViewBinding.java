/*
 * Connects MyAddressActivity's fields to their views by id, and sends taps on tv_add and
 * tv_no_network to onViewClick through debouncing listeners. The constructor fills the fields;
 * unbind clears them and detaches both listeners.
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

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Kept only so unbind can detach the listener set on that view.
   */
  private View view7f0902fc;

  private View view7f0902c1;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an exception when a view id is missing from the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // tv_add is both a bound field and a click target; tv_no_network is only a click target.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    MyAddressActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.network = null;
    target.view_bg = null;
    target.title = null;
    target.tv_add = null;

    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
