/*
 * Connects the views of MyDataAnalysisActivty's layout to its fields, routes taps on the
 * no-network text to onViewClick, and undoes all of this in unbind.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDataAnalysisActivty_ViewBinding implements Unbinder {
    private MyDataAnalysisActivty target;

    private View tvNoNetworkView;

    /**
     * Binds against the activity's whole window, so every id below must be present in its content
     * view.
     */
    public MyDataAnalysisActivty_ViewBinding(MyDataAnalysisActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call fails if the id is absent or has the wrong type, naming the field or
     * method in the message.
     */
    public MyDataAnalysisActivty_ViewBinding(final MyDataAnalysisActivty target, View source) {
        this.target = target;

        View view;
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'relativeLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.racyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
        // Kept so unbind can detach the listener later.
        tvNoNetworkView = view;
        // The debouncing listener drops taps that come too close together before onViewClick sees
        // them, on top of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyDataAnalysisActivty target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvData = null;
        target.relativeLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.network = null;
        target.title = null;

        tvNoNetworkView.setOnClickListener(null);
        tvNoNetworkView = null;
    }
}
