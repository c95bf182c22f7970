/*
 * Binds the three view fields of StarsListAdapter to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.RatingBar;

public class StarsListAdapter_ViewBinding implements Unbinder {
    private StarsListAdapter target;

    public StarsListAdapter_ViewBinding(StarsListAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // field name in the message, so the layout must contain all three views.
        target.commo_tipc = Utils.findRequiredViewAsType(source, R.id.commo_tipc, "field 'commo_tipc'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.commodity_rb, "field 'ratingBar'", RatingBar.class);
        target.commodity_tipc = Utils.findRequiredViewAsType(source, R.id.commodity_tipc, "field 'commodity_tipc'", TextView.class);
    }

    @Override
    public void unbind() {
        StarsListAdapter target = this.target;
        // unbind works once; a second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commo_tipc = null;
        target.ratingBar = null;
        target.commodity_tipc = null;
    }
}
