/*
 * Copies an object's public field values into a map keyed by field name, leaving out fields whose
 * value is null.
 */
package com.welreno.ydlcommon.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BeansUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    //将对象的public字段(非空值)转换成map集合
    public static Map<String, Object> transBean2Map(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 13278, new Class[]{Object.class}, Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        if (obj == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        // getFields returns public fields only, inherited and static ones included. A class with
        // public name = "a" and age = null gives {name=a}; a null obj returns null, not an empty
        // map.
        Field[] declaredFields = obj.getClass().getFields();
        for (Field field : declaredFields) {
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                if (o != null) {
                    map.put(field.getName(), o);
                }
                // Restores the field's earlier accessible flag. An IllegalAccessException skips
                // only that field.
                field.setAccessible(flag);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }



}
