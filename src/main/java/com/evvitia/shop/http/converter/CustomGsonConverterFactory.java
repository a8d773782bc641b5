/*
 * Converts Retrofit bodies with one shared Gson instance. Responses are read through
 * CustomGsonResponseBodyConverter using the adapter for the declared return type, and request
 * parameters are written as UTF-8 JSON.
 */
package com.evvitia.shop.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Desc 自定义Gson转换器: 响应交给 CustomGsonResponseBodyConverter, 请求的 bean 转成 JSON
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null declines RequestBody parameters, so Retrofit hands them to its other
        // converters instead of re-serializing them as JSON.
        if (type == RequestBody.class) {
            return null;
        }
        // Serializing with the declared type keeps generic element types, for example for a
        // List<String> parameter.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
