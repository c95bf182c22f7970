/*
 * Wires the three text views of an invoice row into the adapter's fields and releases them on
 * unbind. The constructor throws as soon as any of the three ids is absent or not a TextView, and
 * unbind throws if the binding was already cleared.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class InvoiceListAdapter_ViewBinding implements Unbinder {
  private InvoiceListAdapter target;

  public InvoiceListAdapter_ViewBinding(InvoiceListAdapter target, View source) {
    this.target = target;

    target.tv_shopp_name = Utils.findRequiredViewAsType(source, R.id.tv_shopp_name, "field 'tv_shopp_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopp_name = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}
