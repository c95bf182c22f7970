package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.GaoDeMapActivity;
import com.jl.shoppingmall.activity.MyAddressAddActivity;
import com.jl.shoppingmall.activity.UserAnalysisActivity;
import com.jl.shoppingmall.activity.UserGroupActivity;
import com.jl.shoppingmall.activity.UserGroupDetailsActivty;
import com.jl.shoppingmall.activity.UserGroupTowActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Staff read their customer counts (客户分析) and walk the customer list (客户列表) down to one customer and the addresses it saved. */
public class CustomerAnalysisTest extends StaffTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @After
    public void noLocation() {
        System.clearProperty("shoppingmall.location");
        System.clearProperty("shoppingmall.location.address");
    }

    /** 张三 adds a delivery address through the app's own form, picked on the map. */
    private void addAddressAsZhangSan() throws Exception {
        System.setProperty("shoppingmall.location", "31.2304,121.4737");
        System.setProperty("shoppingmall.location.address", "上海市,上海市,浦东新区,世纪大道100号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13900000001", 200);
        MyAddressAddActivity add = Robolectric.buildActivity(MyAddressAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000001");
        Thread.sleep(600);
        click(add, R.id.tv_address);
        Intent pick = shadowOf(add).getNextStartedActivity();
        GaoDeMapActivity map = Robolectric.buildActivity(GaoDeMapActivity.class, pick).setup().get();
        RecyclerView pois = map.findViewById(R.id.recycler_view);
        waitUntil(() -> pois.getChildCount() > 0);
        pois.getChildAt(0).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Thread.sleep(600);
        click(add, R.id.tv_save);
        waitUntil(add::isFinishing);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void managerReadsCountsThenWalksTheCustomerList() throws Exception {
        addAddressAsZhangSan();
        UserAnalysisActivity an = fromMine("13800000110", "客户分析", UserAnalysisActivity.class);
        waitUntil(() -> text(an, R.id.tv_count1).equals("2"));
        assertEquals("1 1 1", text(an, R.id.tv_num) + " " + text(an, R.id.tv_num1) + " " + text(an, R.id.tv_num3));
        View region = (View) findText(root(an), "华东").getParent();
        assertEquals("日新增:1", ((TextView) region.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("总新增:2", ((TextView) region.findViewById(R.id.tv_text3)).getText().toString());

        UserGroupActivity list = entry("客户列表", UserGroupActivity.class);
        waitUntil(() -> findText(root(list), "13800000012") != null);
        TabLayout tabs = list.findViewById(R.id.mTabLayout);
        assertEquals("华东 上海组", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertNotNull(findText(root(list), "李四"));

        tap(root(list), "13800000012");
        PermissionActivity ask = open(list, PermissionActivity.class);
        ask.onRequestPermissionsResult(64, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("请在设置中开启存储和电话权限");

        tap(root(list), "李四");
        UserGroupTowActivity buyers = open(list, UserGroupTowActivity.class);
        waitUntil(() -> findText(root(buyers), "张三便利店") != null);
        assertNotNull(findText(root(buyers), "13900000001"));
        tap(root(buyers), "张三便利店");
        UserGroupDetailsActivty details = open(buyers, UserGroupDetailsActivty.class);
        assertEquals("客户详情 张三便利店", text(details, R.id.tv_title_text) + " " + text(details, R.id.tv_shop_name));
        waitUntil(() -> findText(root(details), "上海市上海市浦东新区张江路1号") != null
                && findText(root(details), "上海市上海市浦东新区世纪大道100号") != null);
    }

    @Test
    public void aSalespersonsListIsHisOwnAndAGrantedTapDials() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserGroupTowActivity buyers = fromMine("13800000012", "客户列表", UserGroupTowActivity.class);
        waitUntil(() -> findText(root(buyers), "张三便利店") != null);
        assertNull(findText(root(buyers), "刘双超市"));
        tap(root(buyers), "13900000001");
        Intent dial = shadowOf(buyers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getData());
    }
}
