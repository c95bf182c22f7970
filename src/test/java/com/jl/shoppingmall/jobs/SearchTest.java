package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SearchActivity;
import com.jl.shoppingmall.activity.SearchShoppinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.ServerSide;

/** Home search bar → search (history, hot words, clear) → results (list/grid, add to cart). */
public class SearchTest extends ShopSteps {

    MainActivity main;

    SearchActivity search(String phone) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.search);
        return next(main);
    }

    /** The history tags, in order. */
    static String tags(SearchActivity s) {
        ViewGroup flow = s.findViewById(R.id.id_flowlayout);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) b.append(((TextView) flow.getChildAt(i)).getText()).append(' ');
        return b.toString().trim();
    }

    SearchShoppinActivity find(SearchActivity s, String word) throws Exception {
        ((EditText) s.findViewById(R.id.search_edit)).setText(word);
        tap(s, R.id.search_image);
        return next(s);
    }

    @Test
    public void searchAddToCartAndClear() throws Exception {
        SearchActivity s = search("13900000003");
        waitUntil(() -> tags(s).equals("矿泉水 大米"));
        row(s.findViewById(R.id.recycler_view), "大米");
        assertNotNull(find(s.findViewById(R.id.recycler_view), "矿泉水"));

        SearchShoppinActivity r = find(s, "大米");
        waitUntil(() -> tags(s).equals("大米 矿泉水"));
        RecyclerView list = r.findViewById(R.id.recyclerView);
        View rice = row(list, "东北大米");
        assertEquals("￥120.0", text(rice, R.id.shopp_money));
        click(r, R.id.mTab5);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tap(row(list, "东北大米").findViewById(R.id.iv_btn));
        waitForToast("成功加入购物车");
        waitUntil(() -> "1".equals(text(main, R.id.tv_count)));

        tap(s, R.id.searchList);
        TextView ask = dialog(s).findViewById(R.id.tv_dialog_content);
        assertEquals("确定清空历史记录？", ask.getText().toString());
        dialog(s).findViewById(R.id.tv_right_action).performClick();
        waitUntil(() -> s.findViewById(R.id.id_flowlayout).getVisibility() == View.GONE);
    }

    @Test
    public void emptyWordNothingFoundAndUnbound() throws Exception {
        SearchActivity s = search("13900000004");
        click(s, R.id.search_image);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(s).getNextStartedActivity());

        SearchShoppinActivity r = find(s, "面包");
        waitUntil(() -> r.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        ((EditText) r.findViewById(R.id.search_edit)).setText("油");
        tap(r, R.id.search_image);
        View oil = row(r.findViewById(R.id.recyclerView), "花生油");
        assertEquals("未绑定销售", text(oil, R.id.shopp_money));
        oil.performClick();
        idle();
        assertEquals(r.getString(R.string.binging_sall), text(dialog(r).getWindow().getDecorView(), R.id.tipc));
    }

    @Test
    public void aProductWithoutPicturesIsFound() throws Exception {
        ServerSide.set(server, "products", "202", "imgs", new ArrayList<>());
        SearchShoppinActivity r = find(search("13900000003"), "橙汁");
        row(r.findViewById(R.id.recyclerView), "橙汁");
    }
}
