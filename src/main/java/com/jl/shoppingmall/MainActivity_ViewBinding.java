/*
 * Generated ButterKnife binding for MainActivity. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. It also gives the
 * four tab containers debounced click listeners that forward to onViewClicked. unbind reverses
 * this by clearing the activity's fields and detaching the listeners, and it may run only once.
 */
package com.jl.shoppingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Tab views kept so unbind can remove the listeners attached to them.
   */
  private View mTab1ClickView;
  private View mTab2ClickView;
  private View mTab3ClickView;
  private View mTab4ClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_tabs, "field 'mViewPager'", MyViewPager.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.mTab1, "field 'mTab1' and method 'onViewClicked'");
    target.mTab1 = Utils.castView(view, R.id.mTab1, "field 'mTab1'", LinearLayout.class);
    mTab1ClickView = view;
    // Debouncing drops a click that comes too soon after another before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTab2, "field 'mTab2' and method 'onViewClicked'");
    target.mTab2 = Utils.castView(view, R.id.mTab2, "field 'mTab2'", LinearLayout.class);
    mTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTab3, "field 'mTab3' and method 'onViewClicked'");
    target.mTab3 = Utils.castView(view, R.id.mTab3, "field 'mTab3'", RelativeLayout.class);
    mTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTab4, "field 'mTab4' and method 'onViewClicked'");
    target.mTab4 = Utils.castView(view, R.id.mTab4, "field 'mTab4'", LinearLayout.class);
    mTab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_count = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    mTab1ClickView.setOnClickListener(null);
    mTab1ClickView = null;
    mTab2ClickView.setOnClickListener(null);
    mTab2ClickView = null;
    mTab3ClickView.setOnClickListener(null);
    mTab3ClickView = null;
    mTab4ClickView.setOnClickListener(null);
    mTab4ClickView = null;
  }
}
