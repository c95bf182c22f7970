/*
 * Butter Knife view binding for ProductFragment: the constructor looks up each required view by id
 * in the inflated layout and assigns it to the fragment's matching field. It also routes clicks on
 * the no-network retry view to onViewClick through a debouncing listener. unbind nulls those
 * fields and removes the listener, so it can run only once.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View viewTvNoNetwork;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, naming the field in its
    // message.
    target.m_rvType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'm_rvType'", RecyclerView.class);
    target.m_rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.m_rlShopAnim = Utils.findRequiredViewAsType(source, R.id.rl_shop_anim, "field 'm_rlShopAnim'", RelativeLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    viewTvNoNetwork = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_rvType = null;
    target.m_rvList = null;
    target.refreshLayout = null;
    target.iv_pic = null;
    target.m_rlShopAnim = null;
    target.empty_view = null;
    target.network = null;
    target.linearLayout = null;
    target.title = null;

    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;
  }
}
