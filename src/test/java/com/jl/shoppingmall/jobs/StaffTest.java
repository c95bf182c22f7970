package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.fragment.MineFragment;

import org.robolectric.Robolectric;

/** Helpers for the staff jobs: a logged-in Mine tab, views found and tapped by their text. */
public abstract class StaffTest extends AppTest {

    protected MainActivity main;

    /** Logs in, opens the Mine tab and taps a role entry; returns the screen it starts. */
    protected <T extends Activity> T fromMine(String phone, String entry, Class<T> next) throws Exception {
        loginAs(phone, 200);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mTab4);
        return entry(entry, next);
    }

    /** Taps another role entry on the Mine tab (after the tab's 500 ms double-tap guard). */
    protected <T extends Activity> T entry(String entry, Class<T> next) throws Exception {
        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        waitUntil(() -> findText(mine.findViewById(R.id.layout_ll), entry) != null);
        Thread.sleep(500);
        tap(mine.findViewById(R.id.layout_ll), entry);
        return open(main, next);
    }

    /** Taps the view showing text, or its nearest clickable parent. */
    protected void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
