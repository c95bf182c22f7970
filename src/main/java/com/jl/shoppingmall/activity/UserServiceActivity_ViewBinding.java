/*
 * Connects UserServiceActivity's annotated fields and its onViewClick handler to views in a layout
 * tree, and undoes that in unbind. The constructor looks up each id under the source view and
 * fails if one is missing. It wraps taps in debouncing listeners that forward to onViewClick. The
 * two tapped views are also kept in fields here, because unbind must still reach them to detach
 * their listeners after the activity's own fields are cleared.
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

public class UserServiceActivity_ViewBinding implements Unbinder {
  private UserServiceActivity target;

  private View view7f09012f;

  private View view7f0902fc;

  public UserServiceActivity_ViewBinding(UserServiceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserServiceActivity_ViewBinding(final UserServiceActivity target, View source) {
    this.target = target;

    View view;
    target.m_tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'm_tvText'", TextView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'black' and method 'onViewClick'");
    target.black = Utils.castView(view, R.id.iv_title_back, "field 'black'", ImageView.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    // tv_no_network has no matching field in the activity, so this binding keeps it only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserServiceActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_tvText = null;
    target.network = null;
    target.title = null;
    target.black = null;
    target.rl_bg = null;

    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
  }
}
