// Stand-in for skin-support's SkinAppCompatDelegateImpl: one AppCompatDelegate per activity, and a LayoutInflater
// factory over its view creation that gives the views' backgrounds and text colours, and the window's status bar,
// the current skin's colour where they name an app colour resource the skin names (see skin.support.SkinCompatManager).
package android.support.v7.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.LayoutInflaterCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;

public class SkinAppCompatDelegateImpl implements LayoutInflater.Factory2 {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final Map<Activity, WeakReference<AppCompatDelegate>> DELEGATES = new WeakHashMap<>();
    /** Inflated views and the colour resources of their layout's android:background and android:textColor (0: none). */
    private static final Map<View, int[]> VIEWS = new WeakHashMap<>();
    /** Windows whose status bar colour comes from a colour resource through the theme: that resource, and the colour set. */
    private static final Map<Window, int[]> STATUS_BARS = new WeakHashMap<>();
    private final AppCompatDelegate delegate;

    private SkinAppCompatDelegateImpl(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = DELEGATES.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, new WeakReference<>(delegate));
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (inflater.getFactory() == null) {
                LayoutInflaterCompat.setFactory2(inflater, new SkinAppCompatDelegateImpl(delegate));
            }
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)
                    && value.resourceId != 0 && "color".equals(activity.getResources().getResourceTypeName(value.resourceId))) {
                Integer skin = SkinCompatManager.getInstance().getColor(activity, value.resourceId);
                if (skin != null) {
                    activity.getWindow().setStatusBarColor(skin);
                }
                STATUS_BARS.put(activity.getWindow(), new int[]{value.resourceId, skin != null ? skin : value.data});
            }
        }
        return delegate;
    }

    /** Called by SkinCompatManager when the skin changes: what names a changed colour takes the skin's or the app's. */
    public static void applySkin(Set<String> changed) {
        for (Map.Entry<View, int[]> e : new ArrayList<>(VIEWS.entrySet())) {
            apply(e.getKey(), e.getValue(), changed);
        }
        for (Map.Entry<Window, int[]> e : new ArrayList<>(STATUS_BARS.entrySet())) {
            Window window = e.getKey();
            int[] bar = e.getValue();
            // A status bar the app has since coloured itself (ImmersionBar) keeps its colour.
            if (window.getStatusBarColor() == bar[1] && changed.contains(name(window.getContext(), bar[0]))) {
                Integer skin = SkinCompatManager.getInstance().getColor(window.getContext(), bar[0]);
                bar[1] = skin != null ? skin : ContextCompat.getColor(window.getContext(), bar[0]);
                window.setStatusBarColor(bar[1]);
            }
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = delegate.createView(parent, name, context, attrs);
        int[] res = {colorRes(context, attrs, "background"), colorRes(context, attrs, "textColor")};
        if (res[0] == 0 && res[1] == 0) {
            return view;
        }
        if (view == null) {
            view = create(name, context, attrs);
        }
        if (view != null) {
            VIEWS.put(view, res);
            apply(view, res, Collections.emptySet());
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    /** The colour resource an android: attribute of the layout refers to, else 0. */
    private static int colorRes(Context context, AttributeSet attrs, String attr) {
        int id = attrs.getAttributeResourceValue(ANDROID, attr, 0);
        return id != 0 && "color".equals(context.getResources().getResourceTypeName(id)) ? id : 0;
    }

    private static String name(Context context, int resId) {
        return context.getResources().getResourceEntryName(resId);
    }

    /** Sets the skin's colour where the skin names the resource, else the app's own where the name changed. */
    private static void apply(View view, int[] res, Set<String> changed) {
        Context context = view.getContext();
        if (res[0] != 0) {
            Integer skin = SkinCompatManager.getInstance().getColor(context, res[0]);
            if (skin != null) {
                view.setBackground(new ColorDrawable(skin));
            } else if (changed.contains(name(context, res[0]))) {
                view.setBackground(ContextCompat.getDrawable(context, res[0]));
            }
        }
        if (res[1] != 0 && view instanceof TextView) {
            Integer skin = SkinCompatManager.getInstance().getColor(context, res[1]);
            if (skin != null) {
                ((TextView) view).setTextColor(skin);
            } else if (changed.contains(name(context, res[1]))) {
                ((TextView) view).setTextColor(ContextCompat.getColorStateList(context, res[1]));
            }
        }
    }

    /** What LayoutInflater would make of the tag, made here so that its colours can be set. */
    private static View create(String name, Context context, AttributeSet attrs) {
        for (String prefix : name.indexOf('.') < 0 ? new String[]{"android.widget.", "android.view.", "android.webkit."} : new String[]{""}) {
            try {
                return (View) context.getClassLoader().loadClass(prefix + name)
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException ignored) {
                // not in this package: the next one
            }
        }
        return null;
    }
}
