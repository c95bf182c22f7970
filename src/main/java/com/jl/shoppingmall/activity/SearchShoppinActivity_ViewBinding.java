/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the search
 * and cancel views to onViewClick. unbind undoes both, and it can run only once.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchShoppinActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SearchShoppinActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View view7f09024d;

  private View view7f090248;

  public SearchShoppinActivity_ViewBinding(SearchShoppinActivity target) {
    // The activity form of the constructor looks views up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShoppinActivity_ViewBinding(final SearchShoppinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shoppRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'shoppRecyclerView'", RecyclerView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.view_shopping = Utils.findRequiredView(source, R.id.view_shopping_search, "field 'view_shopping'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.mTab5, "field 'checkBox'", CheckBox.class);
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    view = Utils.findRequiredView(source, R.id.search_image, "method 'onViewClick'");
    view7f09024d = view;
    // Butter Knife's debouncing listener comes on top of the isFastClick check inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClick'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShoppinActivity target = this.target;
    // A second call throws. target is cleared before the fields, so the state is marked as
    // released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.shoppRecyclerView = null;
    target.network = null;
    target.empty_view = null;
    target.view_shopping = null;
    target.editText = null;
    target.checkBox = null;
    target.search = null;

    // Removing the listeners stops these views holding anonymous listeners that reference the
    // activity.
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
