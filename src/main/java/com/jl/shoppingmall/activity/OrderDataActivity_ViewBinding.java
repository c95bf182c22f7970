/*
 * Binds the views of OrderDataActivity's layout to its fields and wires clicks on case_money and
 * ll_address to onViewClick, then undoes all of it in unbind. The constructor looks up each id
 * under source and casts it to the field's type. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class OrderDataActivity_ViewBinding implements Unbinder {
  private OrderDataActivity target;

  private View view7f090058;

  private View view7f090157;

  public OrderDataActivity_ViewBinding(OrderDataActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDataActivity_ViewBinding(final OrderDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tv_Name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'tv_address'", TextView.class);
    target.totalPric = Utils.findRequiredViewAsType(source, R.id.total_pric, "field 'totalPric'", TextView.class);
    target.orderFreight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'orderFreight'", TextView.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    target.orderIntegral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'orderIntegral'", TextView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", TextView.class);
    target.actualPayment = Utils.findRequiredViewAsType(source, R.id.actual_payment, "field 'actualPayment'", TextView.class);
    target.ordeNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'ordeNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'deliverTime'", TextView.class);
    target.shoppName = Utils.findRequiredViewAsType(source, R.id.shopp_number, "field 'shoppName'", TextView.class);
    target.tepc = Utils.findRequiredViewAsType(source, R.id.tepc, "field 'tepc'", TextView.class);
    // case_money serves both as the tepcBotton field and as a click source, so the uncast view is
    // saved for unbind before being cast.
    view = Utils.findRequiredView(source, R.id.case_money, "field 'tepcBotton' and method 'onViewClick'");
    target.tepcBotton = Utils.castView(view, R.id.case_money, "field 'tepcBotton'", TextView.class);
    view7f090058 = view;
    // The debouncing listener forwards the tap to onViewClick, which also applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'linearLayout'", LinearLayout.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // ll_address has no field; it is bound only for its click, and onViewClick takes no action for
    // this id.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDataActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_Name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.totalPric = null;
    target.orderFreight = null;
    target.orderCoupon = null;
    target.orderIntegral = null;
    target.paymentMethod = null;
    target.actualPayment = null;
    target.ordeNumber = null;
    target.orderTime = null;
    target.deliverTime = null;
    target.shoppName = null;
    target.tepc = null;
    target.tepcBotton = null;
    target.linearLayout = null;
    target.orderTitle = null;
    target.title = null;

    // Listeners are removed so the stored views no longer hold callbacks into the activity.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
  }
}
