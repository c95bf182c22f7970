package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: user info, gold and balance, the common grid, and the role grid by level. */
public class MineTest extends MineJobTest {

    /** Titles of the common grid, or with role set, of the role grid. */
    private static List<String> titles(MainActivity main, boolean role) {
        List<String> l = new ArrayList<>();
        ViewGroup g = mineView(main).findViewById(role ? R.id.recycler_view : R.id.recyclerView);
        for (int i = 0; i < g.getChildCount(); i++) l.add(((TextView) g.getChildAt(i).findViewById(R.id.item_mine_text)).getText().toString());
        return l;
    }

    private PermissionActivity callUs(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.recyclerView), "联系我们");
        return open(main, PermissionActivity.class);
    }

    private static Intent dialed(MainActivity main) {
        Intent i, dial = null;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) if (Intent.ACTION_DIAL.equals(i.getAction())) dial = i;
        return dial;
    }

    @Test
    public void mineTabOfABuyer() throws Exception {
        MainActivity main = mine("13900000001", 200);
        assertEquals("张三", text(main, R.id.user_name));
        assertEquals("等级：普通", text(main, R.id.user_grade));
        assertEquals("0.00", text(main, R.id.tv_balance));
        assertEquals("100", text(main, R.id.tvIntegral));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_portrait)).getDrawable());
        assertEquals("[转盘抽奖, 优惠券, 收货地址, 客户服务, 联系我们, 服务协议]", titles(main, false).toString());
        assertEquals(View.GONE, mineView(main).findViewById(R.id.layout_ll).getVisibility());

        PermissionActivity ask = callUs(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ask.onRequestPermissionsResult(64, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:4000000000", dialed(main).getDataString());
    }

    @Test
    public void aDeniedCallOnlyTellsWhy() throws Exception {
        MainActivity main = mine("13900000001", 200);
        PermissionActivity ask = callUs(main);
        ask.onRequestPermissionsResult(64, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(main.getString(R.string.tip_permission_write_external_storage), ShadowToast.getTextOfLatestToast());
        assertNull(dialed(main));
    }

    @Test
    public void staffSeeTheirRoleAndEntries() throws Exception {
        MainActivity manager = mine("13800000110", 200);
        assertEquals("王五", text(manager, R.id.user_name));
        assertEquals("角色：区域经理", text(manager, R.id.user_grade));
        assertEquals(View.VISIBLE, mineView(manager).findViewById(R.id.layout_ll).getVisibility());
        assertEquals("[数据分析, 客户分析, 客户列表, 审核管理, 业务动态, 物流配送]", titles(manager, true).toString());

        MainActivity driver = mine("13800000103", 200);
        assertEquals("角色：司机", text(driver, R.id.user_grade));
        assertEquals("[物流配送]", titles(driver, true).toString());
    }
}
