// Stand-in for skin-support (skin.support): loads a skin, an asset under assets/skins/ of "name=#colour" lines, keeps
// its name, and gives its colours to the app's views in place of the app's colour resources of the same names.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.SkinAppCompatDelegateImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    private static final String KEY = "skin-name";
    private static SkinCompatManager sInstance;
    private final Application app;
    private final SharedPreferences prefs;
    /** The loaded skin's colours by the name of the app colour they replace; empty for the default theme. */
    private final Map<String, Integer> colors = new HashMap<>();

    private SkinCompatManager(Application app) {
        this.app = app;
        prefs = app.getSharedPreferences("skin", Context.MODE_PRIVATE);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        sInstance = new SkinCompatManager(application);
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /** "" is the default theme. */
    public String getCurSkinName() {
        return prefs.getString(KEY, "");
    }

    /** Restores the skin kept from the last launch. */
    public void loadSkin() {
        if (!getCurSkinName().isEmpty()) {
            loadSkin(getCurSkinName(), SKIN_LOADER_STRATEGY_ASSETS);
        }
    }

    /** A skin that is not among the assets is not loaded, and the current one stays. */
    public void loadSkin(String skinName, int strategy) {
        Map<String, Integer> skin = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open("skins/" + skinName),
                StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    skin.put(line.substring(0, eq).trim(), Color.parseColor(line.substring(eq + 1).trim()));
                }
            }
        } catch (IOException e) {
            return;
        }
        prefs.edit().putString(KEY, skinName).apply();
        apply(skin);
    }

    public void restoreDefaultTheme() {
        prefs.edit().putString(KEY, "").apply();
        apply(new HashMap<>());
    }

    /** The open screens take the new colours where the old skin or the new one names them. */
    private void apply(Map<String, Integer> skin) {
        Set<String> changed = new HashSet<>(colors.keySet());
        changed.addAll(skin.keySet());
        colors.clear();
        colors.putAll(skin);
        SkinAppCompatDelegateImpl.applySkin(changed);
    }

    /** The skin's colour for the app's colour resource, or null where the app's own colour stands. */
    public Integer getColor(Context context, int resId) {
        return colors.get(context.getResources().getResourceEntryName(resId));
    }
}
