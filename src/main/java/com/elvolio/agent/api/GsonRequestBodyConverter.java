/*
 * Turns a Retrofit request value into a JSON request body with Gson.
 */
package com.elvolio.agent.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Gson 请求类型转换器
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The charset in this media type makes OkHttp encode the JSON string as UTF-8 bytes.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private final Type type;

    public GsonRequestBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String json = gson.toJson(value);
        return RequestBody.create(JSON_MEDIA_TYPE, json);
    }
}
