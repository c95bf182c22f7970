/*
 * Binds the four views used by LuckDrawDialogActivity. The one-argument constructor looks them up
 * in the window's decor view, and each lookup fails if the id is missing or the view has another
 * type. unbind clears all four fields.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jl.shoppingmall.R;

public class LuckDrawDialogActivity_ViewBinding implements Unbinder {
  private LuckDrawDialogActivity target;

  public LuckDrawDialogActivity_ViewBinding(LuckDrawDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawDialogActivity_ViewBinding(LuckDrawDialogActivity target, View source) {
    this.target = target;

    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", LottieAnimationView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.closeImage, "field 'imageView'", AppCompatImageView.class);
    target.luck_prize = Utils.findRequiredViewAsType(source, R.id.luck_prize, "field 'luck_prize'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckDrawDialogActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gif = null;
    target.tv_gold = null;
    target.imageView = null;
    target.luck_prize = null;
  }
}
