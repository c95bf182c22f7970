/*
 * Binds the annotated views of ReplacePhoneActivity, including the RelativeLayout title bar, and
 * routes clicks on the back arrow and the right title button to onViewClick. It holds those two
 * click views so that unbind can remove their listeners and then clear all four view fields.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  private ReplacePhoneActivity target;

  private View view2131296559;

  private View view2131297063;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.replace_address = Utils.findRequiredViewAsType(source, R.id.replace_address, "field 'replace_address'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title'", TextView.class);
    // The title field is typed RelativeLayout, so the relativeLayout id must be one.
    target.title = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClick'");
    view2131296559 = view;
    // Repeat taps in quick succession are dropped here, before the activity's own isFastClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClick'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_number = null;
    target.replace_address = null;
    target.tv_title = null;
    target.title = null;

    // Removing the listeners stops the back and confirm views from calling into the unbound
    // activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
