/*
 * Binds UserCouponActivity's five view fields from a root view. It attaches debounced click
 * listeners to tv_no_network and iv_get_coupons, both forwarding to onViewClick, which tells them
 * apart by view id. The one-argument constructor takes the root from the activity window's decor
 * view. unbind nulls the fields and removes both listeners; the target is cleared on the first
 * call, so a second call throws IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserCouponActivity_ViewBinding implements Unbinder {
    private UserCouponActivity target;

    /**
     * Kept, together with the next field, so unbind can detach each listener set in the
     * constructor.
     */
    private View view7f0902fc;

    private View view7f090117;

    public UserCouponActivity_ViewBinding(UserCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserCouponActivity_ViewBinding(final UserCouponActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing under
        // source or the view has the wrong class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        // The local variable is reused for the second clickable view; each view is saved to its
        // own field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_coupons, "method 'onViewClick'");
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.network = null;
        target.empty_view = null;
        target.title = null;

        // Removing both listeners drops the views' references to listeners that capture the
        // activity.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
    }
}
