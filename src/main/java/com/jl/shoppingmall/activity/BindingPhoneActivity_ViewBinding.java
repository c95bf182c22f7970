/*
 * Binds BindingPhoneActivity's phone text and title view from a root view and forwards clicks on
 * the replace-phone button to onViewClick; unbind clears those fields and the listener and may run
 * only once.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View replacePhoneView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.binding_phone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'binding_phone'", TextView.class);
    // title is bound as a plain View, so its type is not checked.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.replace_phone, "method 'onViewClick'");
    replacePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // target was set to null by the first unbind, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binding_phone = null;
    target.title = null;

    replacePhoneView.setOnClickListener(null);
    replacePhoneView = null;
  }
}
