/*
 * Attaches the rating screen's six views to the activity's fields and sends clicks on the submit
 * button to the activity's onViewClick. The submit view is kept in a field so that unbind can
 * remove its listener. unbind nulls every field it set and throws IllegalStateException if called
 * twice.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View submitView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searching from the decor view covers the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_autograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'et_autograph'", EditText.class);
    target.tv_count_limit = Utils.findRequiredViewAsType(source, R.id.tv_count_limit, "field 'tv_count_limit'", TextView.class);
    // submit is both a field and a click target: it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ev_title = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'ev_title'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Nulling target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler_view = null;
    target.et_autograph = null;
    target.tv_count_limit = null;
    target.submit = null;
    target.ev_title = null;

    // Removing the listener drops the captured activity reference held by the view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
