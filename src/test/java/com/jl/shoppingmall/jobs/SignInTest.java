package com.jl.shoppingmall.jobs;

import static com.jl.shoppingmall.jobs.MyOrdersTest.texts;
import static com.jl.shoppingmall.jobs.MyOrdersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SignInActivity;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily sign-in from Mine: calendar marks, days in a row, gold. 张三 signed in 1, 2 and 32 days ago (data.json). */
public class SignInTest extends AppTest {
    private static final String[] MONTHS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    private MainActivity main;

    /** Mine → 签到. */
    private SignInActivity signIn(String phone) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.mTab4);
        click(main, R.id.mine_signin);
        return Robolectric.buildActivity(SignInActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The marked days (yyyyMMdd) of the month on show. */
    @SuppressWarnings("unchecked")
    private static Set<String> marks(SignInActivity s, LocalDate month) throws Exception {
        Field f = CalendarView.class.getDeclaredField("schemes");
        f.setAccessible(true);
        String ym = month.format(DateTimeFormatter.ofPattern("yyyyMM"));
        return ((Map<String, ?>) f.get(s.findViewById(R.id.calendarview))).keySet().stream().filter(k -> k.startsWith(ym)).collect(Collectors.toCollection(TreeSet::new));
    }

    private static Set<String> days(LocalDate month, int... ago) {
        return Stream.of(ago).flatMapToInt(java.util.Arrays::stream).mapToObj(d -> LocalDate.now().minusDays(d))
                .filter(d -> d.getMonth() == month.getMonth() && d.getYear() == month.getYear())
                .map(d -> d.format(DateTimeFormatter.BASIC_ISO_DATE)).collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    public void signInMarksTodayAndAddsGold() throws Exception {
        SignInActivity s = signIn("13900000001");
        View screen = s.findViewById(android.R.id.content);
        LocalDate now = LocalDate.now(), before = now.minusMonths(1);
        waitText(screen, "签到领积分|2|签到天数|100|积分|签到|上月|" + MONTHS[now.getMonthValue() - 1] + "月|下月|");
        waitUntil(() -> marks(s, now).equals(days(now, 1, 2, 32)));
        waitText(main.findViewById(R.id.tvIntegral), "100");

        Thread.sleep(600);
        click(s, R.id.tv_sigin);
        waitText(screen, "签到领积分|3|签到天数|110|积分|已签到|");
        waitUntil(() -> marks(s, now).equals(days(now, 0, 1, 2, 32)));
        waitText(main.findViewById(R.id.tvIntegral), "110");

        Thread.sleep(600);
        click(s, R.id.top_month);
        waitText(screen, "|上月|" + MONTHS[before.getMonthValue() - 1] + "月|下月|");
        waitUntil(() -> marks(s, before).equals(days(before, 0, 1, 2, 32)));
    }

    @Test
    public void unboundBuyerSeesTheBindingDialog() throws Exception {
        SignInActivity s = signIn("13900000004");
        waitText(s.findViewById(android.R.id.content), "|积分|未绑销售|");
        Thread.sleep(600);
        click(s, R.id.tv_signed_in);
        UnboundDialog d = null;
        for (Fragment f : s.getSupportFragmentManager().getFragments()) if (f instanceof UnboundDialog) d = (UnboundDialog) f;
        assertEquals("您还未绑定销售经理，绑定后可查看价格并购买商品|去绑定|", texts(d.getDialog().getWindow().getDecorView()));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        SignInActivity s = signIn("13900000001");
        waitText(s.findViewById(android.R.id.content), "|积分|签到|");
        call("front/buyer/signIn", "{}", SharedPreferencesUtils.getAppLoginToken());
        Thread.sleep(600);
        click(s, R.id.tv_sigin);
        waitForToast("今天已签到");
    }
}
