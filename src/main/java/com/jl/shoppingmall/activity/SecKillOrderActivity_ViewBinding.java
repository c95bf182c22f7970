/*
 * Binds the views of the seckill order screen into a SecKillOrderActivity and sends their clicks
 * back to it. The constructor looks up each required view by id under the source view and stores
 * the typed result in the activity's fields. It also attaches debouncing click listeners, and all
 * of them forward to the activity's single onViewClick. unbind undoes both steps: it clears the
 * activity's fields and detaches every listener, and it may run only once per binding.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SecKillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SecKillOrderActivity target;

  /**
   * Views that carry click listeners are kept here, apart from the activity's fields. This lets
   * unbind detach listeners even from views the activity never stores.
   */
  private View tvCountView;
  private View llAddressView;
  private View tvSubView;
  private View tvAddView;
  private View tvCommitView;

  public SecKillOrderActivity_ViewBinding(SecKillOrderActivity target) {
    // Uses the window's decor view as the search root, so lookups cover everything in the
    // activity's window. The activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecKillOrderActivity_ViewBinding(final SecKillOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or if the view has the wrong
    // type. The quoted string names the field in that error.
    target.pay_select = Utils.findRequiredViewAsType(source, R.id.pay_select, "field 'pay_select'", CheckBox.class);
    target.wx_select = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wx_select'", CheckBox.class);
    target.un_select = Utils.findRequiredViewAsType(source, R.id.un_select, "field 'un_select'", CheckBox.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tv_Name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'tv_address'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
    target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shoppingName'", TextView.class);
    target.orderWeight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'orderWeight'", TextView.class);
    // Field names and ids differ here. shopingMoney takes the shoping_month view, while the
    // shoping_month field further down takes shoping_month_no.
    target.shopingMoney = Utils.findRequiredViewAsType(source, R.id.shoping_month, "field 'shopingMoney'", TextView.class);
    // tv_count is both stored in the activity and wired to onViewClick. One lookup serves both
    // uses, and its description names both.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onViewClick'");
    target.tv_count = Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.tepc = Utils.findRequiredViewAsType(source, R.id.tepc, "field 'tepc'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.deliverFee = Utils.findRequiredViewAsType(source, R.id.deliverFee, "field 'deliverFee'", TextView.class);
    target.shoping_month = Utils.findRequiredViewAsType(source, R.id.shoping_month_no, "field 'shoping_month'", TextView.class);
    // ll_address, tv_sub, tv_add and tv_commit only handle clicks and are not stored in the
    // activity. Each listener passes the clicked view, so the one shared handler has to tell them
    // apart by that view.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecKillOrderActivity target = this.target;
    // A second unbind fails at once instead of clearing an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_select = null;
    target.wx_select = null;
    target.un_select = null;
    target.tv_Name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.smartRefreshLayout = null;
    target.orderImage = null;
    target.shoppingName = null;
    target.orderWeight = null;
    target.shopingMoney = null;
    target.tv_count = null;
    target.total_price = null;
    target.tepc = null;
    target.title = null;
    target.deliverFee = null;
    target.shoping_month = null;

    // Detaching each listener drops that anonymous listener's hold on the activity, which every
    // one of them captured as the final target.
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
