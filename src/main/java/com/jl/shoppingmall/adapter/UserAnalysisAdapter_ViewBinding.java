/*
 * Fills the title field and the three figure fields of UserAnalysisAdapter from a source view by
 * id, and sets them back to null on unbind.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserAnalysisAdapter_ViewBinding implements Unbinder {
    private UserAnalysisAdapter target;

    /**
     * Lookups run in field order, and the first missing or mistyped view throws with that field's
     * name in the message.
     */
    public UserAnalysisAdapter_ViewBinding(UserAnalysisAdapter target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    }

    /**
     * After unbind the adapter's fields are null, so covert would fail on setText until a new
     * binding fills them. A second unbind throws.
     */
    @Override
    public void unbind() {
        UserAnalysisAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvText1 = null;
        target.tvText2 = null;
        target.tvText3 = null;
    }
}
