/*
 * Binds MyDataAnalysisSixActivity's three view fields by id when constructed and clears them in
 * unbind, which may be called only once.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MyDataAnalysisSixActivity_ViewBinding implements Unbinder {
  private MyDataAnalysisSixActivity target;

  public MyDataAnalysisSixActivity_ViewBinding(MyDataAnalysisSixActivity target) {
    // Uses the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataAnalysisSixActivity_ViewBinding(MyDataAnalysisSixActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shopping_name = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shopping_name'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  public void unbind() {
    MyDataAnalysisSixActivity target = this.target;
    // The cleared target is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shopping_name = null;
    target.title = null;
  }
}
