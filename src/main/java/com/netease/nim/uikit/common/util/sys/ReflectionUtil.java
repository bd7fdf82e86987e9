package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

/**
 * 反射调用
 */
public class ReflectionUtil {
    /** Calls a no-argument method of the object's class or a superclass; any failure gives null. */
    public static Object invokeMethod(Object target, String name, Object[] args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
