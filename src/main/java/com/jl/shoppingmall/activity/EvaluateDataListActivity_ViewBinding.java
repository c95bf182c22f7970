/*
 * Connects EvaluateDataListActivity's six annotated view fields to views found by ID under a root
 * view, and clears them again in unbind.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class EvaluateDataListActivity_ViewBinding implements Unbinder {
  private EvaluateDataListActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EvaluateDataListActivity_ViewBinding(EvaluateDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one. The quoted field name is the description used in the error
   * raised when a view with that ID is missing.
   */
  public EvaluateDataListActivity_ViewBinding(EvaluateDataListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_autograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'et_autograph'", EditText.class);
    target.tv_count_limit = Utils.findRequiredViewAsType(source, R.id.tv_count_limit, "field 'tv_count_limit'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.ev_title = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'ev_title'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateDataListActivity target = this.target;
    // unbind works only once. The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler_view = null;
    target.et_autograph = null;
    target.tv_count_limit = null;
    target.submit = null;
    target.ev_title = null;
  }
}
