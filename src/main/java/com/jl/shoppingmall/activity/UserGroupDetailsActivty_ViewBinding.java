/*
 * Assigns UserGroupDetailsActivty's five text views, its recycler view and its title view by id
 * under a source view. unbind clears all seven fields and rejects a second call with
 * IllegalStateException.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class UserGroupDetailsActivty_ViewBinding implements Unbinder {
  private UserGroupDetailsActivty target;

  public UserGroupDetailsActivty_ViewBinding(UserGroupDetailsActivty target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserGroupDetailsActivty_ViewBinding(UserGroupDetailsActivty target, View source) {
    this.target = target;

    // Each typed lookup fails when the id is missing from the layout or the view is not of the
    // expected class.
    target.m_tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'm_tvId'", TextView.class);
    target.m_tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'm_tvShopName'", TextView.class);
    target.m_tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'm_tvName'", TextView.class);
    target.m_tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'm_tvPhone'", TextView.class);
    target.m_tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'm_tvTime'", TextView.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    UserGroupDetailsActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.m_tvId = null;
    target.m_tvShopName = null;
    target.m_tvName = null;
    target.m_tvPhone = null;
    target.m_tvTime = null;
    target.m_recyclerView = null;
    target.title = null;
  }
}
