/*
 * Binds the single text field of UserGroupDetailsAdapter to the view with id tv_name under a
 * source view and clears it on unbind. unbind throws if called a second time.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupDetailsAdapter_ViewBinding implements Unbinder {
    private UserGroupDetailsAdapter target;

    /**
     * The lookup throws when tv_name is missing or is not a TextView.
     */
    public UserGroupDetailsAdapter_ViewBinding(UserGroupDetailsAdapter target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UserGroupDetailsAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
