/*
 * Assigns UserGroupTowActivity's recycler view, empty view and title view by id under a source
 * view. unbind nulls them once and throws IllegalStateException if called again.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupTowActivity_ViewBinding implements Unbinder {
  private UserGroupTowActivity target;

  public UserGroupTowActivity_ViewBinding(UserGroupTowActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public UserGroupTowActivity_ViewBinding(UserGroupTowActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    UserGroupTowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
    target.title = null;
  }
}
