/*
 * Connects AuditManagementActivity's annotated fields and click handler to the views under a given
 * root. The constructor finds each view by id and either stores it in the activity field or keeps
 * it here for a click listener. It routes five clickable views to onViewClick through debouncing
 * listeners. unbind reverses this once by nulling the activity fields and detaching every
 * listener, and a second call throws.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.MyViewPager;

public class AuditManagementActivity_ViewBinding implements Unbinder {
  private AuditManagementActivity target;

  private View viewBack;

  private View viewRoval;

  private View viewRoved;

  private View viewRonot;

  private View viewRight;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AuditManagementActivity_ViewBinding(AuditManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditManagementActivity_ViewBinding(final AuditManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tv_roval = Utils.findRequiredViewAsType(source, R.id.tv_roval, "field 'tv_roval'", TextView.class);
    target.tv_roved = Utils.findRequiredViewAsType(source, R.id.tv_roved, "field 'tv_roved'", TextView.class);
    target.tv_ronot = Utils.findRequiredViewAsType(source, R.id.tv_ronot, "field 'tv_ronot'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'relativeLayout'", RelativeLayout.class);
    // Clickable views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    // The debouncing listener drops another click that arrives while one is still being handled,
    // then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roval, "method 'onViewClick'");
    viewRoval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roved, "method 'onViewClick'");
    viewRoved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ronot, "method 'onViewClick'");
    viewRonot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_RightView, "method 'onViewClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditManagementActivity target = this.target;
    // Because target is cleared first, a second unbind fails at this check instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_roval = null;
    target.tv_roved = null;
    target.tv_ronot = null;
    target.mViewPager = null;
    target.title = null;
    target.relativeLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRoval.setOnClickListener(null);
    viewRoval = null;
    viewRoved.setOnClickListener(null);
    viewRoved = null;
    viewRonot.setOnClickListener(null);
    viewRonot = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
