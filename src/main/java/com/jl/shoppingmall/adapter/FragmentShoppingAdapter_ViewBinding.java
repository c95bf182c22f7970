/*
 * Finds fifteen views under a cart row by id, assigns them to FragmentShoppingAdapter's fields,
 * and clears them in unbind. Each lookup checks that the view exists and has the expected type,
 * and it throws with the field name if either check fails. Some field names differ from their ids:
 * ivHead comes from iv_pic and imageView from iv_select. So a layout edit must keep each id, not
 * the field name, in step. unbind can run only once.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.SwipeItemLayout;

public class FragmentShoppingAdapter_ViewBinding implements Unbinder {
  private FragmentShoppingAdapter target;

  public FragmentShoppingAdapter_ViewBinding(FragmentShoppingAdapter target, View source) {
    this.target = target;

    // The field name in quotes appears only in the exception message when this lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.itemSwipeMenuTv = Utils.findRequiredViewAsType(source, R.id.itemSwipeMenuTv, "field 'itemSwipeMenuTv'", TextView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipeItemLayout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The adapter's status icon is the view with id iv_select, stored in the field named
    // imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'imageView'", ImageView.class);
    target.tv_minNum = Utils.findRequiredViewAsType(source, R.id.tv_minNum, "field 'tv_minNum'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tipc = Utils.findRequiredViewAsType(source, R.id.tipc, "field 'tipc'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentShoppingAdapter target = this.target;
    // A second call finds target already cleared and throws, so each binding pairs with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the adapter's references to this row's views.
    target.ivHead = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.tvSub = null;
    target.tvAdd = null;
    target.cbSelect = null;
    target.itemSwipeMenuTv = null;
    target.swipeItemLayout = null;
    target.money = null;
    target.imageView = null;
    target.tv_minNum = null;
    target.ll_item = null;
    target.tipc = null;
  }
}
