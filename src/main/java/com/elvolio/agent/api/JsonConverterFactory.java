/*
 * Retrofit converter factory that hands every request and response body type to Gson-backed
 * converters, all built around one shared Gson instance.
 */
package com.elvolio.agent.api;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义Gson的Converter
 * */
public class JsonConverterFactory extends Converter.Factory{
    private final Gson gson;

    /**
     * Uses a default-configured Gson, so no custom type adapters or naming policies apply.
     */
    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private JsonConverterFactory(Gson gson) {
        // Failing at construction keeps a null Gson from surfacing later inside a converter.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Never returns null, so Retrofit never falls through to a later factory; only its
        // built-in converters, which are checked first, still claim types such as ResponseBody.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(gson, type);
    }
}
