package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.UserServiceActivity;
import com.jl.shoppingmall.dialog.ImageCheckDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;
import skin.support.SkinCompatManager;

/** Log in with phone, slider captcha and SMS code. */
public class LoginTest extends Screens {

    @Test
    public void logsInWithSliderAndSmsCode() throws Exception {
        MainActivity main = home();
        LoginActivity login = openLogin(main);
        type(login, R.id.et_mobile, "1390000000");
        assertEquals("手机号码需要11位长度", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_mobile, "13900000001");
        waitUntil(() -> dialog(login, ImageCheckDialog.class) != null);
        ImageCheckDialog check = dialog(login, ImageCheckDialog.class);
        slide(check, gap(check));
        waitForToast("验证码获取成功");
        assertTrue(check.isRemoving() || !check.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a second on, the countdown runs (59, or 58 where the clock moved a millisecond on before its first tick)
        assertTrue(text(login, R.id.tv_register_getCode).matches("5[89]s"));

        type(login, R.id.et_register_code, "12345");
        assertEquals("验证码为6位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_register_code, ShopServer.lastSmsCode("13900000001"));
        waitUntil(login::isFinishing);
        assertEquals("yrllew.skin", SkinCompatManager.getInstance().getCurSkinName());
        waitUntil(() -> main.findViewById(R.id.tv_amount) != null && main.findViewById(R.id.tv_amount).isShown());

        click(main, R.id.mTab4);
        assertTrue(main.findViewById(R.id.iv_tab4).isSelected());
    }

    @Test
    public void wrongSlideReloadsThePicture() throws Exception {
        LoginActivity login = openLogin(home());
        type(login, R.id.et_mobile, "13900000001");
        waitUntil(() -> dialog(login, ImageCheckDialog.class) != null);
        ImageCheckDialog check = dialog(login, ImageCheckDialog.class);
        int first = gap(check);
        slide(check, first > 120 ? first - 40 : first + 40);
        waitForToast("验证失败，请重新拖动");
        waitUntil(() -> gap(check) != first);
        assertSame(check, dialog(login, ImageCheckDialog.class));
        slide(check, gap(check));
        waitForToast("验证码获取成功");
    }

    @Test
    public void agreementLeadsBackToTheSameLoginScreen() throws Exception {
        LoginActivity login = openLogin(home());
        click(login, R.id.ll_service);
        UserServiceActivity agreement = next(login, UserServiceActivity.class);
        agreement.onBackPressed();
        Intent back = shadowOf(agreement).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
    }
}
