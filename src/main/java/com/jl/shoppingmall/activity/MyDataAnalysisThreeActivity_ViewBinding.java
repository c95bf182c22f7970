/*
 * Connects MyDataAnalysisThreeActivity to its layout. The constructor finds each required view
 * under a root view and writes it into the activity's fields, and unbind clears those fields
 * again.
 */
package com.jl.shoppingmall.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.MyViewPager;

public class MyDataAnalysisThreeActivity_ViewBinding implements Unbinder {
  private MyDataAnalysisThreeActivity target;

  /**
   * Uses the activity window's decor view as the search root.
   */
  public MyDataAnalysisThreeActivity_ViewBinding(MyDataAnalysisThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDataAnalysisThreeActivity_ViewBinding(MyDataAnalysisThreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
  }

  @Override
  public void unbind() {
    MyDataAnalysisThreeActivity target = this.target;
    // unbind works only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rl_title = null;
  }
}
