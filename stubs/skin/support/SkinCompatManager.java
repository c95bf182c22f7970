// Stand-in for skin-support (skin.support): keeps the current skin, an asset under assets/skins/, by name.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    private static final String KEY = "skin-name";
    private static SkinCompatManager sInstance;
    private final Application app;
    private final SharedPreferences prefs;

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
        try {
            app.getAssets().open("skins/" + skinName).close();
        } catch (IOException e) {
            return;
        }
        prefs.edit().putString(KEY, skinName).apply();
    }

    public void restoreDefaultTheme() {
        prefs.edit().putString(KEY, "").apply();
    }
}
