package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.fragment.MineFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the role jobs: a role entry of the Mine tab, views by their text, dialogs, time past the double-tap guard. */
abstract class RoleSteps extends AppTest {
    MainActivity main;

    /** Logs in and opens the Mine tab; returns its view. */
    View mine(String phone) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mTab4);
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    /** Logs in, opens the Mine tab and taps a role entry; returns the screen it starts. */
    <T extends Activity> T fromMine(String phone, String entry, Class<T> next) throws Exception {
        View roles = mine(phone).findViewById(R.id.layout_ll);
        waitUntil(() -> byText(roles, entry) != null);
        tap(roles, entry);
        return open(main, next);
    }

    /** What the screens ask for before they locate. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets frames run. */
    void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets the screens' double-tap guard (500 ms of the real clock) pass. */
    void pause() throws InterruptedException {
        Thread.sleep(510);
        later();
    }

    /** The first shown TextView under root with that text. */
    TextView byText(View root, String text) {
        later();
        return findText(root, text);
    }

    /** Taps the view showing text, or its nearest clickable parent. */
    void tap(View root, String text) throws InterruptedException {
        pause();
        View v = byText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The view of the shown dialog fragment of that class. */
    View dialog(FragmentActivity a, Class<?> cls) {
        later();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.isAdded()) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The view of a tab page (FragmentPagerAdapter) of the screen's mViewPager. */
    static View page(FragmentActivity a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + i).getView();
    }

}
