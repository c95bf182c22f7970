package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.ShoppingOrderActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ServerSide;

/** Cart 结算 → 商品订单 (address, groups, coupons) → pay → result → back to a reloaded cart. */
public class OrderTest extends ShopSteps {
    MainActivity main;
    View cart;

    ActivityController<ShoppingOrderActivity> checkout(String phone, int identity, Object... lines) throws Exception {
        String token = loginAs(phone, identity).get("token").getAsString();
        call("front/buyerCoupon/save", "{\"couponId\":\"c2\"}", token);
        for (int i = 0; i < lines.length; i += 2) inCart(token, (String) lines[i], (Integer) lines[i + 1], identity);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mTab3);
        cart = page(main, 2);
        row(cart.findViewById(R.id.recycler_view), "矿泉水");
        tap(cart.findViewById(R.id.tv_commit));
        return nextCtl(main);
    }

    /** The footer (total and coupon) of an order group. */
    static View footer(Activity order, int group) {
        ViewGroup list = order.findViewById(R.id.recycler_view);
        for (int i = 0, n = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.zong_mon) != null && n++ == group) return list.getChildAt(i);
        return null;
    }

    /** The order total in the bottom bar (the group footers use the same id). */
    static String total(Activity order) {
        return text((View) order.findViewById(R.id.tv_commit).getParent(), R.id.total_price);
    }

    void pickCoupon(Activity order, int group, String name) throws Exception {
        tap(footer(order, group));
        Activity coupons = next(order);
        tap(row(coupons.findViewById(R.id.recycler_view), name).findViewById(R.id.image_view));
    }

    @Test
    public void orderPickCouponPayAndBackToCart() throws Exception {
        ActivityController<ShoppingOrderActivity> ctl = checkout("13900000001", 200, "101", 2, "201", 2);
        ShoppingOrderActivity order = ctl.get();
        waitUntil(() -> text(order, R.id.order_name).equals("张三") && total(order).equals("共计：￥290.0"));
        assertEquals("13900000001", text(order, R.id.phone_number));
        assertEquals("上海市上海市浦东新区张江路1号", text(order, R.id.order_address));
        assertEquals("-￥10.0", text(footer(order, 0), R.id.zong_mon));
        assertEquals("230.0", text(footer(order, 0), R.id.total_price));
        assertEquals("60.0", text(footer(order, 1), R.id.total_price));

        pickCoupon(order, 0, "粮油满200减20");
        assertEquals("共计：￥280.0", total(order));
        pickCoupon(order, 1, "全场满100减10");
        assertEquals("满100.0可用", ShadowToast.getTextOfLatestToast());

        tap(order, R.id.tv_commit);
        waitUntil(() -> !main.isFinishing() && find(cart, "矿泉水") == null);
        ServerSide.paid(server, ServerSide.lastOrderNo(server));
        ctl.pause().stop().restart().start().resume();
        Activity result = next(order);
        assertEquals("支付成功", text(result, R.id.title));
        assertEquals("订单支付成功:280.0", text(result, R.id.tv_money));

        tap(result, R.id.return_order);
        waitUntil(() -> main.findViewById(R.id.iv_tab3).isSelected());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void noAddressNoOrder() throws Exception {
        ShoppingOrderActivity order = checkout("13900000003", 200, "201", 2).get();
        waitUntil(() -> total(order).equals("共计：￥60.0"));
        tap(order, R.id.tv_commit);
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("front/order/page/all", null, SharedPreferencesUtils.getAppLoginToken()).getAsJsonObject("data").getAsJsonArray("content").size());
    }

    @Test
    public void unpaidOrdersAreCancelledOrReportedFailed() throws Exception {
        ActivityController<ShoppingOrderActivity> ctl = checkout("13900000002", 300, "201", 13);
        ShoppingOrderActivity order = ctl.get();
        waitUntil(() -> total(order).equals("共计：￥312.0"));
        settle(); // the total shows before the coupons and the address have come; the order needs the address
        // 微信: the wallet comes back unpaid, so the order is cancelled
        tap(order, R.id.tv_commit);
        settle();
        ctl.pause().stop().restart().start().resume();
        waitUntil(() -> orderStatus() == 200);
        assertEquals(null, shadowOf(order).peekNextStartedActivity());

        // 云闪付: the plug-in answers cancel, and the result screen says so
        order.findViewById(R.id.un_select).performClick();
        tap(order, R.id.tv_commit);
        Activity result = next(order);
        assertEquals("支付失败", text(result, R.id.title));
        assertEquals(100, orderStatus());
    }

    int orderStatus() throws Exception {
        return call("front/order/page/all", null, SharedPreferencesUtils.getAppLoginToken()).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("orderStatus").getAsInt();
    }
}
