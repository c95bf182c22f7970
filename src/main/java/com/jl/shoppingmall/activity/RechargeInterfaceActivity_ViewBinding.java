/*
 * Connects RechargeInterfaceActivity to its layout through ButterKnife. The constructor looks up
 * the annotated views, fills the activity's fields, and then routes clicks on the WeChat, Alipay
 * and UnionPay rows to onViewClick. The three click views are kept in fields so that unbind can
 * detach their listeners and clear every reference.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class RechargeInterfaceActivity_ViewBinding implements Unbinder {
  private RechargeInterfaceActivity target;

  private View view2131297103;

  private View view2131296299;

  private View view2131297076;

  /**
   * Looks views up from the window's decor view, so it must run after the activity's content view
   * is set.
   */
  public RechargeInterfaceActivity_ViewBinding(RechargeInterfaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeInterfaceActivity_ViewBinding(final RechargeInterfaceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given type,
    // and names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.weChat_constrain, "method 'onViewClick'");
    view2131297103 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_constrain, "method 'onViewClick'");
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_constrain, "method 'onViewClick'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeInterfaceActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edit_money = null;
    target.title = null;

    // Each click view drops its listener so the view no longer calls back into the activity.
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
