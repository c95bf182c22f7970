/*
 * Binds CategoryActivity's title bar, tag cloud, empty view and network view from a root view. It
 * routes taps on the right title text, the back icon and the retry text to onViewClick. A view
 * that is both a field and a click target is found once and then cast, so one lookup serves both
 * uses. unbind runs once, nulling the fields and detaching the listeners.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View rightView;

  private View backView;

  private View noNetworkView;

  /**
   * The decor view is used as the root, so the content view must be set first.
   */
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'title'", TextView.class);
    // The description names both uses, so the error for a missing view mentions the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'right' and method 'onViewClick'");
    // castView throws if the found view is not a TextView.
    target.right = Utils.castView(view, R.id.tv_title_right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'backImage' and method 'onViewClick'");
    target.backImage = Utils.castView(view, R.id.iv_title_back, "field 'backImage'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'layout'", RelativeLayout.class);
    // tv_no_network has no field; only its listener is kept, in noNetworkView, so that unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // target is set to null just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.title = null;
    target.right = null;
    target.backImage = null;
    target.network = null;
    target.empty_view = null;
    target.layout = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
  }
}
