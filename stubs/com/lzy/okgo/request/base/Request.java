// Stand-in for OkGo 3's request base, written for this app: self-typed builder, async execute over OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        List<String> values = params.get(key);
        if (values == null) params.put(key, values = new ArrayList<>());
        if (isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            final Call call;
            try {
                okhttp3.Request.Builder b = newBuilder().tag(tag);
                for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
                call = OkGo.getInstance().getOkHttpClient().newCall(b.build());
            } catch (Throwable e) {
                deliver(main, callback, null, Response.error(null, null, e));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliver(main, callback, c, Response.error(c, null, e));
                }

                @Override
                public void onResponse(Call c, okhttp3.Response raw) {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        raw.close();
                        deliver(main, callback, c, Response.error(c, raw, new HttpException("服务端错误-" + raw.code())));
                        return;
                    }
                    try {
                        deliver(main, callback, c, Response.success(callback.convertResponse(raw), c, raw));
                    } catch (Throwable e) {
                        raw.close();
                        deliver(main, callback, c, Response.error(c, raw, e));
                    }
                }
            });
        });
    }

    private void deliver(Handler main, Callback<T> callback, Call call, Response<T> response) {
        main.post(() -> {
            if (call != null && call.isCanceled()) return;
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
