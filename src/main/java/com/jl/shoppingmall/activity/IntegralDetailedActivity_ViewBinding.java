/*
 * Uses ButterKnife to fill IntegralDetailedActivity's five view fields from a layout and to send
 * taps on the back button to onViewClick. The constructor does all the lookups at once. unbind
 * reverses them a single time, clearing the fields and the back button's listener, and throws if
 * it is called again.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralDetailedActivity_ViewBinding implements Unbinder {
  private IntegralDetailedActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View titleBackView;

  public IntegralDetailedActivity_ViewBinding(IntegralDetailedActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailedActivity_ViewBinding(final IntegralDetailedActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both for the titleBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'titleBack' and method 'onViewClick'");
    target.titleBack = Utils.castView(view, R.id.iv_title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailedActivity target = this.target;
    // A null target means unbind has already run. The field is cleared right after this check, so
    // the check catches the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.relativeLayout = null;

    // Removing the listener drops its hold on the activity that the anonymous class captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
