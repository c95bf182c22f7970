/*
 * Assigns the activity's annotated view fields by looking up ids in a root view. Clicks on the
 * back icon and the right title text are both routed to onViewClick through debouncing listeners.
 * The one-argument constructor uses the activity's window decor view as the root. unbind clears
 * every field and both listeners, and it can run only once.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.AutoPollRecyclerView;
import com.jl.shoppingmall.view.lotteriview.LotteryRecyclerView;

public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  /**
   * Keeps the back-icon view so unbind can detach its click listener.
   */
  private View view2131296559;

  /**
   * Keeps the right-title view so unbind can detach its click listener.
   */
  private View view2131296944;

  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onViewClick'");
    target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    view2131296559 = view;
    // Both listeners pass the clicked view through, so onViewClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.luckyView = Utils.findRequiredViewAsType(source, R.id.lucky_view, "field 'luckyView'", LotteryRecyclerView.class);
    target.bg_1 = Utils.findRequiredViewAsType(source, R.id.bg_1, "field 'bg_1'", ImageView.class);
    target.bg_2 = Utils.findRequiredViewAsType(source, R.id.bg_2, "field 'bg_2'", ImageView.class);
    target.luck_using_integral = Utils.findRequiredViewAsType(source, R.id.luck_using_integral, "field 'luck_using_integral'", TextView.class);
    target.luck_current_points = Utils.findRequiredViewAsType(source, R.id.luck_current_points, "field 'luck_current_points'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LuckDrawActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;
    target.iv_title_back = null;
    target.title = null;
    target.luckyView = null;
    target.bg_1 = null;
    target.bg_2 = null;
    target.luck_using_integral = null;
    target.luck_current_points = null;
    target.recyclerView = null;
    target.title_right = null;

    // The listeners are removed so the views no longer hold the activity through these callbacks.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
