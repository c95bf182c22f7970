/*
 * Butter Knife binding for SetUpActivity. The constructor looks up the four annotated views into
 * the activity's fields. It attaches a debouncing click listener to each of the five setting rows,
 * and each listener forwards to onViewClick. unbind clears those fields and detaches the
 * listeners, and it can run only once per binding.
 */
package com.jl.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.switchbutton.FSwitchButton;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SetUpActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view7f090259;

  private View view7f090258;

  private View view7f090257;

  private View view7f090256;

  private View view7f09026c;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    target.m_sbSwitch = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'm_sbSwitch'", FSwitchButton.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'layout'", LinearLayout.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.set_up_number, "method 'onViewClick'");
    view7f090259 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, on top of
    // the isFastClick check in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_invoice, "method 'onViewClick'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_eliminate, "method 'onViewClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_about, "method 'onViewClick'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClick'");
    view7f09026c = view;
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
    SetUpActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSize = null;
    target.m_sbSwitch = null;
    target.layout = null;
    target.title = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
  }
}
