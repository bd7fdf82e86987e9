/*
 * Retrofit converter that turns a response body into T by reading the whole body into a string,
 * logging it, and parsing it twice. The first parse as BaseResponse keeps the server's code and
 * msg. The second parse uses the adapter for T. If the second parse throws, the failure becomes a
 * ResultException carrying that code and msg.
 */
package com.welreno.ydlcommon.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 12040, new Class[]{ResponseBody.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }

        // Reads the whole body into memory once. An OkHttp body stream can only be consumed once,
        // and both parses below need the text.
        String response = value.string();

        LogUtil.d("resp: " + response);
        // Parsed before the try so that the catch block can use code and msg.
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);


        // A fresh reader over the buffered string, because the earlier fromJson call did not leave
        // a reusable stream.
        JsonReader jsonReader = new JsonReader(new StringReader(response));
        try {
            return (T) adapter.read(jsonReader);
        } catch (Exception e) {
            // Parsing failed: report the server's code and message instead
            LogUtil.e("catch Exception!!!");
            throw new ResultException(baseResponse.code, baseResponse.msg);
        } finally {
            // Runs on both the success path and the exception path, so the body is released either
            // way.
            value.close();
        }
    }
}
