package com.jl.shoppingmall.jobs;

import static com.jl.shoppingmall.jobs.MyOrdersTest.texts;
import static com.jl.shoppingmall.jobs.MyOrdersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.EvaluateActivity;
import com.jl.shoppingmall.activity.EvaluateDataListActivity;
import com.jl.shoppingmall.activity.MyOrderActivity;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.view.NoAnimationViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A finished order is rated from My orders, then read back. */
@Config(qualifiers = "h1000dp")
public class EvaluationTest extends AppTest {
    private MyOrderActivity orders;

    /** Mine → 全部 → swipe to 已完成. */
    private View donePage() throws Exception {
        loginAs("13900000001", 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.mTab4);
        click(main, R.id.ll_order_0);
        orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        NoAnimationViewPager vp = orders.findViewById(R.id.mViewPager);
        vp.setCurrentItem(4);
        idle();
        View page = ((FragmentAdapter) vp.getAdapter()).getItem(4).getView();
        waitText(page, "订单已完成|东北大米|5kg*2箱|全部送达|￥240.0|评价|");
        return page;
    }

    private EvaluateActivity rate(View page) {
        findText(page, "评价").performClick();
        idle();
        return Robolectric.buildActivity(EvaluateActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    /** Taps the n-th star of a row (20dp stars, 8dp apart). */
    private void tapStar(EvaluateActivity ev, int row, int n) {
        RecyclerView rv = ev.findViewById(R.id.recycler_view);
        View bar = rv.getChildAt(row).findViewById(R.id.commodity_rb);
        float d = ev.getResources().getDisplayMetrics().density, x = ((n - 1) * 28 + 10) * d;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10 * d, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10 * d, 0));
        idle();
    }

    private void submit(EvaluateActivity ev) throws Exception {
        Thread.sleep(600);
        click(ev, R.id.submit);
    }

    @Test
    public void rateAFinishedOrderThenReadItBack() throws Exception {
        View page = donePage();
        EvaluateActivity ev = rate(page);
        View screen = ev.findViewById(android.R.id.content);
        waitText(screen, "商品质量||配送速度||服务态度||");
        submit(ev);
        waitForToast("有未评分条目！");

        tapStar(ev, 0, 5);
        tapStar(ev, 1, 4);
        tapStar(ev, 2, 3);
        assertTrue(texts(screen), texts(screen).contains("商品质量|非常好|配送速度|好|服务态度|一般|"));
        submit(ev);
        waitForToast("请输入评价内容！");

        ((EditText) ev.findViewById(R.id.et_autograph)).setText("很好");
        assertTrue(texts(screen).contains("很好|2/100|"));
        submit(ev);
        waitForToast("评价成功");
        assertTrue(ev.isFinishing());
        waitText(page, "￥240.0|已评价|");

        findText(page, "已评价").performClick();
        idle();
        EvaluateDataListActivity seen = Robolectric.buildActivity(EvaluateDataListActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        View shown = seen.findViewById(android.R.id.content);
        waitText(shown, "很好");
        assertEquals("评价|订单详情|商品质量|非常好|配送速度|好|服务态度|一般|很好|2/100|", texts(shown));
        RecyclerView rv = seen.findViewById(R.id.recycler_view);
        assertFalse(rv.getChildAt(0).findViewById(R.id.commodity_rb).isClickable());
    }

    @Test
    public void aSecondEvaluationIsRefusedAndTheScreenStays() throws Exception {
        EvaluateActivity ev = rate(donePage());
        call("front/orderAppraise/save", "{\"orderNo\":\"SO0001\",\"remarks\":\"ok\",\"starRatingMap\":[{\"s1\":5},{\"s2\":5},{\"s3\":5}]}",
                SharedPreferencesUtils.getAppLoginToken());
        waitText(ev.findViewById(android.R.id.content), "服务态度");
        for (int row = 0; row < 3; row++) tapStar(ev, row, 5);
        ((EditText) ev.findViewById(R.id.et_autograph)).setText("很好");
        submit(ev);
        waitForToast("该订单不能评价");
        assertFalse(ev.isFinishing());
    }
}
