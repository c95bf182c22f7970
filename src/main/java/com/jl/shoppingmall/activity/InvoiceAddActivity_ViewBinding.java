/*
 * Binder that fills InvoiceAddActivity's twelve view fields from a view tree and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each id is looked up and cast to the field's type. unbind() may be
 * called only once: it drops the target reference first, then nulls every field so the activity no
 * longer holds its views.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class InvoiceAddActivity_ViewBinding implements Unbinder {
    private InvoiceAddActivity target;

    public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target) {
        // The decor view is the root of the window's whole view tree, so every id inside the
        // activity's content can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type. The quoted field name is used in that message to point at the failing
        // binding.
        target.tv_invoice_type=Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
       target.invoiceRise = Utils.findRequiredViewAsType(source, R.id.invoice_rise, "field 'invoiceRise'", EditText.class);
        target.duty = Utils.findRequiredViewAsType(source, R.id.invoice_duty, "field 'duty'", EditText.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.invoice_bank, "field 'bank'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'number'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.invoice_address, "field 'address'", EditText.class);
        target.defaultSelect = Utils.findRequiredViewAsType(source, R.id.default_select, "field 'defaultSelect'", CheckBox.class);
        target.invoiceSelect = Utils.findRequiredViewAsType(source, R.id.invoice_select, "field 'invoiceSelect'", CheckBox.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.invoice_submit, "field 'submit'", TextView.class);
        target.no_submit = Utils.findRequiredViewAsType(source, R.id.invoice_no_submit, "field 'no_submit'", TextView.class);
        // Bound as a plain View with no cast, because the activity only passes it to setBarColor.
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    }

    @Override
    public void unbind() {
        InvoiceAddActivity target = this.target;
        // Clearing this.target before the fields means a second unbind() call hits this check and
        // throws, rather than silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected even while the activity object is still
        // referenced.
        target.tv_invoice_type=null;
        target.checkBox = null;
        target.invoiceRise = null;
        target.duty = null;
        target.bank = null;
        target.number = null;
        target.address = null;
        target.defaultSelect = null;
        target.invoiceSelect = null;
        target.submit = null;
        target.no_submit = null;
        target.title = null;
    }
}
