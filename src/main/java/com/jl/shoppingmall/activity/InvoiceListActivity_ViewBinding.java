/*
 * Binder for InvoiceListActivity. It looks up five view fields in the given root and wires clicks
 * on tv_add and tv_no_network to onViewClick through debouncing listeners. It keeps both clickable
 * views so unbind() can detach their listeners. unbind() throws on a second call, nulls the
 * fields, and removes both listeners, so those views stop calling into the activity.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvoiceListActivity_ViewBinding implements Unbinder {
    private InvoiceListActivity target;

    /**
     * Kept only so unbind() can remove the click listener, which holds a reference to the
     * activity.
     */
    private View tvAddView;
    private View tvNoNetworkView;

    public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
        target.relativeLayout = Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
        tvAddView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs. Two taps in the same frame therefore call onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
        tvNoNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.network = null;
        target.relativeLayout = null;
        target.title = null;

        // Without removing the listener, the view would keep a path back into the activity and
        // could still call onViewClick after unbinding.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvNoNetworkView.setOnClickListener(null);
        tvNoNetworkView = null;
    }
}
