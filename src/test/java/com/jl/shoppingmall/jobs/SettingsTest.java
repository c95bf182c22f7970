package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.AboutUsActivity;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.SetUpActivity;
import com.jl.shoppingmall.activity.SwitchRolesActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import skin.support.SkinCompatManager;

/** Mine → 设置 (cache, about, logout) and Mine → 切换身份 (identity and skin). */
public class SettingsTest extends ShopSteps {

    MainActivity main;

    MainActivity mine(String phone, int identity) throws Exception {
        loginAs(phone, identity);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mTab4);
        return main;
    }

    /** Presses a button of the dialog the screen showed last; returns the dialog's text. */
    String answer(FragmentActivity a, int button) {
        Dialog d = dialog(a);
        String text = ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
        d.findViewById(button).performClick();
        idle();
        return text;
    }

    SetUpActivity settings() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img").toPath(), new byte[4096]);
        mine("13900000001", 200);
        page(main, 3).findViewById(R.id.tv_title_right).performClick();
        return next(main);
    }

    @Test
    public void clearCacheAboutAndLogout() throws Exception {
        SetUpActivity s = settings();
        assertTrue(text(s, R.id.cacheSize).endsWith("KB"));
        click(s, R.id.set_up_eliminate);
        assertEquals("确定清除缓存吗", answer(s, R.id.tv_right_action));
        assertEquals("0K", text(s, R.id.cacheSize));

        tap(s, R.id.set_up_about);
        assertTrue(next(s) instanceof AboutUsActivity);

        tap(s, R.id.sign_out);
        assertEquals("确认退出登陆", answer(s, R.id.tv_right_action));
        waitUntil(s::isFinishing);
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
        waitUntil(() -> find(main.findViewById(R.id.hall_recycler), "登陆后可见") != null);
        tap(main, R.id.mTab4);
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void cancelKeepsCacheAndLogin() throws Exception {
        SetUpActivity s = settings();
        String size = text(s, R.id.cacheSize);
        click(s, R.id.set_up_eliminate);
        answer(s, R.id.tv_left_action);
        assertEquals(size, text(s, R.id.cacheSize));
        tap(s, R.id.sign_out);
        answer(s, R.id.tv_left_action);
        idle();
        assertTrue(!s.isFinishing() && !SharedPreferencesUtils.getAppLoginToken().isEmpty());
    }

    /** The colour of the home tab's title bar, whose layout names @color/colorPrimary. */
    int titleBarColor() {
        return ((ColorDrawable) page(main, 0).findViewById(R.id.layout_ll).getBackground()).getColor();
    }

    @Test
    public void switchWholesaleToMerchantAndBack() throws Exception {
        mine("13900000003", 300);
        click(main, R.id.mine_switch_roles);
        SwitchRolesActivity r = next(main);
        assertEquals("您当前的身份是批发", text(r, R.id.tips));
        tap(r, R.id.tv_choose_identity);
        answer(r, R.id.tv_right_action);
        assertEquals(200, SharedPreferencesUtils.getBuyertyp());
        assertEquals("yrllew.skin", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(0xFFFFCA46, titleBarColor());

        tap(main, R.id.mTab4);
        tap(main, R.id.mine_switch_roles);
        r = next(main);
        assertEquals("您当前的身份是商户", text(r, R.id.tips));
        assertEquals("点击可切换身份进批发", text(r, R.id.tips1));
        click(r, R.id.tv_current_status);
        assertEquals("当前为商户，可切换为批发！", ShadowToast.getTextOfLatestToast());

        tap(r, R.id.tv_choose_identity);
        assertEquals("切换身份并返回至首页", answer(r, R.id.tv_right_action));
        assertTrue(r.isFinishing());
        assertEquals(300, SharedPreferencesUtils.getBuyertyp());
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), titleBarColor());
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
        waitUntil(() -> find(main.findViewById(R.id.hall_recycler), "￥100.0") != null);
    }
}
