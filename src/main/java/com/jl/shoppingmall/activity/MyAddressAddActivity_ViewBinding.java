/*
 * Butter Knife binding for MyAddressAddActivity: looks up the six annotated views into the activity's fields and
 * sends clicks on tv_save and tv_address to onViewClick through debounced listeners. unbind clears both, once.
 */
package com.jl.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.switchbutton.FSwitchButton;

public class MyAddressAddActivity_ViewBinding implements Unbinder {
  private MyAddressAddActivity target;

  private View viewTvSave;

  private View viewTvAddress;

  @UiThread
  public MyAddressAddActivity_ViewBinding(MyAddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressAddActivity_ViewBinding(final MyAddressAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'm_tvAddress' and method 'onViewClick'");
    target.m_tvAddress = Utils.castView(view, R.id.tv_address, "field 'm_tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.m_etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'm_etAddress'", EditText.class);
    target.m_etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'm_etMobile'", EditText.class);
    target.m_sbSwitch = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'm_sbSwitch'", FSwitchButton.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.m_etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'm_etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_tvAddress = null;
    target.m_etAddress = null;
    target.m_etMobile = null;
    target.m_sbSwitch = null;
    target.title = null;
    target.m_etName = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
