/*
 * OkGo converter that turns an OkHttp response into the requested type: a raw string, an org.json
 * object or array, or a Gson-parsed bean. For BaseResponse envelopes it checks the server code,
 * returns the result only on 200, and otherwise throws IllegalStateException with the server's
 * message. Codes 210 and 430 also post a message to a main-looper Handler before the throw. That
 * Handler either broadcasts a LoginEvent or clears the saved user and cookies and opens the login
 * screen. The target type comes from a constructor argument or, failing that, from the generic
 * superclass of an anonymous subclass.
 */
package com.jl.shoppingmall.callback;

import android.os.Handler;
import android.os.Message;

import com.google.gson.stream.JsonReader;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.MyApplication;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.SimpleResponse;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Each constructor sets at most one of type and clazz. When neither is set, convertResponse
     * fills type from the generic superclass and keeps it for later calls.
     */
    private Type type;
    private Class<T> clazz;

    /**
     * Bound to the application's main looper, so the toast, the login screen and the event post
     * run on the UI thread whatever thread the conversion runs on. The messages are handled after
     * the conversion has already thrown.
     */
    private Handler mHandler = new Handler(MyApplication.getInstance().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 430:
                    ToastUtils.show("请重新登陆！");
                    // The saved user and all cookies are cleared before the login screen opens, so
                    // the next session starts without the old credentials.
                    SharedPreferencesUtils.clearUserInfo();//清除用户信息
                    MyApplication.cookieStore.removeAllCookie();// 清除所有cookie
                    LoginActivity.open(MyApplication.getInstance());
                    break;
                case 210:
                    EventBus.getDefault().post(new LoginEvent(1));
                    break;
            }
        }
    };

    /**
     * With this constructor the converter must be an anonymous subclass such as new
     * JsonConvert<Foo>(){}. Otherwise getGenericSuperclass returns a plain Class, and the
     * ParameterizedType cast in convertResponse throws ClassCastException.
     */
    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> type) {
        this.clazz = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A Class passed in goes straight to parseClass. With no argument, the inferred type is
        // stored and dispatched like a Type passed to the constructor.
        if (type == null) {
            if (clazz == null) {
                //如果没有通过构造函数传进来，就自动解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }

        // A generic type such as BaseResponse<Foo> takes the envelope-checking path, a plain class
        // goes to parseClass, and any other Type is handed to Gson as it is.
        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class<?>) type);
        else return parseType(response, type);
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // The reader wraps the body stream up front, but the String, JSONObject and JSONArray
        // branches read the body with body.string() instead.
        JsonReader jsonReader = new JsonReader(body.charStream());

        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            // Any other class is parsed by Gson straight from the stream, and the response is
            // closed afterwards to release it.
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    /**
     * Handles Types that are neither a plain Class nor a ParameterizedType, such as generic array
     * types, by passing them to Gson unchanged.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();                        //得到泛型里的class类型对象
        // Only the first type argument is used; for BaseResponse<Foo> it is Foo.
        Type typeArgument = type.getActualTypeArguments()[0];

        if (rawType == BaseResponse.class) {
            // BaseResponse<Void> replies carry no data, so they are parsed as SimpleResponse and
            // turned into a BaseResponse only on success.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                // Only code 200 returns a value. Every other code throws with the server message,
                // so callers see it as a failed request.
                if (simpleResponse.code == 200) {
                    return (T) simpleResponse.toBaseResponse();
                }
                else if (simpleResponse.code == 210) {
                   Message message =  Message.obtain();
                   message.what=210;
                    mHandler.sendMessage(message);
                    throw new IllegalStateException(simpleResponse.msg);
                } else if (simpleResponse.code == 400 || simpleResponse.code == 500) {
                    throw new IllegalStateException(simpleResponse.msg);
                }else if (simpleResponse.code == 430) {
                    Message message =  Message.obtain();
                    message.what=430;
                    mHandler.sendMessage(message);
                    throw new IllegalStateException(simpleResponse.msg);
                } else {
                    throw new IllegalStateException(simpleResponse.msg);
                }
            }
            else {
                if(rawType == BaseResponse.class){
                    // Parsed with the full parameterized type, so Gson builds the envelope's data
                    // as the type argument, for example Foo in BaseResponse<Foo>.
                    BaseResponse baseResponse = Convert.fromJson(jsonReader, type);
                    response.close();
                    if (baseResponse.code == 200) {
                        return (T) baseResponse;
                    } else if (baseResponse.code == 210) {
                       Message message =  Message.obtain();
                       message.what=210;
                        mHandler.sendMessage(message);
                        throw new IllegalStateException(baseResponse.msg);
                    } else if (baseResponse.code == 400 || baseResponse.code == 500) {
                        throw new IllegalStateException(baseResponse.msg);
                    }else if (baseResponse.code == 430) {
                        Message message =  Message.obtain();
                        message.what=430;
                        mHandler.sendMessage(message);
                        throw new IllegalStateException(baseResponse.msg);
                    } else {
                        throw new IllegalStateException(baseResponse.msg);
                    }
                }else{
                    response.close();
                    throw new IllegalStateException("基类错误无法解析!");
                }
            }
        } else {
            // Generic types other than BaseResponse are parsed as they are, with no check of the
            // server code.
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        }
    }

}
