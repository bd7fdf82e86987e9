/*
 * Passes objects between pages through one static HashMap keyed by any object. A caller puts a
 * value; a later caller reads it, or takes it out with removeTransferData. The map lives for the
 * whole process with no locking, and entries stay until they are removed.
 */
package com.welreno.ydlcommon.tool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 功能：页面数据传输的缓存
 */
public class TransferCacheUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HashMap<Object,Object> cache = new HashMap<>();

    /**
     * 功能：存数据
     */
    public static void putTransferData(Object key, Object data){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, data}, null, changeQuickRedirect, true, 13208, new Class[]{Object.class, Object.class}, Void.TYPE);
        // Null keys and null values are never stored, so a null from getTransferData means no
        // entry. When a patch handles the call, nothing is stored.
        if (!patchProxyResult.isSupported && key != null && data != null){
            cache.put(key, data);
        }
    }

    public static Object getTransferData(Object key){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 13209, new Class[]{Object.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Object result = null;
        if (key != null && cache != null){
            try {
                result = cache.get(key);
            }catch (Exception e){

            }
        }
        return result;
    }
    public static int getTransferDataForInt(Object key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 13210, new Class[]{Object.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // -1 comes back when the key is null or absent. It also comes back when the value is not
        // an Integer, because the cast's ClassCastException is swallowed. A stored -1 therefore
        // looks the same as a miss.
        int result = -1;
        if (key != null && cache != null) {
            try {
                Object obj = cache.get(key);
                if (obj != null) {
                    result = (int) cache.get(key);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
    /**
     * 功能：将缓存里的数据删除 并返回
     * @param key 对应的缓存key
     */
    public static Object removeTransferData(Object key){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 13211, new Class[]{Object.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Object result = null;
        if (key != null && cache != null){
            try {
                // Returns the removed value, or null when nothing was stored under key.
                result = cache.remove(key);
            }catch (Exception e){

            }
        }
        return result;
    }
}
