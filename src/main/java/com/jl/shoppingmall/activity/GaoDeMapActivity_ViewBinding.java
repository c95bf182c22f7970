/*
 * Connects GaoDeMapActivity's map, list and back-button fields to views found under a root view.
 * It sends clicks on the back button and the keyword view to onViewClick, and unbind undoes all of
 * this.
 */
package com.jl.shoppingmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jl.shoppingmall.R;

public class GaoDeMapActivity_ViewBinding implements Unbinder {
  private GaoDeMapActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view7f0900c7;

  /**
   * Holds the keyword view, which has no field in the activity, only a click handler.
   */
  private View view7f090136;

  public GaoDeMapActivity_ViewBinding(GaoDeMapActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GaoDeMapActivity_ViewBinding(final GaoDeMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.gao_back, "field 'gao_back' and method 'onViewClick'");
    target.gao_back = Utils.castView(view, R.id.gao_back, "field 'gao_back'", ImageView.class);
    view7f0900c7 = view;
    // The debouncing listener passes the click on to onViewClick, which runs its own isFastClick
    // check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyWord, "method 'onViewClick'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GaoDeMapActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.gao_back = null;

    // Removes both click listeners so the views no longer call back into the activity.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
