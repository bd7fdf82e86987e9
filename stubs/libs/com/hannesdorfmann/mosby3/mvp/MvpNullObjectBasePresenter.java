/* Stand-in for Mosby's MvpNullObjectBasePresenter (mosby3 mvp-nullobject-presenter, not served; it
 * builds on the served mvp-common types). getView() never answers null: while no view is attached
 * it answers a "null object" of the view interface whose methods do nothing. */
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private WeakReference<V> viewRef;
    private V nullView;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        detachView();
    }

    public V getView() {
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            return view;
        }
        if (nullView == null) {
            nullView = makeNullView();
        }
        return nullView;
    }

    @SuppressWarnings("unchecked")
    private V makeNullView() {
        Class<?> viewType = viewInterface();
        if (viewType == null || !viewType.isInterface()) {
            throw new IllegalStateException("No view interface found for " + getClass().getName());
        }
        return (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "NullView(" + viewType.getSimpleName() + ")";
                        }
                    }
                    return defaultValue(method.getReturnType());
                });
    }

    /** The class given for V, followed down from this presenter's class through its superclasses. */
    private Class<?> viewInterface() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> type = getClass();
        while (type != null && type != MvpNullObjectBasePresenter.class) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) parent;
                TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            }
            type = type.getSuperclass();
        }
        Type v = bound.get(MvpNullObjectBasePresenter.class.getTypeParameters()[0]);
        if (v instanceof ParameterizedType) {
            v = ((ParameterizedType) v).getRawType();
        }
        if (v instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) v).getBounds();
            v = bounds.length > 0 ? bounds[0] : null;
            if (v instanceof ParameterizedType) {
                v = ((ParameterizedType) v).getRawType();
            }
        }
        return v instanceof Class ? (Class<?>) v : null;
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
