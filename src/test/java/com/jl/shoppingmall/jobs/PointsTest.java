package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.IntegralDetailedActivity;
import com.jl.shoppingmall.activity.IntegralExchangeActivity;
import com.jl.shoppingmall.activity.IntegralShoppingActivity;
import com.jl.shoppingmall.adapter.IntegralDetaileAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Mine 积分 opens the points mall (local placeholders) and its two record screens. */
public class PointsTest extends MineJobTest {

    @Test
    public void pointsMallFromMine() throws Exception {
        MainActivity main = mine("13900000001", 200);
        tap(main.findViewById(R.id.ll_integral), "积分");
        IntegralShoppingActivity mall = open(main, IntegralShoppingActivity.class);
        assertEquals("100", text(mall, R.id.tv_gral));
        RecyclerView items = mall.findViewById(R.id.recyclerView);
        assertEquals(10, items.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) items.getLayoutManager()).getSpanCount());
        items.getChildAt(0).performClick();
        assertEquals("开发中请等待！", ShadowToast.getTextOfLatestToast());

        tap(mall.findViewById(R.id.integral_exchange), "兑换记录");
        IntegralExchangeActivity exchange = open(mall, IntegralExchangeActivity.class);
        RecyclerView rows = exchange.findViewById(R.id.recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertNotNull(findText(rows, "测试5"));

        tap(mall.findViewById(R.id.tv_integral_details), "积分明细");
        IntegralDetailedActivity details = open(mall, IntegralDetailedActivity.class);
        assertEquals("积分明细", text(details, R.id.tv_title_text));
        IntegralDetaileAdapter groups = (IntegralDetaileAdapter) ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(5, groups.getGroupCount());
        assertEquals(3, groups.getChildrenCount(4));
        assertNotNull(findText(details.findViewById(R.id.recyclerView), "测试0"));
    }
}
