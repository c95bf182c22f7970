package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.DeliveryGaoDeMapActivity;
import com.jl.shoppingmall.activity.DeliveryOrderActivity;
import com.jl.shoppingmall.activity.DeliveryOrderDateActivity;
import com.jl.shoppingmall.dialog.MapAddressDialig;
import com.jl.shoppingmall.dialog.ShoppServiceDialog;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A driver delivers an order from Mine → 物流配送: list, map, item by item, then the whole order. */
public class DriverDeliveryTest extends RoleSteps {

    @Before
    public void grant() {
        grantLocation();
    }

    private DeliveryOrderActivity orders() throws Exception {
        DeliveryOrderActivity a = fromMine("13800000103", "物流配送", DeliveryOrderActivity.class);
        waitUntil(() -> byText(page(a, 0), "张三") != null);
        return a;
    }

    private DeliveryOrderDateActivity detail(DeliveryOrderActivity a) throws Exception {
        tap(page(a, 0), "张三");
        DeliveryOrderDateActivity d = open(a, DeliveryOrderDateActivity.class);
        waitUntil(() -> byText(d.findViewById(R.id.recycler_view), "矿泉水") != null);
        return d;
    }

    /** Taps an item's action: its dialog. */
    private View item(DeliveryOrderDateActivity d, String item) throws InterruptedException {
        pause();
        RecyclerView list = d.findViewById(R.id.recycler_view);
        list.findContainingItemView(byText(list, item)).findViewById(R.id.shopp_service).performClick();
        idle();
        return dialog(d, ShoppServiceDialog.class);
    }

    private void deliver(View dlg, String n) {
        ((TextView) dlg.findViewById(R.id.tv_dialog_content)).setText(n);
        dlg.findViewById(R.id.tv_right_action).performClick();
        idle();
    }

    private String status(DeliveryOrderDateActivity d, String item) {
        RecyclerView list = d.findViewById(R.id.recycler_view);
        return text(list.findContainingItemView(byText(list, item)), R.id.shopp_service);
    }

    private void tapMarker(TextureMapView map, Marker m) {
        Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    @Test
    public void driverDeliversAnOrderItemByItemThenWhole() throws Exception {
        DeliveryOrderActivity a = orders();
        assertNotNull(byText(page(a, 0), "13900000001"));
        assertNotNull(byText(page(a, 0), "上海市浦东新区张江路1号"));
        assertNotNull(byText(page(a, 0), "上海市浦东新区一号仓"));
        tap(a.findViewById(R.id.mTabLayout), "已完成订单");
        waitUntil(() -> byText(page(a, 1), "陈八") != null);
        tap(a.findViewById(R.id.mTabLayout), "待配送订单");

        page(a, 0).findViewById(R.id.list_map).performClick();
        DeliveryGaoDeMapActivity m = open(a, DeliveryGaoDeMapActivity.class);
        TextureMapView map = m.findViewById(R.id.map);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(121.6, markers.get(0).getPosition().longitude, 1e-9);
        tapMarker(map, markers.get(0));
        waitForToast("请安装 高德地图 或者腾讯地图或者百度地图 ");

        DeliveryOrderDateActivity d = detail(a);
        assertEquals("SO0002", text(d.getWindow().getDecorView(), R.id.order_number));
        assertEquals("确认送达", status(d, "矿泉水"));
        View dlg = item(d, "矿泉水");
        deliver(dlg, "5");
        waitForToast("请核实未送达的数量");
        dlg.findViewById(R.id.all_delivered).performClick();
        waitUntil(() -> "已送达".equals(status(d, "矿泉水")));
        assertEquals("确认送达", status(d, "花生油"));

        pause();
        click(d, R.id.tv_confirm);
        View tips = dialog(d, TipsDialog.class);
        assertEquals("确认商品已全部送达", text(tips, R.id.tv_dialog_content));
        tips.findViewById(R.id.tv_right_action).performClick();
        waitUntil(() -> d.findViewById(R.id.tv_delivered).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals("已送达", status(d, "花生油"));

        waitUntil(() -> byText(page(a, 0), "暂无数据") != null);
        waitUntil(() -> byText(page(a, 1), "张三") != null);
    }

    @Test
    public void partOfAnItemStaysOpenAndAFinishedOrderIsRefused() throws Exception {
        DeliveryOrderActivity a = orders();
        DeliveryOrderDateActivity d = detail(a);
        deliver(item(d, "矿泉水"), "3");
        waitUntil(() -> "部分送达".equals(status(d, "矿泉水")));
        View dlg = item(d, "矿泉水");
        assertEquals("矿泉水已送达3箱,未送达1箱", text(dlg, R.id.tipc));
        deliver(dlg, "");
        waitForToast("配送数量有误");

        call("front/order/confirmed", "{\"orderNo\":\"SO0002\"}", SharedPreferencesUtils.getAppLoginToken());
        pause();
        click(d, R.id.tv_confirm);
        dialog(d, TipsDialog.class).findViewById(R.id.tv_right_action).performClick();
        waitForToast("订单不在配送中");
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void anInstalledMapAppIsOfferedAndNavigatesToTheCustomer() throws Exception {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        DeliveryOrderDateActivity d = detail(orders());
        TextureMapView map = d.findViewById(R.id.map);
        tapMarker(map, map.getMap().getMapScreenMarkers().get(0));
        View dlg = dialog(d, MapAddressDialig.class);
        assertEquals(View.GONE, dlg.findViewById(R.id.baidu_map).getVisibility());
        dlg.findViewById(R.id.gaode_map).performClick();
        Intent nav = shadowOf(d).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertEquals("31.2", nav.getData().getQueryParameter("dlat"));
    }
}
