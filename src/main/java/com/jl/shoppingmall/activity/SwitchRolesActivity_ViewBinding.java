/*
 * Binds SwitchRolesActivity's text, image and title views to its fields and sends taps on both
 * image views to onViewClick. The constructor looks up every required view in source. The
 * clickable views are also kept in view7f0902d4 and view7f0902cd so that unbind() can detach their
 * listeners. unbind() clears everything once; a second call throws.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

/**
 *  Describe 切换身份
 *
 */
public class SwitchRolesActivity_ViewBinding implements Unbinder {
  private SwitchRolesActivity target;

  private View view7f0902d4;
  private View view7f0902cd;

  public SwitchRolesActivity_ViewBinding(SwitchRolesActivity target) {
    // Searches the activity's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchRolesActivity_ViewBinding(final SwitchRolesActivity target, View source) {
    this.target = target;

    View view;
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_current_status, "field 'tv_current_status' and method 'onViewClick'");
    target.tv_current_status = Utils.castView(view, R.id.tv_current_status, "field 'tv_current_status'", ImageView.class);
    view7f0902d4 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_identity, "field 'tv_choose_identity' and method 'onViewClick'");
    target.tv_choose_identity = Utils.castView(view, R.id.tv_choose_identity, "field 'tv_choose_identity'", ImageView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    SwitchRolesActivity target = this.target;
    // Bindings can be cleared only once; a repeat call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.tips1 = null;
    target.tv_current_status = null;
    target.tv_choose_identity = null;
    target.title = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
  }
}
