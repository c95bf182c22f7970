/*
 * Connects MyDataAnalysisTowActivity to its views. The constructor looks up mTabLayout, mViewPager
 * and rl_title under a root view and stores them in the activity, and unbind clears them.
 */
package com.jl.shoppingmall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.MyViewPager;

public class MyDataAnalysisTowActivity_ViewBinding implements Unbinder {
  private MyDataAnalysisTowActivity target;

  /**
   * Searches from the activity window's decor view.
   */
  public MyDataAnalysisTowActivity_ViewBinding(MyDataAnalysisTowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDataAnalysisTowActivity_ViewBinding(MyDataAnalysisTowActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
  }

  @Override
  public void unbind() {
    MyDataAnalysisTowActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rl_title = null;
  }
}
