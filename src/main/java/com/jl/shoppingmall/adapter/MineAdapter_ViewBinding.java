/*
 * Assigns MineAdapter's image, text and row-layout fields from views found by id in a source
 * layout, and clears them on unbind. Binding fails if any of the three views is missing or has a
 * different type.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MineAdapter_ViewBinding implements Unbinder {
  private MineAdapter target;

  public MineAdapter_ViewBinding(MineAdapter target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_mine_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_mine_text, "field 'textView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineAdapter target = this.target;
    // The target reference is dropped first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.relativeLayout = null;
  }
}
