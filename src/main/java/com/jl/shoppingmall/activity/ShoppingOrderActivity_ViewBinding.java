/*
 * Butter Knife binding for ShoppingOrderActivity. It fills the refresh layout, recycler list,
 * address row, name, phone and address texts, total price, the three payment checkboxes, the
 * remarks box and the title view. Clicks on the address row and the commit button are forwarded to
 * onViewClick. unbind nulls every field, detaches both listeners and fails on a second call.
 */
package com.jl.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ShoppingOrderActivity target;

  /**
   * These references to the clickable views exist only so unbind can clear their listeners.
   */
  private View view7f090157;

  private View view7f0902ce;

  @UiThread
  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderActivity_ViewBinding(final ShoppingOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or of another type; the quoted text names
    // the field for that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // A single lookup serves both the linearLayout field and the click handler; castView then
    // checks that the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'linearLayout' and method 'onViewClick'");
    target.linearLayout = Utils.castView(view, R.id.ll_address, "field 'linearLayout'", LinearLayout.class);
    view7f090157 = view;
    // Debounced, so a second tap arriving before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tv_Name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'tv_address'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.pay_select = Utils.findRequiredViewAsType(source, R.id.pay_select, "field 'pay_select'", CheckBox.class);
    target.wx_select = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wx_select'", CheckBox.class);
    target.un_select = Utils.findRequiredViewAsType(source, R.id.un_select, "field 'un_select'", CheckBox.class);
    target.oader_remarks = Utils.findRequiredViewAsType(source, R.id.oader_remarks, "field 'oader_remarks'", EditText.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // The commit button is bound only for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view7f0902ce = view;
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
    ShoppingOrderActivity target = this.target;
    // Throws on a second unbind rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler_view = null;
    target.linearLayout = null;
    target.tv_Name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.total_price = null;
    target.pay_select = null;
    target.wx_select = null;
    target.un_select = null;
    target.oader_remarks = null;
    target.title = null;

    // Removing the listeners releases their captured target, so the views no longer hold the
    // activity.
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
