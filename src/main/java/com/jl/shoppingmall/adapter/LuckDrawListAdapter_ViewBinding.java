/*
 * Assigns the prize, time and integral text views of a lottery record row to the adapter's fields,
 * requiring each id to exist and to be a TextView, and nulls them on unbind. Calling unbind again
 * after the target was cleared throws IllegalStateException.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class LuckDrawListAdapter_ViewBinding implements Unbinder {
  private LuckDrawListAdapter target;

  public LuckDrawListAdapter_ViewBinding(LuckDrawListAdapter target, View source) {
    this.target = target;

    target.tv_luck_prize = Utils.findRequiredViewAsType(source, R.id.tv_luck_prize, "field 'tv_luck_prize'", TextView.class);
    target.tv_luck_time = Utils.findRequiredViewAsType(source, R.id.tv_luck_time, "field 'tv_luck_time'", TextView.class);
    target.tv_luck_integral = Utils.findRequiredViewAsType(source, R.id.tv_luck_integral, "field 'tv_luck_integral'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckDrawListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_luck_prize = null;
    target.tv_luck_time = null;
    target.tv_luck_integral = null;
  }
}
