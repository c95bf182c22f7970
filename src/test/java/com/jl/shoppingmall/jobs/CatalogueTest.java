package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.ShopServer;

/** The 产品分类 tab: categories on the left, their products on the right, add to cart, pages. */
public class CatalogueTest extends ShopSteps {

    MainActivity main;
    View tab;

    RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    void catalogue(String phone) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mTab2);
        tab = page(main, 1);
    }

    void pull(boolean up) {
        SmartRefreshLayout l = tab.findViewById(R.id.refreshLayout);
        if (up) l.autoLoadMore();
        else l.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** 11 more drinks in the server's store, so that 饮料 fills two pages. */
    @SuppressWarnings("unchecked")
    void moreDrinks() throws Exception {
        Field f = ShopServer.class.getDeclaredField("st");
        f.setAccessible(true);
        Object st = f.get(server);
        Field t = st.getClass().getDeclaredField("t");
        t.setAccessible(true);
        List<Map<String, Object>> products = ((Map<String, List<Map<String, Object>>>) t.get(st)).get("products");
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> p = (Map<String, Object>) ((HashMap<String, Object>) products.get(2)).clone();
            p.put("id", "9" + i);
            p.put("productName", "饮料" + i);
            products.add(p);
        }
    }

    @Test
    public void browseAddAndPage() throws Exception {
        moreDrinks();
        catalogue("13900000001");
        assertEquals("产品分类", text(tab, R.id.tv_title_text));
        assertEquals(View.VISIBLE, row(list(R.id.recycler_view_type), "粮油").findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(list(R.id.recycler_view_type), "饮料").findViewById(R.id.iv_select).getVisibility());
        View oil = row(list(R.id.recycler_view), "花生油");
        assertEquals("5L*4桶箱|限购20件|260.0", text(oil, R.id.tv_text) + "|" + text(oil, R.id.tv_amount) + "|" + text(oil, R.id.tv_rell_amount));
        tap(oil.findViewById(R.id.iv_btn));
        waitUntil(() -> "1".equals(text(main, R.id.tv_count)));

        row(list(R.id.recycler_view_type), "饮料").findViewById(R.id.ll_itme).performClick();
        View water = row(list(R.id.recycler_view), "矿泉水");
        assertNull(find(list(R.id.recycler_view), "花生油"));
        assertEquals("2件起购|限购100件|30.0", text(water, R.id.tv_minNum) + "|" + text(water, R.id.tv_amount) + "|" + text(water, R.id.tv_rell_amount));
        waitUntil(() -> list(R.id.recycler_view).getAdapter().getItemCount() == 10);
        pull(true);
        waitUntil(() -> list(R.id.recycler_view).getAdapter().getItemCount() == 13);
    }

    @Test
    public void unboundRowsOpenTheUnboundDialog() throws Exception {
        catalogue("13900000004");
        View rice = row(list(R.id.recycler_view), "东北大米");
        assertEquals("绑定销售后可见", text(rice, R.id.tv_amount));
        assertEquals(View.GONE, rice.findViewById(R.id.tv_rell_amount).getVisibility());
        rice.findViewById(R.id.ll_item).performClick();
        idle();
        assertEquals(main.getString(R.string.binging_sall), text(dialog(main).getWindow().getDecorView(), R.id.tipc));
    }

    @Test
    public void pullDownReloadsTheChosenCategory() throws Exception {
        catalogue("13900000001");
        row(list(R.id.recycler_view), "花生油");
        row(list(R.id.recycler_view_type), "饮料").findViewById(R.id.ll_itme).performClick();
        row(list(R.id.recycler_view), "矿泉水");
        pull(false);
        row(list(R.id.recycler_view), "矿泉水");
        assertNull(find(list(R.id.recycler_view), "东北大米"));
        assertEquals(View.VISIBLE, row(list(R.id.recycler_view_type), "饮料").findViewById(R.id.iv_select).getVisibility());
    }
}
