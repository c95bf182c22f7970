/*
 * Connects MyOrderActivity's tab layout, pager and title bar to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole window.
 */
package com.jl.shoppingmall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.NoAnimationViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout. The typed lookups also throw if
        // the view is of another class.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoAnimationViewPager.class);
        target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.rl_title = null;
    }
}
