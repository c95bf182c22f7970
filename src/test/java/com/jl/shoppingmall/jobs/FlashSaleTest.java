package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SecKillOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ServerSide;

/** Home 折扣专区 → the running sale → 抢购 → 订单支付 (reprice, pay) → result → home tab. */
public class FlashSaleTest extends ShopSteps {
    MainActivity main;

    Activity zone(String phone) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(page(main, 0).findViewById(R.id.ll_discount));
        return next(main);
    }

    ActivityController<SecKillOrderActivity> grab(Activity zone) throws Exception {
        tap(row(zone.findViewById(R.id.recyclerView), "矿泉水").findViewById(R.id.tv_btn));
        ActivityController<SecKillOrderActivity> ctl = nextCtl(zone);
        waitUntil(() -> text(ctl.get(), R.id.total_price).equals("总计：￥ 20"));
        return ctl;
    }

    @Test
    public void grabRepriceAndPay() throws Exception {
        Activity zone = zone("13900000001");
        View water = row(zone.findViewById(R.id.recyclerView), "矿泉水");
        assertEquals("进行中", text(zone, R.id.tv_scekill));
        assertTrue(text(zone, R.id.tv_hour).matches("\\d\\d"));
        assertEquals("￥20.0", text(water, R.id.tv_rell_amount));
        assertEquals("￥30.0", text(water, R.id.tv_amount));
        assertEquals("抢购", text(water, R.id.tv_btn));

        ActivityController<SecKillOrderActivity> ctl = grab(zone);
        SecKillOrderActivity order = ctl.get();
        assertEquals("须知事宜：5件后按原价", text(order, R.id.tepc));
        assertEquals("免运费", text(order, R.id.deliverFee));
        tap(order, R.id.tv_add);
        waitUntil(() -> text(order, R.id.total_price).equals("总计：￥ 40"));
        assertEquals("2", text(order, R.id.tv_count));

        tap(order, R.id.tv_commit);
        settle();
        ServerSide.paid(server, ServerSide.lastOrderNo(server));
        ctl.pause().stop().restart().start().resume();
        Activity result = next(order);
        assertEquals("支付成功", text(result, R.id.title));
        assertEquals("订单支付成功:40.0", text(result, R.id.tv_money));
        tap(result, R.id.return_order);
        assertTrue(zone.isFinishing());
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
    }

    @Test
    public void aQuantityThatCannotBePricedIsNotOrdered() throws Exception {
        ActivityController<SecKillOrderActivity> ctl = grab(zone("13900000001"));
        SecKillOrderActivity order = ctl.get();
        waitUntil(() -> text(order, R.id.order_name).equals("张三"));
        tap(order, R.id.tv_add);
        waitUntil(() -> text(order, R.id.total_price).equals("总计：￥ 40"));
        ConnectivityManager cm = (ConnectivityManager) order.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(order, R.id.tv_sub);
        tap(order, R.id.tv_count);
        ((EditText) dialog(order).findViewById(R.id.tv_dialog_content)).setText("5");
        dialog(order).findViewById(R.id.tv_right_action).performClick();
        idle();
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals("2", text(order, R.id.tv_count));
        tap(order, R.id.tv_commit);
        settle();
        ServerSide.paid(server, ServerSide.lastOrderNo(server));
        ctl.pause().stop().restart().start().resume();
        assertEquals("订单支付成功:40.0", text(next(order), R.id.tv_money));
    }

    @Test
    public void notStartedYet() throws Exception {
        ServerSide.set(server, "promotions", "pt1", "start", "23:59:59");
        Activity zone = zone("13900000001");
        View water = row(zone.findViewById(R.id.recyclerView), "矿泉水");
        assertEquals("未开始", text(zone, R.id.tv_scekill));
        assertEquals("未开始", text(water, R.id.tv_btn));
        tap(water.findViewById(R.id.tv_btn));
        assertEquals("活动未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySaleListsNothing() throws Exception {
        ServerSide.set(server, "promotionProducts", "pp1", "promotionsTimeId", "none");
        ServerSide.set(server, "promotionProducts", "pp2", "promotionsTimeId", "none");
        Activity zone = zone("13900000001");
        settle();
        assertEquals(0, ((android.view.ViewGroup) zone.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(View.VISIBLE, zone.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void addressAndMinimumAreNeeded() throws Exception {
        ServerSide.set(server, "config", null, "seckillMinimum", 100);
        SecKillOrderActivity order = grab(zone("13900000003")).get();
        tap(order, R.id.tv_commit);
        assertEquals("地址不可为空！", ShadowToast.getTextOfLatestToast());

        SecKillOrderActivity order2 = grab(zone("13900000001")).get();
        waitUntil(() -> text(order2, R.id.order_name).equals("张三"));
        tap(order2, R.id.tv_commit);
        assertEquals("满100可购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPriceYetNoOrder() throws Exception {
        String last = ServerSide.lastOrderNo(server);
        Activity zone = zone("13900000001");
        View water = row(zone.findViewById(R.id.recyclerView), "矿泉水");
        // offline as the screen opens, so no price; back online an address is picked
        ConnectivityManager cm = (ConnectivityManager) zone.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(water.findViewById(R.id.tv_btn));
        SecKillOrderActivity order = next(zone);
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(order, R.id.ll_address);
        Activity addresses = next(order);
        tap(row(addresses.findViewById(R.id.recycler_view), "张三").findViewById(R.id.ll_address));
        assertEquals("张三", text(order, R.id.order_name));
        tap(order, R.id.tv_commit);
        settle();
        assertEquals(last, ServerSide.lastOrderNo(server));
    }
}
