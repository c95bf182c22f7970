/*
 * Static JSON helpers that send every parse and serialize call through one shared Gson instance.
 * GsonHolder is a nested holder class, so the Gson is created when create() first touches it and
 * is reused after that. JsonConvert uses the JsonReader overload to parse response streams.
 */
package com.jl.shoppingmall.callback;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /** 重载 fromJson：将 Json 串解析为对象，单一对象使用 */
    public static <T> T fromJson(String json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    /**
     * Takes a Type, not a Class, so generic targets such as a list of beans can be parsed.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    /**
     * Reads from an open stream, which lets callers parse a response body without first copying it
     * into a String.
     */
    public static <T> T fromJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, type);
    }

    /** 重载 fromJson：从 Reader 读取 Json 并解析为对象 */
    public static <T> T fromJson(Reader reader, Class<T> type) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object object) {
        return create().toJson(object);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    //共享的 Gson 实例
    private static class GsonHolder {
        /**
         * A default Gson with no custom adapters or naming policy, so JSON keys must match Java
         * field names.
         */
        private static Gson gson = new Gson();
    }
}
