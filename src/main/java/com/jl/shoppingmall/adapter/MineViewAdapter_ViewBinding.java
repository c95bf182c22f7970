/*
 * Binds MineViewAdapter's three view fields to item views looked up by id, and nulls them on
 * unbind. The quoted field names appear in the error raised when a required view is missing or has
 * the wrong type.
 */
package com.jl.shoppingmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;

public class MineViewAdapter_ViewBinding implements Unbinder {
  private MineViewAdapter target;

  public MineViewAdapter_ViewBinding(MineViewAdapter target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_mine_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_mine_text, "field 'textView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineViewAdapter target = this.target;
    // Clearing target before the fields lets unbind succeed once and throw IllegalStateException
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.relativeLayout = null;
  }
}
