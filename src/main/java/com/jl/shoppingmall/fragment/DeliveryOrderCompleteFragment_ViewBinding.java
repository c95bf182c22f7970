/*
 * Connects DeliveryOrderCompleteFragment's view fields to the views in its layout. The constructor
 * looks up each required id in source and assigns it to the matching field on target. unbind sets
 * every field back to null, so any fragment code that runs afterwards must check fields such as
 * refreshLayout for null.
 */
package com.jl.shoppingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeliveryOrderCompleteFragment_ViewBinding implements Unbinder {
    private DeliveryOrderCompleteFragment target;

    @UiThread
    public DeliveryOrderCompleteFragment_ViewBinding(DeliveryOrderCompleteFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.list_map, "field 'button'", FloatingActionButton.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");

    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryOrderCompleteFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails fast without touching the
        // fragment again.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.button = null;
        target.empty_view = null;
        target.network = null;
    }
}
