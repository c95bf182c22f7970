/*
 * Binds LoginActivity's views with Butterknife. The constructor looks up each view by id, assigns
 * the four field views, and attaches debounced click listeners that all forward to onViewClick.
 * The clickable views are kept so that unbind can detach their listeners and null every reference,
 * in that order.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there to detect a second unbind call.
   */
  private LoginActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewTvRegisterGetCode;

  private View viewReturnLoging;

  private View viewTvLogin;

  private View viewLoginWx;

  private View viewLlService;

  private View viewIvDelete;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes Butterknife throw; the description string
    // names the field in that error.
    target.m_etAccount = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'm_etAccount'", EditText.class);
    target.m_etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'm_etCode'", EditText.class);
    // This view is both a field and a click target, so it is looked up once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'm_tvCode' and method 'onViewClick'");
    target.m_tvCode = Utils.castView(view, R.id.tv_register_getCode, "field 'm_tvCode'", TextView.class);
    viewTvRegisterGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_loging, "field 'return_loging' and method 'onViewClick'");
    target.return_loging = Utils.castView(view, R.id.return_loging, "field 'return_loging'", ImageView.class);
    viewReturnLoging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // These views only receive clicks and are never assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClick'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClick'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_etAccount = null;
    target.m_etCode = null;
    target.m_tvCode = null;
    target.return_loging = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewReturnLoging.setOnClickListener(null);
    viewReturnLoging = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
