package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.MyOrderActivity;
import com.jl.shoppingmall.activity.OrderDataActivity;
import com.jl.shoppingmall.activity.PaymentResultsActivity;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.dialog.PaymentOptionsDialog;
import com.jl.shoppingmall.view.NoAnimationViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ServerSide;

/** Mine → my orders: pay again, cancel, confirm receipt, details (a tall screen, so whole orders show). */
@Config(qualifiers = "h1000dp")
public class MyOrdersTest extends AppTest {
    private ActivityController<MyOrderActivity> ctl;

    /** Visible texts under a view, each followed by "|". */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Runs the main looper until the view shows the part (texts joined by "|"); on a time-out says what it shows. */
    public static void waitText(View v, String part) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !texts(v).contains(part); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no \"" + part + "\" in " + texts(v));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String flashOrder(int n) throws Exception {
        String token = loginAs("13900000001", 200).get("token").getAsString();
        return call("front/promotionsTimeProductController/create/order",
                "{\"id\":\"pp2\",\"productNum\":" + n + ",\"buyerAddressId\":\"a1\",\"payWay\":100}", token).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** Mine tab → an order row of the Mine screen; returns the page it opens on. */
    private View openOrders(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.mTab4);
        click(main, row);
        ctl = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return page(((NoAnimationViewPager) ctl.get().findViewById(R.id.mViewPager)).getCurrentItem());
    }

    private View page(int tab) {
        NoAnimationViewPager vp = ctl.get().findViewById(R.id.mViewPager);
        vp.setCurrentItem(tab);
        idle();
        return ((FragmentAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    private PaymentOptionsDialog payDialog(android.support.v4.app.FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof PaymentOptionsDialog && ((PaymentOptionsDialog) f).getDialog() != null) return (PaymentOptionsDialog) f;
        return null;
    }

    @Test
    public void payAgainThenCancelFromTheUnpaidTab() throws Exception {
        flashOrder(2);
        View page = openOrders(R.id.ll_order_1);
        MyOrderActivity orders = ctl.get();
        waitText(page, "等待买家付款|秒杀 矿泉水|550ml*2箱||￥40.0|…|立即付款|");

        findText(page, "立即付款").performClick();
        waitUntil(() -> payDialog(orders) != null);
        View d = payDialog(orders).getDialog().getWindow().getDecorView();
        assertEquals("确认付款|40.0|支付方式|微信支付|立即支付|", texts(d));
        d.findViewById(R.id.pay_money).performClick();
        ctl.pause().stop().restart().start().resume();
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Activity result = Robolectric.buildActivity(PaymentResultsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        assertTrue(texts(result.getWindow().getDecorView()).startsWith("支付失败|"));

        ((View) findText(page, "…").getParent()).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancel).performClick();
        waitForToast("订单已取消");
        waitText(page, "暂无数据|");
    }

    @Test
    public void confirmReceiptMovesTheOrderToDone() throws Exception {
        loginAs("13900000001", 200);
        View page = openOrders(R.id.ll_order_3);
        waitText(page, "卖家已发货|花生油|5L*1箱||￥260.0|矿泉水|550ml*4箱||￥120.0|确认收货|");
        findText(page, "确认收货").performClick();
        waitForToast("确认收货成功");
        waitText(page, "暂无数据|");
        View done = page(4);
        waitText(done, "订单已完成|花生油");
        assertTrue(texts(done).contains("￥120.0|评价|"));
    }

    @Test
    public void overdueOrderIsDroppedInsteadOfPaid() throws Exception {
        String no = flashOrder(2);
        View page = openOrders(R.id.ll_order_1);
        waitText(page, "立即付款");
        ServerSide.placedLongAgo(server, no);

        findText(page, "立即付款").performClick();
        waitForToast("当前订单超时未支付，已失效！");
        waitText(page, "暂无数据|");
        assertTrue(payDialog(ctl.get()) == null);
    }

    @Test
    public void detailShowsTheChannelAndPaysThePayableFee() throws Exception {
        flashOrder(6);
        View page = openOrders(R.id.ll_order_1);
        waitText(page, "立即付款");
        ((View) findText(page, "秒杀 矿泉水").getParent()).performClick();
        idle();
        OrderDataActivity detail = Robolectric.buildActivity(OrderDataActivity.class, shadowOf(ctl.get()).getNextStartedActivity()).setup().get();
        waitText(detail.getWindow().getDecorView(), "微信");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("￥ 180.0"));
        click(detail, R.id.case_money);
        waitUntil(() -> payDialog(detail) != null);
        assertEquals("130.0", ((TextView) payDialog(detail).getDialog().findViewById(R.id.money)).getText().toString());
    }
}
