/*
 * Connects the map activity's fields to the views found under a root view and wires the back
 * button to onViewClick through a listener that ignores rapid repeat clicks; unbind undoes both.
 */
package com.jl.shoppingmall.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jl.shoppingmall.R;

public class DeliveryGaoDeMapActivity_ViewBinding implements Unbinder {
  private DeliveryGaoDeMapActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for lookups.
   */
  public DeliveryGaoDeMapActivity_ViewBinding(DeliveryGaoDeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryGaoDeMapActivity_ViewBinding(final DeliveryGaoDeMapActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryGaoDeMapActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.edit_money = null;

    // The listener is removed so the back view stops holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
