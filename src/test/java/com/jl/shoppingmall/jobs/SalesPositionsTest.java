package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.PositioningDisplayActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Sales staff's positions are uploaded from the home tab from their login on, every 5 minutes; managers see them by region (Mine → 业务动态). */
public class SalesPositionsTest extends RoleSteps {

    @After
    public void noLocation() {
        System.clearProperty("shoppingmall.location");
    }

    /** 李四's last saved position as the server lists it for 华东. */
    private String lisi(String token) throws Exception {
        JsonArray l = call("wx/map/searchSaleByGroup?groupNo=G2", null, token).getAsJsonArray("data");
        for (int i = 0; i < l.size(); i++)
            if ("李四".equals(l.get(i).getAsJsonObject().get("userName").getAsString()))
                return l.get(i).getAsJsonObject().get("latitude").getAsString();
        return null;
    }

    private List<Marker> markers(PositioningDisplayActivity p) {
        return ((TextureMapView) p.findViewById(R.id.map)).getMap().getMapScreenMarkers();
    }

    private PositioningDisplayActivity display() throws Exception {
        PositioningDisplayActivity p = fromMine("13800000110", "业务动态", PositioningDisplayActivity.class);
        waitUntil(() -> markers(p).size() == 2);
        return p;
    }

    @Test
    public void aSalespersonsPositionIsSavedEveryFiveMinutesFromTheLogin() throws Exception {
        SharedPreferencesUtils.setPrivacyPolicy(true);
        grantLocation();
        System.setProperty("shoppingmall.location", "31.25,121.48");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.mTab4);
        logIn(open(home, LoginActivity.class), "13800000012");
        String token = SharedPreferencesUtils.getAppLoginToken();
        waitUntil(() -> "31.25".equals(lisi(token)));

        System.setProperty("shoppingmall.location", "31.26,121.5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Thread.sleep(300);
        assertEquals("31.25", lisi(token));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitUntil(() -> "31.26".equals(lisi(token)));
    }

    @Test
    public void aManagerSeesTheFirstRegionsStaffThenAnEmptyRegion() throws Exception {
        PositioningDisplayActivity p = display();
        assertEquals("定位显示", text(p.getWindow().getDecorView(), R.id.tv_title_text));
        View regions = p.findViewById(R.id.recycler_view);
        View east = ((RecyclerView) regions).findContainingItemView(byText(regions, "华东"));
        assertEquals(R.mipmap.address_location, shadowOf(((ImageView) east.findViewById(R.id.iv_address)).getDrawable()).getCreatedFromResId());
        assertEquals(121.47, markers(p).get(0).getPosition().longitude, 1e-9);
        assertEquals(121.44, markers(p).get(1).getPosition().longitude, 1e-9);

        tap(regions, "华南");
        waitForToast("本区暂无动态");
        assertEquals(0, markers(p).size());
    }

    @Test
    public void anotherRegionShowsOnlyItsOwnStaff() throws Exception {
        String qian = loginAs("13800000013", 200).get("token").getAsString();
        call("wx/map/saveMap", "{\"latitude\":23.12,\"longitude\":113.32}", qian);
        PositioningDisplayActivity p = display();
        tap(p.findViewById(R.id.recycler_view), "华南");
        waitUntil(() -> markers(p).size() == 1 && markers(p).get(0).getPosition().latitude == 23.12);
    }
}
