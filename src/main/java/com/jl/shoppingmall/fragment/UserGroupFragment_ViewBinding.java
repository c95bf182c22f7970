/*
 * Binds UserGroupFragment's list and empty view by id, failing if either is missing from the
 * layout. unbind nulls both fields, and a second call throws because the stored target is cleared
 * first.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupFragment_ViewBinding implements Unbinder {
  private UserGroupFragment target;

  public UserGroupFragment_ViewBinding(UserGroupFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    UserGroupFragment target = this.target;
    // The null check catches a repeated unbind, since the line after it clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}
