package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.TagTextView;

public class OrderDataAdapter_ViewBinding implements Unbinder {
  private OrderDataAdapter target;

  /**
   * Binds the four view fields of OrderDataAdapter from a row view.
   */
  public OrderDataAdapter_ViewBinding(OrderDataAdapter target, View source) {
    this.target = target;

    // item_order_name must be a TagTextView in the layout, or binding fails.
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TagTextView.class);
    target.shoppNumber = Utils.findRequiredViewAsType(source, R.id.shopp_number, "field 'shoppNumber'", TextView.class);
    target.shoppMoney = Utils.findRequiredViewAsType(source, R.id.shopp_money, "field 'shoppMoney'", TextView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_date_image, "field 'orderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDataAdapter target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderName = null;
    target.shoppNumber = null;
    target.shoppMoney = null;
    target.orderImage = null;
  }
}
