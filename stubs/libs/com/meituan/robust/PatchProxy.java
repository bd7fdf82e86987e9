/* Stand-in for Meituan Robust (not served). Without a loaded patch (changeQuickRedirect null) every
 * call answers "not supported", so the instrumented methods run their original bodies. */
package com.meituan.robust;

/**
 * Forwards instrumented calls to a redirect under a key made only of "static" or the object's
 * string plus the method number, whereas Robust's key also names the calling class and method.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramsTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramsTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramsTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramsTypes, Class returnType) {
        return redirect != null && redirect.isSupport(key(current, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramsTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(key(current, isStatic, methodNumber), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                          int methodNumber, Class[] paramsTypes, Class returnType) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, paramsTypes, returnType);
    }

    private static String key(Object current, boolean isStatic, int methodNumber) {
        return (isStatic ? "static" : String.valueOf(current)) + ":" + methodNumber;
    }
}
