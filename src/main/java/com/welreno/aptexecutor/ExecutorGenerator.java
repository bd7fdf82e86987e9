/*
 * Returns one JDK dynamic proxy per interface, cached in a static map so repeated calls with the
 * same interface yield the same instance. The proxy's handler returns null for every call.
 */
package com.welreno.aptexecutor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ExecutorGenerator {
    private static final Map<Class, Object> sInterfaceCache = new HashMap<>();
    private static final Map<String, Object> sTargetClassObj = new HashMap<>();

    public static <T> T generateApi(Class<T> executorInterface){
        if(executorInterface== null || !executorInterface.isInterface()){
            throw new RuntimeException("the executorInterface is null or isn`t interface.");
        }

       T instance;
        // Lookup and insert happen under one class lock, so two threads asking for the same
        // interface cannot both create and store a proxy.
        synchronized (ExecutorGenerator.class){
           instance = (T) sInterfaceCache.get(executorInterface);

            if(instance==null){
                instance = (T) Proxy.newProxyInstance(executorInterface.getClassLoader(),new Class[]{executorInterface},new Handler<T>(executorInterface));
                sInterfaceCache.put(executorInterface, instance);
            }
        }
        return instance;
    }

    private static class Handler<T> implements InvocationHandler {
        private Class<T> apiInterface;

        public Handler(Class<T> apiInterface){
            this.apiInterface = apiInterface;
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Every proxied method returns null; for a primitive return type the proxy then throws
            // NullPointerException.
            return null;
        }
    }
}
