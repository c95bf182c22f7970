/*
 * Attaches the delivery-order screen's views to the activity's fields and sends clicks on the
 * confirm button and the back arrow to the activity's onViewClick. The constructor looks up each
 * id under a root view, checks it and casts it to the field's type, and keeps the two clickable
 * views in fields. unbind uses those stored views to remove the listeners and nulls every bound
 * field. A second unbind call throws IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jl.shoppingmall.R;

public class DeliveryOrderDateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private DeliveryOrderDateActivity target;

  private View tvConfirmView;

  private View ivBackView;

  public DeliveryOrderDateActivity_ViewBinding(DeliveryOrderDateActivity target) {
    // The window's decor view contains the content view, so every id in the activity's layout is
    // searched; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderDateActivity_ViewBinding(final DeliveryOrderDateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_confirm is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops extra taps that arrive before the previous one is handled, so
    // a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_delivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tv_delivered'", TextView.class);
    target.warehouse_address = Utils.findRequiredViewAsType(source, R.id.warehouse_address, "field 'warehouse_address'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // iv_back has a click handler but no field, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOrderDateActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.order_number = null;
    target.orderTime = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_address = null;
    target.recyclerView = null;
    target.tv_confirm = null;
    target.tv_delivered = null;
    target.warehouse_address = null;
    target.relativeLayout = null;
    target.ll_layout = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners
    // capture.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
