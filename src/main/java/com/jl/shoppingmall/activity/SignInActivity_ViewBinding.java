/*
 * Binds SignInActivity's annotated fields to views found under a root view, and routes clicks on
 * the sign-in button, the signed-in label and the two month arrows to onViewClick. The
 * one-argument constructor uses the activity's decor view as that root. Each lookup is required,
 * so a missing id or wrong view type fails while binding, and the message quotes the field or
 * method name. unbind nulls the fields, removes the click listeners and throws if it is called a
 * second time.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jl.shoppingmall.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners later.
     */
    private View view7f090313;
    private View view7f090314;
    private View view7f0902b5;
    private View view7f0901b0;

    public SignInActivity_ViewBinding(SignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarView'", CalendarView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sigin, "field 'tv_sigin' and method 'onViewClick'");
        target.tv_sigin = Utils.castView(view, R.id.tv_sigin, "field 'tv_sigin'", TextView.class);
        view7f090313 = view;
        // Each click listener is a DebouncingOnClickListener, which filters repeat clicks on its
        // own before onViewClick applies isFastClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.date_number = Utils.findRequiredViewAsType(source, R.id.date_number, "field 'date_number'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sige, "field 'linearLayout'", LinearLayout.class);
        target.tv_totalGold = Utils.findRequiredViewAsType(source, R.id.tv_totalGold, "field 'tv_totalGold'", TextView.class);
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        view = Utils.findRequiredView(source, R.id.tv_signed_in, "field 'tv_signed_in' and method 'onViewClick'");
        target.tv_signed_in = Utils.castView(view, R.id.tv_signed_in, "field 'tv_signed_in'", TextView.class);
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_month, "method 'onViewClick'");
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_montn, "method 'onViewClick'");
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.textView = null;
        target.tv_sigin = null;
        target.date_number = null;
        target.linearLayout = null;
        target.tv_totalGold = null;
        target.title = null;
        target.tv_signed_in = null;

        // Listeners are removed before the view references are dropped, so these views no longer
        // call into the activity.
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
    }
}
