package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LuckDrawActivity;
import com.jl.shoppingmall.activity.LuckDrawDialogActivity;
import com.jl.shoppingmall.activity.LuckDrawListActivity;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

/** The lucky draw from the Mine grid: points, prizes, a draw, its result and the records. */
public class LuckDrawTest extends MineJobTest {

    private LuckDrawActivity openDraw(String phone) throws Exception {
        MainActivity main = mine(phone, 200);
        tap(main.findViewById(R.id.recyclerView), "转盘抽奖");
        return open(main, LuckDrawActivity.class);
    }

    private void spin(LuckDrawActivity draw) throws InterruptedException {
        tap(draw.findViewById(R.id.lucky_view), "抽奖");
    }

    private static boolean unbound(FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UnboundDialog);
    }

    @Test
    public void drawFromMine() throws Exception {
        MainActivity main = mine("13900000001", 200);
        tap(main.findViewById(R.id.recyclerView), "转盘抽奖");
        LuckDrawActivity draw = open(main, LuckDrawActivity.class);
        View grid = draw.findViewById(R.id.lucky_view), winners = draw.findViewById(R.id.recycler_view);
        Field bound = LuckDrawActivity.class.getDeclaredField("isBingDing");
        bound.setAccessible(true);
        waitUntil(() -> findText(grid, "东北大米一袋") != null && findText(winners, "50积分") != null
                && bound.getBoolean(draw) && !text(draw, R.id.luck_current_points).equals("当前积分：0"));
        assertEquals("当前积分：100", text(draw, R.id.luck_current_points));
        assertEquals("使用一次：20", text(draw, R.id.luck_using_integral));
        assertNotNull(findText(grid, "谢谢参与"));

        spin(draw);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(draw).peekNextStartedActivity() != null;
        });
        String token = SharedPreferencesUtils.getAppLoginToken();
        String prize = call("front/turntableLog/find/all/page", null, token).getAsJsonObject("data").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("prizeName").getAsString();
        assertEquals(0xFFFFC107, ((ColorDrawable) ((View) findText(grid, prize).getParent()).getBackground()).getColor());
        LuckDrawDialogActivity result = open(draw, LuckDrawDialogActivity.class);
        assertEquals(prize.equals("谢谢参与") ? "" : "恭喜您抽中" + prize, text(result, R.id.tv_gold));

        click(result, R.id.closeImage);
        String gold = call("front/buyer/find/buyer/gold", null, token).getAsJsonObject("data").get("gold").getAsString();
        waitUntil(() -> text(draw, R.id.luck_current_points).equals("当前积分：" + gold) && text(main, R.id.tvIntegral).equals(gold));
        if (!prize.equals("谢谢参与")) waitUntil(() -> findText(winners, prize) != null);

        tap(draw.findViewById(R.id.title), "中奖纪录");
        LuckDrawListActivity records = open(draw, LuckDrawListActivity.class);
        waitUntil(() -> findText(records.findViewById(R.id.recycler_view), "-20") != null);
        assertNotNull(findText(records.findViewById(R.id.recycler_view), prize));
        assertEquals("时间", text(records, R.id.tv_luck_time));
    }

    @Test
    public void unboundBuyersGetTheBindDialog() throws Exception {
        LuckDrawActivity draw = openDraw("13900000004");
        waitUntil(() -> findText(draw.findViewById(R.id.lucky_view), "谢谢参与") != null);
        spin(draw);
        assertTrue(unbound(draw));
        assertNull(shadowOf(draw).peekNextStartedActivity());

        // a bound buyer's tap before the binding answer arrives gets the same dialog (the server is held busy)
        Field f = server.getClass().getDeclaredField("st");
        f.setAccessible(true);
        MainActivity main = mine("13900000001", 200);
        synchronized (f.get(server)) {
            tap(main.findViewById(R.id.recyclerView), "转盘抽奖");
            LuckDrawActivity early = open(main, LuckDrawActivity.class);
            spin(early);
            assertTrue(unbound(early));
        }
    }

    @Test
    public void aDrawWithTooFewPointsIsRefused() throws Exception {
        LuckDrawActivity draw = openDraw("13900000003");
        Field bound = LuckDrawActivity.class.getDeclaredField("isBingDing");
        bound.setAccessible(true);
        waitUntil(() -> findText(draw.findViewById(R.id.lucky_view), "谢谢参与") != null && bound.getBoolean(draw));
        spin(draw);
        waitForToast("积分不足");
        assertNull(shadowOf(draw).peekNextStartedActivity());
        assertEquals("当前积分：0", text(draw, R.id.luck_current_points));
    }
}
