package com.jl.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.callback.JsonCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Rules of the core every job stands on: the reply codes of JsonCallback. */
public class CoreTest extends AppTest {
    private final List<LoginEvent> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins.add(event);
    }

    private static okhttp3.Response reply(String json) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("https://test.mall.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    @Test
    public void code200ParsesAndOtherCodesFailWithTheMessage() throws Throwable {
        JsonCallback<BaseResponse<String>> callback = new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
            }
        };
        assertEquals("ok", callback.convertResponse(reply("{\"code\":200,\"msg\":\"\",\"data\":\"ok\"}")).getData());
        EventBus.getDefault().register(this);
        try {
            callback.convertResponse(reply("{\"code\":210,\"msg\":\"已注销\"}"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("已注销", e.getMessage());
        }
        idle();
        assertEquals(1, logins.size());
        assertEquals(1, logins.get(0).getType());
        try {
            callback.convertResponse(reply("{\"code\":400,\"msg\":\"参数错误\"}"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("参数错误", e.getMessage());
        }
        idle();
        assertEquals(1, logins.size());
    }
}
