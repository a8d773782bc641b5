/*
 * Retrofit response converter that reads the whole body as text and checks the JSON "success"
 * flag. If the flag is false, it throws ServerException carrying the server's "message". Otherwise
 * it hands the same text to the Gson TypeAdapter for T. Because a ResponseBody can be read only
 * once, the text is kept and fed to Gson again through a new reader.
 */
package com.evvitia.shop.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.evvitia.shop.http.exception.ServerException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

/**
 * Desc 自定义Gson ResponseBody响应体转换器
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson                gson;
  private final TypeAdapter<T>      adapter;
  private final JsonParser          jsonParser;

  CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
    jsonParser = new JsonParser();
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // Reading the body consumes its stream, which is why result is reused below instead of reading
    // the body again.
    String result = value.string();
    JsonElement jsonElement = jsonParser.parse(result);
    Boolean success = jsonElement.getAsJsonObject().get("success").getAsBoolean();
    if (!success) {
      value.close();
      String message = jsonElement.getAsJsonObject().get("message").getAsString();
      throw new ServerException(message, message);
    }

    MediaType contentType = value.contentType();
    // The text is encoded to bytes with the response charset and decoded back with the same
    // charset. When there is no Content-Type, the charset defaults to UTF-8.
    Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
    ByteArrayInputStream inputStream = new ByteArrayInputStream(result.getBytes(charset));
    InputStreamReader reader = new InputStreamReader(inputStream, charset);
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
