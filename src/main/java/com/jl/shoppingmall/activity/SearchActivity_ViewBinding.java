/*
 * Connects SearchActivity to its layout: four views are looked up by id and stored in the
 * activity's fields, and three clickable views get listeners that all forward to onViewClick,
 * which then branches on the view id. The clickable views are kept in fields so unbind can detach
 * their listeners and clear every reference afterwards.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f09024d;
    private View view7f090248;
    private View view7f090243;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so all ids are looked up in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when an id is missing or the view has another type, instead of
        // leaving the field null.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_image, "method 'onViewClick'");
        view7f09024d = view;
        // ButterKnife's debouncing listener filters repeated clicks before forwarding; onViewClick
        // adds its own isFastClick check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClick'");
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchList, "method 'onViewClick'");
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind is rejected because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's flowLayout is null, which is the case initTabDate's response
        // handler checks for.
        target.flowLayout = null;
        target.recyclerView = null;
        target.editText = null;
        target.ll_layout = null;

        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
    }
}
