package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.view.GoodsView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** The home tab: title, city, banner, flash-sale strip and countdown, hot grid, cart icon, share. */
public class HomeTest extends ShopSteps {

    MainActivity home() {
        SharedPreferencesUtils.setPrivacyPolicy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A row of the server's store, changed before the app asks. */
    @SuppressWarnings("unchecked")
    Map<String, Object> stored(String table, int i) throws Exception {
        Field f = ShopServer.class.getDeclaredField("st");
        f.setAccessible(true);
        Object st = f.get(server);
        Field t = st.getClass().getDeclaredField("t");
        t.setAccessible(true);
        return ((Map<String, List<Map<String, Object>>>) t.get(st)).get(table).get(i);
    }

    @After
    public void noLocation() {
        System.clearProperty("shoppingmall.location");
        System.clearProperty("shoppingmall.location.address");
    }

    @Test
    public void loggedOutHome() throws Exception {
        System.setProperty("shoppingmall.location", "30.27,120.15");
        System.setProperty("shoppingmall.location.address", "浙江省,杭州市,西湖区,文三路1号");
        MainActivity main = home();
        assertEquals("示例商城", text(main, R.id.tv_title_text));
        waitUntil(() -> "杭州".equals(text(main, R.id.tv_address)));
        waitUntil(() -> "限时抢购进行中".equals(text(main, R.id.tv_sceKill_tipc)));
        String clock = text(main, R.id.tv_hour) + text(main, R.id.tv_minute) + text(main, R.id.tv_second);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_pager)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null); // the banner has its own request, apart from the flash sale's
        assertEquals(2, banner.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, banner.getCurrentItem());
        assertNotEquals(clock, text(main, R.id.tv_hour) + text(main, R.id.tv_minute) + text(main, R.id.tv_second));

        View rice = row(main.findViewById(R.id.hall_recycler), "东北大米");
        assertEquals("登陆后可见", text(rice, R.id.tipc));
        tap(rice.findViewById(R.id.ll_item));
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void cartIconFliesToTheCartAndSetsTheBadge() throws Exception {
        loginAs("13900000001", 200);
        MainActivity main = home();
        View[] dot = new View[1];
        ((ViewGroup) main.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof GoodsView) dot[0] = child;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        tap(row(main.findViewById(R.id.hall_recycler), "花生油").findViewById(R.id.iv_btn));
        waitUntil(() -> main.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_count));
        assertNotNull(dot[0]);
        tap(row(main.findViewById(R.id.hall_recycler), "矿泉水").findViewById(R.id.iv_btn));
        waitUntil(() -> "3".equals(text(main, R.id.tv_count)));
    }

    @Test
    public void soldOutAndNotStarted() throws Exception {
        stored("products", 0).put("stock", 0);
        stored("promotions", 0).put("start", "23:59:59");
        loginAs("13900000001", 200);
        MainActivity main = home();
        View rice = row(main.findViewById(R.id.hall_recycler), "东北大米");
        assertEquals("已售罄", text(rice, R.id.tipc));
        rice.findViewById(R.id.iv_shopp).performClick();
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> "限时抢购未开始".equals(text(main, R.id.tv_sceKill_tipc)));
        View strip = row(main.findViewById(R.id.recycler_view), "花生油");
        assertEquals("未开始", text(strip, R.id.tv_btn));
        strip.findViewById(R.id.tv_btn).performClick();
        assertEquals("活动未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductWithoutPicturesIsListed() throws Exception {
        stored("products", 1).put("imgs", new ArrayList<>());
        loginAs("13900000001", 200);
        assertEquals("5L*4桶箱", text(row(home().findViewById(R.id.hall_recycler), "花生油"), R.id.tv_specs));
    }

    @Test
    public void shareWithoutWeChat() throws Exception {
        loginAs("13900000001", 200);
        MainActivity main = home();
        settle(); // the update check's dialog first, so that the share sheet is the last dialog
        tap(main, R.id.iv_share);
        View sheet = dialog(main).getWindow().getDecorView();
        assertNotNull(find(sheet, "朋友圈"));
        sheet.findViewById(R.id.ll_linear).performClick();
        idle();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineRetryNeedsNoLogin() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = home();
        View hall = page(main, 0);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.network).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(hall.findViewById(R.id.tv_no_network));
        assertEquals(View.GONE, hall.findViewById(R.id.network).getVisibility());
        row(hall.findViewById(R.id.hall_recycler), "东北大米");
        row(hall.findViewById(R.id.recycler_view), "花生油");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
