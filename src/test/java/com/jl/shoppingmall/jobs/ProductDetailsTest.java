package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A home product row → details (tiers, quantity rules, number dialog) → add to cart → badge. */
public class ProductDetailsTest extends ShopSteps {

    ProductDetailsActivity open(MainActivity main, String name) throws Exception {
        row(main.findViewById(R.id.hall_recycler), name);
        settle(); // the hall reloads once the binding answer is in: tap the row of the last list
        // a tap, not a bare click: the hall drops one within 500 ms of its last (its loading calls the same guard)
        tap(row(main.findViewById(R.id.hall_recycler), name).findViewById(R.id.ll_item));
        ProductDetailsActivity d = next(main);
        waitUntil(() -> text(d, R.id.shopping_name).equals(name));
        return d;
    }

    void enterCount(ProductDetailsActivity d, String n) throws Exception {
        tap(d, R.id.tv_count);
        ((EditText) dialog(d).findViewById(R.id.tv_dialog_content)).setText(n);
        dialog(d).findViewById(R.id.tv_right_action).performClick();
        idle();
    }

    @Test
    public void openTiersQuantityAndAddToCart() throws Exception {
        loginAs("13900000001", 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailsActivity d = open(main, "矿泉水");
        row(d.findViewById(R.id.recycler_view), "10-100箱");
        assertEquals("2件起购", text(d, R.id.tv_minNum));
        assertEquals("2", text(d, R.id.tv_count));
        assertEquals("30.0", text(d, R.id.data_money));
        assertEquals("60.0", text(d, R.id.tv_amount));

        tap(d, R.id.tv_sub);
        assertEquals("数量不能小于2", ShadowToast.getTextOfLatestToast());

        enterCount(d, "12");
        assertEquals("28.0", text(d, R.id.data_money));
        assertEquals("336.0", text(d, R.id.tv_amount));

        tap(d, R.id.tv_shop);
        waitForToast("加入购物车成功");
        waitUntil(() -> main.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("12", text(main, R.id.tv_count));
    }

    @Test
    public void numberDialogAndLimitRules() throws Exception {
        loginAs("13900000001", 200);
        ProductDetailsActivity d = open(Robolectric.buildActivity(MainActivity.class).setup().get(), "矿泉水");
        enterCount(d, "101");
        assertEquals("当前商品限购100件", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // below the minimum the dialog also stays open, without the limit text
        enterCount(d, "1");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(d, R.id.tv_count));
        enterCount(d, "100");
        tap(d, R.id.tv_add);
        assertEquals("最多只能购买100", ShadowToast.getTextOfLatestToast());
        assertEquals("2800.0", text(d, R.id.tv_amount));
    }

    @Test
    public void refusalsAreShown() throws Exception {
        String token = loginAs("13900000001", 200).get("token").getAsString();
        call("front/cart/save", "{\"productId\":\"201\",\"productNum\":95,\"identity\":200}", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailsActivity d = open(main, "矿泉水");
        enterCount(d, "12");
        tap(d, R.id.tv_shop);
        waitForToast("超过限购数量");

        // a sold-out product opens from the catalogue, but is not added
        tap(main, R.id.mTab2);
        row(page(main, 1).findViewById(R.id.recycler_view), "花生油"); // the first category's products are in before the switch
        tap(row(page(main, 1).findViewById(R.id.recycler_view_type), "饮料"));
        tap(row(page(main, 1).findViewById(R.id.recycler_view), "橙汁").findViewById(R.id.ll_item));
        ProductDetailsActivity juice = next(main);
        waitUntil(() -> text(juice, R.id.shopping_name).equals("橙汁"));
        tap(juice, R.id.tv_shop);
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(1, call("front/cart/page/all", null, token).getAsJsonObject("data").getAsJsonArray("content").size());
    }
}
