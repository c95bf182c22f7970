package com.jl.shoppingmall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import skin.support.SkinCompatManager;

public class MyApplication extends Application {

    /**
     * 服务器设置：如 -Dshoppingmall.server=http://127.0.0.1:8080，给出时每个请求的 scheme、host、port 都换成它（path 和 query 不变）。
     */
    private static final String SERVER_PROPERTY = "shoppingmall.server";

    private static MyApplication instance;
    public static CookieStore cookieStore;

    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        cookieStore = new MemoryCookieStore();
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(cookieStore))
                .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        ToastUtils.init(this);
        SkinCompatManager.withoutActivity(this).loadSkin();
        JPushInterface.init(this);
        // 下拉刷新、上拉加载的头和尾（没有它们，SmartRefreshLayout 不会调用刷新和加载的监听）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(label(context, "正在刷新…")));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(label(context, "正在加载…")));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static Request toServer(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (base == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }

    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            if (old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 关闭这个界面
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭所有界面（退出）
     */
    public void removeALLActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 关闭除 mainActivity 以外的所有界面
     */
    public void removeListActivity(MainActivity mainActivity) {
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity != mainActivity) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                it.remove();
            }
        }
    }
}
