/*
 * Turns a response body into the declared result type with Gson, after first checking the status
 * flag through BaseBean. A false status is read as ErrorResponse and thrown as an ApiException
 * carrying the server message, so the call fails instead of returning a bean.
 */
package com.elvolio.agent.api;

import com.google.gson.Gson;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ErrorResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Gson 响应类型转换器
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, which can be read only once. Keeping the text lets it be
        // parsed twice below: once for the status and once for the error or the result.
        String json = value.string();
        BaseBean base = gson.fromJson(json, BaseBean.class);
        T bean = null;
        if (!base.isStatus()) {
            ErrorResponse errorResponse = gson.fromJson(json, ErrorResponse.class);
            String msg = errorResponse.getMessage();
            throw new ApiException(msg);
        } else {
            bean = gson.fromJson(json, type);
        }
        return bean;
    }
}
