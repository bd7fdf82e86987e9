/*
 * An OkHttp interceptor that keeps a string copy of responses for four URL prefixes in a disk LRU
 * cache, and serves that copy when the device is offline or the network call throws. intercept
 * checks the URL with isNeedCache and builds a key with createKey, which hands off to a
 * per-endpoint builder that picks selected parameters from the URL and body text. It reads any
 * cached string and rebuilds it into a Response with combineCacheToResponse. After a network call
 * the response is serialized by createCache and stored under the same key.
 */
package com.welreno.ydlcommon.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxNetTool;
import com.welreno.ydlcommon.app.YdlCommonApp;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * The index constants below fix the slot layout of the serialized record. createCache writes the
 * slots by position and combineCacheToResponse reads them back by position, so the two methods
 * must stay in step.
 */
public class PostCacheInterceptor implements Interceptor {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When that call reports
     * support, its result is returned and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Slot positions in the ten-slot record joined with "&#&#". Slot 2, the request content type,
     * is written but never read back.
     */
    private final int REQUEST_URL = 0;
    private final int REQUEST_METHOD = 1;
    private final int REQUESTCONTENTTYPE = 2;
    private final int PROTOCAL =3;
    private final int CODE =4;
    private final int MESSAGE =5;
    private final int REPONSE_BODY =6;
    private final int MEDIA_TYPE =7;
    private final int SETN_REQUEST_AT_MILLIS = 8;
    private final int RECEIVE_REPONSE_AT_MILLIS = 9;
    /**
     * Record size used by createCache for its array. Any new slot index must stay below this
     * value.
     */
    private final int CACHE_LENGTH = 10;

    /**
     * May be null. In that case no cached string is read, cacheResponse stays null, and only the
     * write branch that checks cache first is reached.
     */
    final DiskLruCacheHelper cache;


    public PostCacheInterceptor(DiskLruCacheHelper cache){
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // When the patch hook supports this call, its response replaces the whole interception.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 12046, new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Response response = null;
        //1.判断这个请求url对不对，如果不对就直接往下走。
        //2.如果对，判断缓存里有没有，如果没有就往下走，如果有就把缓存的取出来判断网络连接情况。
        //3.如果有网络就走网络请求，并且加入缓存中，更新缓存中的最新消息(every requset need create a new Response)
        if (!isNeedCache(chain.request().url().toString())) {//不需要缓存的请求
            if (RxNetTool.isConnected(YdlCommonApp.INSTANCE.getApp())) {//有网络直接请求
                response = chain.proceed(chain.request());
            } else{//没网络时仍继续请求，并在响应上标记仅使用缓存
                // With maxStale 0 the header value becomes "public, only-if-cached, max-stale=0".
                // It is set on the response after proceed, so it does not change how this request
                // is fetched.
                int maxStale = 0;
                {
                    Request request = chain.request();
                    response = chain.proceed(request);
                    response =
                                    response.newBuilder()
                                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)//响应头标记为仅使用缓存
                                    .removeHeader("Pragma")
                                    .build();
                }
            }
        } else {//需要缓存
            // May be null: createTrendsKey returns null for any page other than 1. A null key
            // skips both the cache read and every put below.
            String url = createKey(chain.request());
            LogUtil.d("cache key: "+url);
            Response cacheResponse = null;
            String cacheRes = (cache != null && url != null)? cache.getAsString(url):null;//缓存数据

            //将空的内容过滤，只使用有内容的缓存
            if(!TextUtils.isEmpty(cacheRes)){
                LogUtil.d("cacheRes: " +cacheRes);
                cacheResponse = combineCacheToResponse(cacheRes);
            }

            if (RxNetTool.isConnected(YdlCommonApp.INSTANCE.getApp())) {//有网络直接请求
                Request netWorkRequest = null;
                netWorkRequest = chain.request();

                boolean isFaildlChainProcess = false;
                Response netWorkResponse = null;
                // If proceed throws and a cached copy exists, that copy is returned in place of
                // the error. Otherwise the throwable is rethrown.
                try {
                    netWorkResponse = chain.proceed(netWorkRequest);
                }catch (Throwable e){
                    isFaildlChainProcess = true;
                    if (cacheResponse != null) {
                        return cacheResponse;
                    }
                    LogUtil.d("close cache response...");
                    if (cacheResponse!=null && (cacheResponse.body() != null)) {
                        okhttp3.internal.Util.closeQuietly(cacheResponse.body());
                    }
                    if(isFaildlChainProcess){
                        throw e;
                    }
                    return response;
                }

                if(netWorkResponse != null){
                    LogUtil.d("prepare update cache response...");
                    if (cacheResponse != null) {
                        // The record is built from a copy whose request is rewritten to GET with
                        // no body but the same URL, headers and tag. Slot 1 therefore holds GET
                        // and slot 2 takes the form-urlencoded default.
                        Request request = new Request.Builder().method("GET",null).url(netWorkRequest.url()).headers(netWorkRequest.headers()).tag(netWorkRequest.tag()).build();
                        Response response_1 = netWorkResponse.newBuilder().request(request).build();
                        LogUtil.d("update cache response");
                        // createCache buffers the body and reads a clone of the buffer, so
                        // netWorkResponse returned below still has its full body to hand to the
                        // caller.
                        if(url != null)
                            cache.put(url, createCache(response_1));
                        // The caller gets the original network response, not the GET-rewritten
                        // copy that was stored.
                        response = netWorkResponse;
                    } else {
                        Request request = new Request.Builder().method("GET",null).url(netWorkRequest.url()).headers(netWorkRequest.headers()).tag(netWorkRequest.tag()).build();
                        Response response_1 = netWorkResponse.newBuilder().request(request).build();
                        // With no prior entry, the caller receives the GET-rewritten copy, unless
                        // the body branch below returns netWorkResponse first.
                        response = response_1;
                        LogUtil.d("init cache response");
                        if(cache != null){
                            try {
                                LogUtil.d("url: " + netWorkRequest.url().toString());
                                // hasBody is false for responses such as a 204 or 304 without a
                                // length or chunked encoding. Those are not stored and fall
                                // through to return the rewritten copy.
                                if(HttpHeaders.hasBody(response_1)){
                                    LogUtil.d("chain request url: " + response_1.request().url());
                                    if(url != null) {
                                        cache.put(url, createCache(response_1));
                                        LogUtil.d("put cache response key: " + url);
                                    }
                                    String resp1;
                                    // The entry is read back only so it can be logged.
                                    resp1 = cache.getAsString(url);
                                    LogUtil.d("resp1: " + resp1);
                                    return netWorkResponse;
                                }
                            }catch (Exception e){
                                // A failure while serializing or storing is only logged. Control
                                // falls through and the rewritten copy is returned.
                                LogUtil.d("put cache exception: "+e);
                            }
                        }
                    }
                }else {
                    LogUtil.d("close cache response...");
                    // The cached copy is not returned on this path, so its body is closed.
                    if (cacheResponse!=null && (cacheResponse.body() != null)) {
                        okhttp3.internal.Util.closeQuietly(cacheResponse.body());
                    }
                }

            } else if(cacheResponse != null){//没网络时有缓存就使用缓存
                // Offline with a usable entry: the rebuilt copy is returned without calling
                // proceed.
                response = cacheResponse;
            }else{//没有缓存和网络，仍继续请求，并在响应上标记仅使用缓存

                // Same handling as the uncached offline path: proceed still runs and only the
                // response header is marked.
                int maxStale = 0;
                {
                    Request request = chain.request();
                    response = chain.proceed(request);
                    response =
                            response.newBuilder()
                                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)//响应头标记为仅使用缓存
                                    .removeHeader("Pragma")
                                    .build();
                }
            }

        }
        return response;


    }

    /** post缓存的键 **/
    private String createKey(Request request){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12047, new Class[]{Request.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The key starts as the full URL plus "&". For a request with a body or a non-GET method,
        // the body text is appended, decoded with its content-type charset or UTF-8 by default.
        String key = null;
        RequestBody requestBody = request.body();
        Charset charset = Charset.forName("UTF-8");
        String tempStr = request.url().toString();//tempStr: host+url
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tempStr+"&");
        // A bodyless GET skips this block. A non-GET without a body returns "url&" early,
        // bypassing the per-endpoint rules below.
        if(requestBody != null || !request.method().equals("GET")) {

            if(requestBody == null){
                return stringBuilder.toString();
            }

            MediaType contentType = requestBody.contentType();
            if (contentType != null && contentType.charset() != null) {
                charset = contentType.charset();
            }

            Buffer buffer = new Buffer();
            try {
                // The body is written into a separate buffer. If reading fails, the error is
                // logged and the key keeps only the URL part.
                requestBody.writeTo(buffer);
                stringBuilder.append(buffer.readString(charset));
            } catch (Exception e) {
                LogUtil.d("read request error: " + e);
            }finally {
                buffer.close();
            }
        }
        LogUtil.e("http-----------param="+stringBuilder.toString());

        // Example: a POST to the site/index prefix with body "version=5&os_type=2" gives
        // "url&version=5&os_type=2" here. createHomeKey then returns "version=5&os_type=2", which
        // is appended after the URL. The active-list branch alone takes its whole key from
        // createTrendsKey and does not prefix the URL.
        if(tempStr.startsWith("https://app2.service.example/v3/sq-active/active-list") ){
                key = createTrendsKey(stringBuilder.toString());
        }else if(tempStr.startsWith("https://app2.service.example/v3/sq-active/topic-list")){
            key = tempStr+"&"+createTopicKey(stringBuilder.toString());
        }else if(tempStr.startsWith("https://app2.service.example/v3/site/index")){
            key = tempStr+"&"+createHomeKey(stringBuilder.toString());
        }else if(tempStr.startsWith("https://api.service.example/api/ask/list-old")){
            key = tempStr+"&"+createAskListKey(stringBuilder.toString());
        }else{
            key = stringBuilder.toString();
        }



        return key;
    }

    /**
     * 获取关联键值的起始和结束下标
     */
    private int[] getIndexofKeyValue(String key, String allString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, allString}, this, changeQuickRedirect, false, 12048, new Class[]{String.class, String.class}, int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // res[0] is the first index of key, or -1 when key is absent. res[1] is the next "&" at or
        // after it, or the string length. The search is a plain substring match, so in
        // "topic_id=3&id=7" the key "id=" first hits inside "topic_id=" and yields "id=3".
        int[] res = new int[2];

        res[0] = allString.indexOf(key);
        res[1] = allString.indexOf("&", res[0])>=0?allString.indexOf("&", res[0]):allString.length();

        LogUtil.d("index0: " + res[0] + " index1: " + res[1]);
        return res;
    }

    /**
     * 截取有效字段
     */
    @Nullable
    private String subString(String url, int[] index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, index}, this, changeQuickRedirect, false, 12057, new Class[]{String.class, int[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A -1 start (key absent) returns null. Callers concatenate that null, so it appears in
        // keys as the text "null".
        if(index == null || index.length < 2) return null;
        if (index[0] < 0 || index[1] <0) return null;
        String res = url.substring(index[0], index[1]);
        return res;
    }

    /** 动态列表缓存Key策略 **/
    @Nullable
    private String createTrendsKey(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12049, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String key = null;
        StringBuilder builder = new StringBuilder();

        // Each segment is a whole "name=value" pair. A missing parameter contributes "null", e.g.
        // no tab gives "version=2&null&...".
        builder.append(subString(url,getIndexofKeyValue("version=",url))+"&");
        builder.append(subString(url,getIndexofKeyValue("tab=",url))+ "&");
        builder.append(subString(url,getIndexofKeyValue("id=",url))+ "&");
        builder.append(subString(url,getIndexofKeyValue("topic_id=",url))+ "&");
        builder.append(subString(url,getIndexofKeyValue("page=",url)));

        LogUtil.d("trends key: "+builder.toString());
        // 只缓存第一页
        if(builder.toString().endsWith("page=1")){
            // The key is the fixed path prefix plus these five pairs, so other query or body
            // parameters do not change it.
            key = "https://app2.service.example/v3/sq-active/active-list&"+builder.toString();


        }
        return key;
    }

    /** 网站首页缓存Key策略 **/
    private String createHomeKey(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12050, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String key = null;
        StringBuilder builder = new StringBuilder();
        builder.append(subString(url,getIndexofKeyValue("version=",url))+"&");
        builder.append(subString(url,getIndexofKeyValue("os_type=",url)));

        LogUtil.d("home key: "+builder.toString());
        key = builder.toString();
        return key;
    }

    /** 问答列表缓存Key策略 **/
    private String createAskListKey(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12051, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String key = null;
        StringBuilder builder = new StringBuilder();
        // Only the tab pair is followed by "&". The later pairs are joined directly, e.g. tab=1,
        // page=2 and no topicId or id give "tab=1&page=2nullnull".
        builder.append(subString(url,getIndexofKeyValue("tab=",url))+"&");
        builder.append(subString(url,getIndexofKeyValue("page=",url)));
        builder.append(subString(url,getIndexofKeyValue("topicId=",url)));
        builder.append(subString(url,getIndexofKeyValue("id=",url)));

        LogUtil.e("ask key: "+builder.toString());
        key = builder.toString();
        return key;
    }

    /** 话题列表缓存Key策略 **/
    private String createTopicKey(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12052, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String key = null;
        StringBuilder builder = new StringBuilder();
        // The topic key is built from three pairs, version, cate and my, joined with "&".
        builder.append(subString(url,getIndexofKeyValue("version=",url))+"&");
        builder.append(subString(url,getIndexofKeyValue("cate=",url))+"&");
        builder.append(subString(url,getIndexofKeyValue("my=",url)));

        LogUtil.d("topic key: "+builder.toString());
        key = builder.toString();
        return key;
    }


    private boolean isNeedCache(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 12053, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // These four prefixes match the branches in createKey. A prefix added here without a key
        // rule there falls back to the raw URL-plus-body key.
        boolean res = false;
        if(url.startsWith("https://app2.service.example/v3/sq-active/active-list")){
            res = true;
        }else if(url.startsWith("https://app2.service.example/v3/sq-active/topic-list")){
            res = true;
        }else if(url.startsWith("https://app2.service.example/v3/site/index")){
            res = true;
        }else if(url.startsWith("https://api.service.example/api/ask/list-old")){
            res = true;
        }
        return res;
    }


    /** 将缓存字符串还原为Response **/
    private Response combineCacheToResponse(String cacheInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cacheInfo}, this, changeQuickRedirect, false, 12054, new Class[]{String.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        // split drops trailing empty strings, so the separator after the last slot adds no
        // element. A body that itself contains "&#&#" would shift every later slot.
        String[] info = cacheInfo.split("&#&#");
        if(info == null || info.length <= 0) return null;
        // The rebuilt request has no body. Its method comes from slot 1, which is GET for records
        // written by intercept.
        Request request = new Request.Builder()
                .url(info[0])
                .method(info[1],null)
                .build();
        Response.Builder builder = new Response.Builder();
        try {
            // Protocol.get throws IOException for an unknown name. That is only printed, and the
            // builder is left without a protocol for build.
            builder = builder.protocol(Protocol.get(info[3]));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // A separate body instance is created just for logging, so reading it does not consume
            // the body attached below.
            LogUtil.e("http----json="+ ResponseBody.create(MediaType.parse(info[7]),info[6]).string());
        } catch (IOException e) {
            e.printStackTrace();
        }


        // valueOf throws NumberFormatException on a malformed code or timestamp slot, and that
        // escapes intercept. No headers are stored or restored, only message, code, times and
        // body.
        Response resp = builder.message(info[5])
                .code(Integer.valueOf(info[4]))
                .request(request)
                .receivedResponseAtMillis(Long.valueOf(info[9]))
                .sentRequestAtMillis(Long.valueOf(info[8]))
                .body(ResponseBody.create(MediaType.parse(info[7]),info[6]))
                .build();
        return resp;
    }

    /** 将Response序列化为缓存字符串，各字段以"&#&#"分隔 **/
    private String createCache(Response response){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12055, new Class[]{Response.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String cache = "";
        //CACHE_LENGTH 10
        String[] cacheInfo = new String[CACHE_LENGTH];
        cacheInfo[REQUEST_URL] = response.request().url().toString();
        cacheInfo[REQUEST_METHOD] = response.request().method();
        // A request without a body or content type records the form-urlencoded default.
        if(response.request().body() != null && response.request().body().contentType()!= null) cacheInfo[REQUESTCONTENTTYPE]=response.request().body().contentType().toString();
        else cacheInfo[REQUESTCONTENTTYPE]="application/x-www-form-urlencoded";
        cacheInfo[PROTOCAL]=response.protocol().toString();
        cacheInfo[CODE]=response.code()+"";
        cacheInfo[MESSAGE]=response.message();
        // The same default applies when the response body has no content type.
        // combineCacheToResponse parses it back with MediaType.parse.
        if(response.body()!= null && response.body().contentType()!=null ) cacheInfo[MEDIA_TYPE]=response.body().contentType().toString();
        else cacheInfo[MEDIA_TYPE]="application/x-www-form-urlencoded";
        cacheInfo[SETN_REQUEST_AT_MILLIS]=response.sentRequestAtMillis()+"";
        cacheInfo[RECEIVE_REPONSE_AT_MILLIS]=response.receivedResponseAtMillis()+"";
        // Without a body, slot 6 stays null and the join below writes the text "null".
        if(HttpHeaders.hasBody(response)){
            BufferedSource source = response.body().source();
            try {
                // request(Long.MAX_VALUE) loads the whole body into the source's buffer. Reading a
                // clone leaves those bytes for the caller.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                MediaType contentType = response.body().contentType();
                Charset charset = contentType != null ? contentType.charset() : null;
                if (charset == null) {
                    charset = Charset.forName("UTF-8");
                }

                String reqbody = buffer.clone().readString(charset);
                cacheInfo[REPONSE_BODY]=reqbody;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Every slot, including the last, is followed by the separator.
        for (String str:cacheInfo) {
            cache+=str+"&#&#";
        }
        return cache;
    }




    /**
     * Returns true if the header {@code fieldName} is end-to-end rather than hop-by-hop.
     */
    static boolean isEndToEnd(String fieldName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fieldName}, null, changeQuickRedirect, true, 12056, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Hop-by-hop names are compared ignoring case. Any other name, including null, gives true,
        // because equalsIgnoreCase(null) is false.
        boolean res = true;
        if ("Connection".equalsIgnoreCase(fieldName)
                || "Keep-Alive".equalsIgnoreCase(fieldName)
                || "Proxy-Authenticate".equalsIgnoreCase(fieldName)
                || "Proxy-Authorization".equalsIgnoreCase(fieldName)
                || "TE".equalsIgnoreCase(fieldName)
                || "Trailers".equalsIgnoreCase(fieldName)
                || "Transfer-Encoding".equalsIgnoreCase(fieldName)
                || "Upgrade".equalsIgnoreCase(fieldName)) res = false;
        return res;
    }
}
