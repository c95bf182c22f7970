/*
 * Attaches a HallFragment to its layout. The constructor looks up each required view by id,
 * assigns the fragment's fields and hooks seven views to onViewClick through debounced listeners;
 * unbind undoes both. Every listener forwards to the same onViewClick, so the fragment must tell
 * the views apart by id. Binding needs the inflated layout, and unbind is allowed only once.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.view.DragFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HallFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; while it is non-null the binding counts as live.
   */
  private HallFragment target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener, including views the
   * fragment keeps no field for.
   */
  private View view7f0902e8;

  private View view7f090232;

  private View view7f090366;

  private View view7f0906ca;

  private View view7f09044d;

  private View view7f0904cf;

  private View view7f0904d0;

  public HallFragment_ViewBinding(final HallFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the layout
    // or the view has the wrong type, so a layout change fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hall_recycler = Utils.findRequiredViewAsType(source, R.id.hall_recycler, "field 'hall_recycler'", RecyclerView.class);
    target.m_bpBanner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'm_bpBanner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hallAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'hallAddress'", TextView.class);
    target.network = Utils.findRequiredView(source, R.id.network, "field 'network'");
    // tv_no_network is both a field and a click source, so one lookup serves both before the view
    // is cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNooWork' and method 'onViewClick'");
    target.tvNooWork = Utils.castView(view, R.id.tv_no_network, "field 'tvNooWork'", TextView.class);
    view7f0902e8 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, then passes the
    // view on so onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These text views are plain fields with no listener attached.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.day, "field 'days'", TextView.class);
    target.m_rlShopAnim = Utils.findRequiredViewAsType(source, R.id.rl_shop_anim, "field 'm_rlShopAnim'", RelativeLayout.class);
    // iv_share is cast to DragFloatActionButton, so the layout must declare that view type or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", DragFloatActionButton.class);
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layout_ll = Utils.findRequiredViewAsType(source, R.id.layout_ll, "field 'layout_ll'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'title'", TextView.class);
    target.tvSceKillTipc = Utils.findRequiredViewAsType(source, R.id.tv_sceKill_tipc, "field 'tvSceKillTipc'", TextView.class);
    // The next five views are only click sources: their description names just the method, and no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClick'");
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hall_signIn, "method 'onViewClick'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hall_online, "method 'onViewClick'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClick'");
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_draw, "method 'onViewClick'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and the seven listeners.
   */
  @Override
  public void unbind() {
    HallFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were assigned.
    target.recyclerView = null;
    target.hall_recycler = null;
    target.m_bpBanner = null;
    target.refreshLayout = null;
    target.hallAddress = null;
    target.network = null;
    target.tvNooWork = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tv_day = null;
    target.days = null;
    target.m_rlShopAnim = null;
    target.iv_share = null;
    target.layout_ll = null;
    target.title = null;
    target.tvSceKillTipc = null;

    // Each stored view loses its listener before its reference is dropped, since the listener
    // captures target and would otherwise keep the fragment reachable from the view.
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
