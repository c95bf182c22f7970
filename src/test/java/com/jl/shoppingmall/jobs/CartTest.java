package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.ServerSide;

/** The cart tab prices lines by tier, sums the selection, changes and deletes lines, empties and checks out. */
public class CartTest extends ShopSteps {

    View cart(String phone, int identity, Object... lines) throws Exception {
        String token = loginAs(phone, identity).get("token").getAsString();
        for (int i = 0; i < lines.length; i += 2) inCart(token, (String) lines[i], (Integer) lines[i + 1], identity);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mTab3);
        return page(main, 2);
    }

    MainActivity main;

    void swipeOpen(View row) {
        View s = row.findViewById(R.id.swipeItemLayout);
        long t = SystemClock.uptimeMillis();
        int w = s.getWidth(), y = s.getHeight() / 2;
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int x = w - 40; x > w / 2; x -= 30) s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w / 2, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(row.findViewById(R.id.itemSwipeMenuTv).getWidth(), s.getScrollX());
    }

    @Test
    public void cartTotalsSelectionDeleteAndEmpty() throws Exception {
        View cart = cart("13900000001", 200, "201", 12, "101", 1);
        View water = row(cart.findViewById(R.id.recycler_view), "矿泉水");
        assertEquals("12", text(water, R.id.tv_count));
        assertEquals("28.0", text(water, R.id.tv_amount));
        assertEquals("456.0", text(cart, R.id.tv_amount));
        assertEquals("全不选", text(cart, R.id.cb_select));

        press(cart.findViewById(R.id.cb_select));
        assertEquals("0.0", text(cart, R.id.tv_amount));
        tap(cart.findViewById(R.id.tv_commit));
        assertEquals("请选择您要购买的商品!", ShadowToast.getTextOfLatestToast());
        press(cart.findViewById(R.id.cb_select));
        assertEquals("456.0", text(cart, R.id.tv_amount));

        // − at the minimum asks before the line goes
        tap(row(cart.findViewById(R.id.recycler_view), "东北大米").findViewById(R.id.tv_sub));
        assertEquals("删除商品", text(dialog(main).getWindow().getDecorView(), R.id.tv_dialog_content));
        tap(dialog(main).findViewById(R.id.tv_right_action));
        waitUntil(() -> find(cart.findViewById(R.id.recycler_view), "东北大米") == null);
        assertEquals("336.0", text(cart, R.id.tv_amount));

        swipeOpen(water);
        tap(water.findViewById(R.id.itemSwipeMenuTv));
        tap(dialog(main).findViewById(R.id.tv_right_action));
        waitUntil(() -> cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        tap(cart.findViewById(R.id.tv_title_right));
        assertEquals("暂无商品哦，无法清空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutMinimumAndLimit() throws Exception {
        View cart = cart("13900000002", 300, "201", 2, "102", 20);
        View oil = row(cart.findViewById(R.id.recycler_view), "花生油");
        press(oil.findViewById(R.id.cb_select));
        assertEquals("48.0", text(cart, R.id.tv_amount));
        assertEquals("全选", text(cart, R.id.cb_select));
        tap(cart.findViewById(R.id.tv_commit));
        assertEquals("商品金额满足300.0元起购", ShadowToast.getTextOfLatestToast());
        tap(oil.findViewById(R.id.tv_add));
        assertEquals("当前商品限购20件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyingIsDoneByTheServer() throws Exception {
        View cart = cart("13900000001", 200, "201", 12, "101", 1);
        row(cart.findViewById(R.id.recycler_view), "东北大米");
        // signed out on the server: the refused 清空 leaves the lines
        call("front/buyer/logout", "{}", com.jl.shoppingmall.utils.SharedPreferencesUtils.getAppLoginToken());
        tap(cart.findViewById(R.id.tv_title_right));
        tap(dialog(main).findViewById(R.id.tv_right_action));
        waitForToast("请重新登陆");
        assertEquals(View.GONE, cart.findViewById(R.id.empty_view).getVisibility());

        String token = loginAs("13900000001", 200).get("token").getAsString();
        tap(cart.findViewById(R.id.tv_title_right));
        tap(dialog(main).findViewById(R.id.tv_right_action));
        waitUntil(() -> cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("0", text(cart, R.id.tv_amount));
        assertEquals(0, call("front/cart/page/all", null, token).getAsJsonObject("data").getAsJsonArray("content").size());
    }

    @Test
    public void aProductWithoutPicturesIsInTheCart() throws Exception {
        View cart = cart("13900000001", 200, "201", 12);
        row(cart.findViewById(R.id.recycler_view), "矿泉水");
        ServerSide.set(server, "products", "201", "imgs", new ArrayList<>());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).autoRefresh();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        assertEquals("12", text(row(cart.findViewById(R.id.recycler_view), "矿泉水"), R.id.tv_count));
    }
}
