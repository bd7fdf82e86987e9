/*
 * Retrofit converter factory that builds Gson-based converters for response and request bodies.
 * Each converter wraps a TypeAdapter that the factory's single Gson instance resolves for the
 * requested type. Every method first calls Robust's PatchProxy.proxy with its own integer id. When
 * the result reports isSupported, that patched result is returned and the normal logic is skipped.
 * Instances can only be made through the create methods.
 */
package com.welreno.ydlcommon.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonRespConvertFactory extends Converter.Factory {
    /**
     * Shared by every PatchProxy.proxy call in this class and passed along with each method's own
     * id and argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonRespConvertFactory create() {
        // Static method, so the target passed is null. Without a patch it falls back to the
        // one-argument create with a freshly built default Gson.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12036, new Class[0], GsonRespConvertFactory.class);
        return proxy.isSupported ? (GsonRespConvertFactory) proxy.result : create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonRespConvertFactory create(Gson gson) {
        Object[] objArr = {gson};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 12037, new Class[]{Gson.class}, GsonRespConvertFactory.class);
        if (proxy.isSupported) {
            return (GsonRespConvertFactory) proxy.result;
        }
        // Rejects a null Gson eagerly, so a misconfigured factory fails at creation rather than on
        // the first request.
        if (gson != null) {
            return new GsonRespConvertFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }

    private final Gson gson;

    /**
     * Private, so a null Gson can only slip in if the check in create(Gson) is bypassed.
     */
    private GsonRespConvertFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        Object[] objArr = {type, annotations, retrofit};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 12038, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
        if (proxy.isSupported) {
            return (Converter) proxy.result;
        }
        // Never returns null, and Retrofit uses the first factory that returns a converter, so any
        // factory registered after this one never sees a response type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Object[] objArr = {type, parameterAnnotations, methodAnnotations, retrofit};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 12039, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
        if (proxy.isSupported) {
            return (Converter) proxy.result;
        }
        // Resolved the same way as for responses, so request and response bodies of the same type
        // share one adapter from the same Gson.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
