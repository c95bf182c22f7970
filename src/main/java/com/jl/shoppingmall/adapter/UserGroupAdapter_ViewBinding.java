/*
 * Fills the name, phone and row fields of UserGroupAdapter from a source view by id, and nulls
 * them on unbind.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupAdapter_ViewBinding implements Unbinder {
    private UserGroupAdapter target;

    /**
     * The view with id linear must be a RelativeLayout or the lookup throws. Each lookup names its
     * field in the error message.
     */
    public UserGroupAdapter_ViewBinding(UserGroupAdapter target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", RelativeLayout.class);
    }

    /**
     * Works only once; the second call finds target null and throws.
     */
    @Override
    public void unbind() {
        UserGroupAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.linearLayout = null;
    }
}
