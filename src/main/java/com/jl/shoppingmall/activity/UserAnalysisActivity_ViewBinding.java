/*
 * Connects UserAnalysisActivity's annotated fields to views found under a given root view. It also
 * routes clicks on tv_no_network to onViewClick through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses the work: it
 * nulls every bound field and detaches the click listener. It may run only once, because the
 * cleared target makes a second call throw IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on that to detect a repeated call.
     */
    private UserAnalysisActivity target;

    /**
     * Kept so unbind can remove the click listener attached in the constructor.
     */
    private View view7f0902fc;

    public UserAnalysisActivity_ViewBinding(UserAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserAnalysisActivity_ViewBinding(final UserAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is absent under source
        // or the view is not of the given class.
        target.m_tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'm_tvCount1'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
        target.title = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'title'", LinearLayout.class);
        target.ll_layoutaaa = Utils.findRequiredViewAsType(source, R.id.ll_layoutaaa, "field 'll_layoutaaa'", LinearLayout.class);
        // The quoted text names the target method in the error raised if this view is absent.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
        view7f0902fc = view;
        // The debouncing listener drops a click that follows too closely on an earlier one, so a
        // quick double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_tvCount1 = null;
        target.tv_num = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;
        target.recycler_view = null;
        target.network = null;
        target.title = null;
        target.ll_layoutaaa = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
