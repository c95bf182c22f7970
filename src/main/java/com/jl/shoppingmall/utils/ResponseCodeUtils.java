/*
 * Turns a failed network Response into a toast for the user. handleError prints the exception,
 * writes the request and response headers into local builders, and calls ParsCode, which picks the
 * toast text from the exception's type.
 */
package com.jl.shoppingmall.utils;

import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;

public class ResponseCodeUtils {

    public static <T> void handleError(Response<T> response) {
        // Null response is ignored; the exception is printed here and again in ParsCode.
        if (response == null) return;
        if (response.getException() != null)
            response.getException().printStackTrace();
        Call rawCall = response.getRawCall();
        if (rawCall != null) {
            okhttp3.Request request = rawCall.request();
            Headers headers = request.headers();
            Set<String> names = headers.names();
            StringBuilder sb = new StringBuilder();
            for (String name : names) {
                // Each header becomes one "name ： value" line. headers.get returns only the last
                // value when a name repeats.
                sb.append(name).append(" ： ").append(headers.get(name)).append("\n");
            }
        }


        // The user sees a toast for failures with or without a raw response, such as a timeout.
        ParsCode(response);
        okhttp3.Response rawResponse = response.getRawResponse();
        if (rawResponse != null) {
            Headers headers = rawResponse.headers();
            Set<String> names = headers.names();
            StringBuilder sb = new StringBuilder();
            // The status line comes first, so a 500 reply starts with "stateCode ： 500".
            sb.append("stateCode ： ").append(rawResponse.code()).append("\n");
            for (String name : names) {
                sb.append(name).append(" ： ").append(headers.get(name)).append("\n");
            }
        }
    }

    /**
     * Checks the exception against the listed types in order and shows at most one toast. A null
     * exception or an unlisted type shows nothing, since instanceof is false for null.
     */
    private static void ParsCode(Response response) {
        if (response != null) {
            Throwable exception = response.getException();
            if (exception != null) exception.printStackTrace();

// 网络未连接和网络连接超时异常处理
            if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                ToastUtils.show("网络连接失败,请检查网络连接!");
            } else if (exception instanceof SocketTimeoutException) {
                ToastUtils.show("网络连接超时!");
            } else if (exception instanceof HttpException) {
                // Every HttpException shows this same text, whatever the actual status code.
                ToastUtils.show("服务端错误-404/500");
            } else if (exception instanceof StorageException) {
                ToastUtils.show("SD卡不存在或者无权限!");
            } else if (exception instanceof JsonSyntaxException) {
                ToastUtils.show("数据解析错误");
            } else if (exception instanceof IllegalStateException) {
                // The toast text is the exception's own message, so it comes from whoever threw
                // it.
                ToastUtils.show(exception.getMessage());

            }
        }


    }

}
