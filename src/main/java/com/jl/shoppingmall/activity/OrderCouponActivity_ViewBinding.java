/*
 * Binds OrderCouponActivity's list, no-network view, empty view and title bar, and routes taps on
 * the retry text to onViewClick. The retry view is kept in a field because unbind must remove its
 * listener. All other references are only cleared on the activity.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class OrderCouponActivity_ViewBinding implements Unbinder {
    private OrderCouponActivity target;

    private View view7f0902fc;

    public OrderCouponActivity_ViewBinding(OrderCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderCouponActivity_ViewBinding(final OrderCouponActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
        target.ivsiDate = Utils.findRequiredView(source, R.id.ivsiDate, "field 'ivsiDate'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        View view;
        // The method description goes into the error thrown if tv_no_network is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
        view7f0902fc = view;
        // The debouncing listener drops taps that arrive right after one it just handled. This
        // works in addition to the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.network = null;
        target.ivsiDate = null;
        target.title = null;

        // Removing the listener releases its reference to the activity, so the view no longer
        // calls into the finished screen.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
