/*
 * Connects ProductDetailsActivity's annotated fields and its onViewClick handler to views under a
 * root view, and takes them apart again in unbind. The constructor looks up each required view by
 * id and casts it into the matching activity field. Five clickable views (tv_sub, tv_count,
 * tv_add, tv_shop and iv_title_back) get a DebouncingOnClickListener that forwards to onViewClick,
 * and are kept in the view7f fields so unbind can later remove their listeners. unbind may run
 * once; after that target is null and a second call throws.
 */
package com.jl.shoppingmall.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * This and the next four fields keep the clickable views, including tv_shop and iv_title_back,
   * which have no field in the activity, so unbind can clear their listeners.
   */
  private View view7f090316;

  private View view7f0902d1;

  private View view7f0902c1;

  private View view7f090310;

  private View view7f09012f;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has a different type.
    target.m_bpBanner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'm_bpBanner'", Banner.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_recyclerView'", RecyclerView.class);
    target.data_money = Utils.findRequiredViewAsType(source, R.id.data_money, "field 'data_money'", TextView.class);
    target.original_price = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'original_price'", TextView.class);
    target.shopping_name = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shopping_name'", TextView.class);
    target.net_content = Utils.findRequiredViewAsType(source, R.id.net_content, "field 'net_content'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'linearLayout'", LinearLayout.class);
    // The view is found once, then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    view7f090316 = view;
    // DebouncingOnClickListener ignores taps that come too soon after another; onViewClick applies
    // its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onViewClick'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_minNum = Utils.findRequiredViewAsType(source, R.id.tv_minNum, "field 'tv_minNum'", TextView.class);
    target.iv_recycler = Utils.findRequiredViewAsType(source, R.id.iv_recycleri, "field 'iv_recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // tv_shop is only a click source and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClick'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClick'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first; the local copy is used for the rest of the method.
    this.target = null;

    target.m_bpBanner = null;
    target.m_recyclerView = null;
    target.data_money = null;
    target.original_price = null;
    target.shopping_name = null;
    target.net_content = null;
    target.linearLayout = null;
    target.tv_sub = null;
    target.tv_count = null;
    target.tv_add = null;
    target.tv_amount = null;
    target.tv_minNum = null;
    target.iv_recycler = null;
    target.scrollView = null;
    target.title = null;

    // Removing each listener drops its reference to the activity; the stored view is then
    // released.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
