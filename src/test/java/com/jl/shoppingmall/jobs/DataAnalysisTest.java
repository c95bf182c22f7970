package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.MyDataAnalysisActivty;
import com.jl.shoppingmall.activity.MyDataAnalysisFiveActivity;
import com.jl.shoppingmall.activity.MyDataAnalysisFourActivity;
import com.jl.shoppingmall.activity.MyDataAnalysisSixActivity;
import com.jl.shoppingmall.activity.MyDataAnalysisThreeActivity;
import com.jl.shoppingmall.activity.MyDataAnalysisTowActivity;
import com.jl.shoppingmall.activity.MyDataRegionActivtyActivity;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.utils.timepicker.PickerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import server.ServerSide;

/** An admin drills down the sales figures from Mine → 数据分析 to one order's lines. */
public class DataAnalysisTest extends StaffTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The amounts shown beside the row titled title. */
    private static String row(View root, String title) {
        View r = (View) findText(root, title).getParent();
        return ((TextView) r.findViewById(R.id.tv_amount1)).getText() + " " + ((TextView) r.findViewById(R.id.tv_amount2)).getText();
    }

    @Test
    public void adminDrillsFromRegionsToAnOrdersLines() throws Exception {
        MyDataAnalysisActivty a = fromMine("13800000200", "数据分析", MyDataAnalysisActivty.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.withDayOfMonth(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + "-"
                + today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(a, R.id.tv_data));
        waitUntil(() -> findText(root(a), "华东") != null);
        String expected = call("wx/boss/group/achievement?identity=200&startTime=" + today.withDayOfMonth(1) + "%2000:00:00&endTime=" + today + "%2023:59:59",
                null, com.jl.shoppingmall.utils.SharedPreferencesUtils.getAppLoginToken()).getAsJsonArray("data").get(0).getAsJsonObject().get("totalPrice").getAsString();
        assertEquals(expected, row(root(a), "华东").split(" ")[0]);

        tap(root(a), "华东");
        MyDataAnalysisTowActivity tow = open(a, MyDataAnalysisTowActivity.class);
        assertEquals("华东", text(tow, R.id.tv_title_text));
        TabLayout tabs = tow.findViewById(R.id.mTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("下级分区 销售 商品大类 商品", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        tabs.getTabAt(1).select();
        waitUntil(() -> findText(root(tow), "李四") != null);

        tap(root(tow), "李四");
        MyDataAnalysisFourActivity four = open(tow, MyDataAnalysisFourActivity.class);
        assertEquals("李四", text(four, R.id.tv_title_text));
        waitUntil(() -> findText(root(four), "张三便利店") != null);
        assertEquals(text(four, R.id.tv_amount1), row(root(four), "张三便利店").split(" ")[0]);

        tap(root(four), "张三便利店");
        MyDataAnalysisFiveActivity five = open(four, MyDataAnalysisFiveActivity.class);
        waitUntil(() -> findText(root(five), "SO0003") != null);
        assertEquals("120.00 6.00", row(root(five), "SO0003"));

        tap(root(five), "SO0003");
        MyDataAnalysisSixActivity six = open(five, MyDataAnalysisSixActivity.class);
        waitUntil(() -> findText(root(six), "东北大米") != null);
        assertEquals("120.00 6.00", row(root(six), "东北大米"));
    }

    private TimeSelectDialog dialog(FragmentActivity a) {
        TimeSelectDialog d = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TimeSelectDialog) d = (TimeSelectDialog) f;
        assertNotNull("no date dialog", d);
        return d;
    }

    private View confirm(FragmentActivity a, int id, int moveBy) {
        View d = dialog(a).getDialog().getWindow().getDecorView();
        PickerView p = d.findViewById(id);
        p.setSelectedPosition(p.getSelectedPosition() + moveBy);
        d.findViewById(R.id.tv_task_time_confirm).performClick();
        idle();
        return d;
    }

    @Test
    public void aRangeReloadsAndAnEndBeforeItsStartIsRefused() throws Exception {
        MyDataAnalysisActivty a = fromMine("13800000200", "数据分析", MyDataAnalysisActivty.class);
        waitUntil(() -> findText(root(a), "华东") != null);
        click(a, R.id.rl_data);
        confirm(a, R.id.picker_day, LocalDate.now().getDayOfMonth() - 1);
        confirm(a, R.id.picker_year, 0);
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        assertEquals(day + "-" + day, text(a, R.id.tv_data));
        waitUntil(() -> row(root(a), "华东").equals("120.00 6.00"));

        click(a, R.id.rl_data);
        confirm(a, R.id.picker_year, 0);
        confirm(a, R.id.picker_year, -1);
        waitForToast("结束时间不能小于开始时间！");
        assertEquals(day + "-" + day, text(a, R.id.tv_data));
    }

    @Test
    public void aManagerStartsFromHisOwnRegion() throws Exception {
        MyDataRegionActivtyActivity a = fromMine("13800000110", "数据分析", MyDataRegionActivtyActivity.class);
        waitUntil(() -> findText(root(a), "华东") != null);
        assertNull(findText(root(a), "华南"));
        tap(root(a), "华东");
        MyDataAnalysisThreeActivity three = open(a, MyDataAnalysisThreeActivity.class);
        assertEquals("销售", ((TabLayout) three.findViewById(R.id.mTabLayout)).getTabAt(0).getText());
        waitUntil(() -> findText(root(three), "周九") != null);
        assertNotNull(findText(root(three), "李四"));

        // his region is dissolved: a new range lists nothing, and the old row goes
        ServerSide.set(server, "users", "4", "groupNo", "none");
        click(a, R.id.rl_data);
        confirm(a, R.id.picker_year, 0);
        confirm(a, R.id.picker_year, 0);
        waitUntil(() -> findText(root(a), "华东") == null);
    }

    @Test
    public void aRangeWithNoSalesEmptiesTheProductTab() throws Exception {
        MyDataAnalysisActivty a = fromMine("13800000200", "数据分析", MyDataAnalysisActivty.class);
        waitUntil(() -> findText(root(a), "华东") != null);
        tap(root(a), "华东");
        MyDataAnalysisTowActivity tow = open(a, MyDataAnalysisTowActivity.class);
        ((TabLayout) tow.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        idle();
        View page = ((FragmentAdapter) ((ViewPager) tow.findViewById(R.id.mViewPager)).getAdapter()).getItem(3).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() > 0);
        page.findViewById(R.id.rl_data).performClick();
        idle();
        confirm(tow, R.id.picker_year, -1);
        confirm(tow, R.id.picker_year, -1);
        waitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        MyDataAnalysisActivty a = fromMine("13800000200", "数据分析", MyDataAnalysisActivty.class);
        waitUntil(() -> findText(root(a), "华东") != null);
        server.stop();
        click(a, R.id.rl_data);
        confirm(a, R.id.picker_year, 0);
        confirm(a, R.id.picker_year, 0);
        waitForToast("网络连接失败,请检查网络连接!");
    }
}
