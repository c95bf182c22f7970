/*
 * Binds VerificationCodeActivity's fields to views under a source view. Taps on code_time,
 * code_ubmit and code_cant_get go to onViewClick through debouncing listeners. Each lookup fails
 * at once if its id is absent, and the error message names the field or method. unbind clears the
 * target first, so a second call throws, then sets every bound field to null and detaches the
 * three listeners it saved.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View view7f09006a;

  private View view7f09006b;

  private View view7f090068;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each tapped view is cast into its activity field and also kept in its own holder field,
    // because unbind still needs the view after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.code_time, "field 'code_time' and method 'onViewClick'");
    target.code_time = Utils.castView(view, R.id.code_time, "field 'code_time'", TextView.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.code_phone = Utils.findRequiredViewAsType(source, R.id.code_phone, "field 'code_phone'", TextView.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_ubmit, "field 'code_ubmit' and method 'onViewClick'");
    target.code_ubmit = Utils.castView(view, R.id.code_ubmit, "field 'code_ubmit'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_cant_get, "field 'code_cant_get' and method 'onViewClick'");
    target.code_cant_get = Utils.castView(view, R.id.code_cant_get, "field 'code_cant_get'", TextView.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // title is bound as a plain View with no cast, which matches its declared type in the
    // activity.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_time = null;
    target.code_phone = null;
    target.phone_code = null;
    target.code_ubmit = null;
    target.code_cant_get = null;
    target.title = null;

    // Setting the listeners to null stops these views from calling onViewClick on a target whose
    // bindings are cleared.
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
