/*
 * Connects PaymentResultsActivity's views to its fields, sends clicks on see_order and
 * return_order to target.onViewClick, and undoes all of this in unbind. The constructor looks up
 * each view in the source view through Utils, which fails when a view is missing or has the wrong
 * type. The two clickable views are kept in fields so that their listeners can be removed later.
 * unbind can run only once, because it clears target before doing anything else.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class PaymentResultsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private PaymentResultsActivity target;

  private View view2131297619;

  private View view2131297524;

  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultsActivity_ViewBinding(final PaymentResultsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bg_failed = Utils.findRequiredViewAsType(source, R.id.iv_bg_failed, "field 'iv_bg_failed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.see_order, "field 'see_order' and method 'onViewClick'");
    target.see_order = Utils.castView(view, R.id.see_order, "field 'see_order'", TextView.class);
    view2131297619 = view;
    // Both click targets share one handler, so onViewClick has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_order, "field 'return_order' and method 'onViewClick'");
    target.return_order = Utils.castView(view, R.id.return_order, "field 'return_order'", TextView.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentResultsActivity target = this.target;
    // target is nulled right after this check, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.iv_bg = null;
    target.iv_bg_failed = null;
    target.see_order = null;
    target.return_order = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
  }
}
