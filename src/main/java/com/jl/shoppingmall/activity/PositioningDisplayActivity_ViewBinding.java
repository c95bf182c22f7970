/*
 * Connects PositioningDisplayActivity to its title view, group list and map view, looking each up
 * by id under a root view. The list and map are cast to their exact types, while title is bound as
 * a plain View. The fields stay set until unbind clears them.
 */
package com.jl.shoppingmall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.MaxHeightRecyclerView;

public class PositioningDisplayActivity_ViewBinding implements Unbinder {
  private PositioningDisplayActivity target;

  public PositioningDisplayActivity_ViewBinding(PositioningDisplayActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PositioningDisplayActivity_ViewBinding(PositioningDisplayActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MaxHeightRecyclerView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    PositioningDisplayActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.mMapView = null;
  }
}
