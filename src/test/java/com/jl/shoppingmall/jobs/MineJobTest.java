package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.fragment.MineFragment;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers for the Mine-tab jobs: a logged-in Mine tab, views found and tapped by their text. */
@Config(qualifiers = "w360dp-h760dp")
public abstract class MineJobTest extends AppTest {

    /** Logs in, opens the Mine tab and waits for its points to show the server's. */
    protected MainActivity mine(String phone, int buyerType) throws Exception {
        JsonObject login = loginAs(phone, buyerType), user = login.getAsJsonObject("data");
        String token = login.get("token").getAsString();
        // kept by LoginActivity too
        SharedPreferencesUtils.setAppNickName(user.has("nickName") ? user.get("nickName").getAsString() : "");
        SharedPreferencesUtils.setAppUserHeaduri(user.get("headUri").getAsString());
        SharedPreferencesUtils.setMineFragment(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mTab4);
        String gold = call("front/buyer/find/buyer/gold", null, token).getAsJsonObject("data").get("gold").getAsString();
        waitUntil(() -> gold.equals(text(main, R.id.tvIntegral)));
        return main;
    }

    /** The Mine tab's own view (other tabs reuse some of its ids). */
    protected static View mineView(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    /** Taps the view showing text, or its nearest clickable parent, after the screens' 500 ms double-tap guard. */
    protected void tap(View root, String text) throws InterruptedException {
        Thread.sleep(510);
        idle();
        View v = findText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
