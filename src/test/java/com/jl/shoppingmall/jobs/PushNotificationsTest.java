package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.SetUpActivity;
import com.jl.shoppingmall.activity.SplashActivity;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start asks to turn system notifications on; 设置's switch stops and resumes push. */
public class PushNotificationsTest extends RoleSteps {

    private MainActivity launch(boolean notifications) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(notifications);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return open(splash, MainActivity.class);
    }

    @Test
    public void withNotificationsOffTheStartOffersTheirSettings() {
        MainActivity m = launch(false);
        View tips = dialog(m, TipsDialog.class);
        assertEquals("通知已关闭，打开通知才能及时收到订单消息", text(tips, R.id.tv_dialog_content));
        assertEquals("去设置", text(tips, R.id.tv_right_action));
        tips.findViewById(R.id.tv_right_action).performClick();
        Intent settings = shadowOf(m).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.jl.shoppingmall", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void withNotificationsOnOrTheDialogDeclinedNothingOpens() {
        MainActivity m = launch(true);
        later();
        assertTrue(m.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TipsDialog));

        m = launch(false);
        dialog(m, TipsDialog.class).findViewById(R.id.tv_left_action).performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    private SetUpActivity settings(View mine) throws Exception {
        pause();
        mine.findViewById(R.id.tv_title_right).performClick();
        idle();
        return open(main, SetUpActivity.class);
    }

    @Test
    public void theSettingsSwitchStopsPushAndIsRememberedOff() throws Exception {
        View mine = mine("13900000001");
        assertTrue(SharedPreferencesUtils.isAppPushSwitch());
        settings(mine).findViewById(R.id.sb_switch).performClick();
        assertFalse(SharedPreferencesUtils.isAppPushSwitch());

        settings(mine).findViewById(R.id.sb_switch).performClick();
        assertTrue(SharedPreferencesUtils.isAppPushSwitch());
    }
}
