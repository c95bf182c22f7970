/*
 * Binds the ButterKnife-annotated fields of RefundDateActivity to views in its layout, and sends
 * clicks on the refund button and the address row to onViewClick. The refund button is both a
 * field and a click target, so its view is looked up once, cast to TextView for the field, and
 * kept for unbinding. unbind undoes all of this: it clears the eight view fields and detaches both
 * click listeners.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class RefundDateActivity_ViewBinding implements Unbinder {
  private RefundDateActivity target;

  private View view2131296797;

  private View view2131296599;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public RefundDateActivity_ViewBinding(RefundDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDateActivity_ViewBinding(final RefundDateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'tv_Name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.refund_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.refund_address, "field 'tv_address'", TextView.class);
    // The description names both uses, so a missing view is reported for the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.refund_botton, "field 'refund_botton' and method 'onViewClick'");
    // castView throws if the found view is not a TextView.
    target.refund_botton = Utils.castView(view, R.id.refund_botton, "field 'refund_botton'", TextView.class);
    view2131296797 = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDateActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_number = null;
    target.recyclerView = null;
    target.order_time = null;
    target.tv_Name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.refund_botton = null;
    target.title = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
