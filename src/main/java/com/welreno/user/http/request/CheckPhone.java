/*
 * Pairs an ffrom value with an InitPhoneRequest in a mutable holder with plain getters and
 * setters.
 */
package com.welreno.user.http.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckPhone {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private fields, readable directly within the request package as well as through the
     * accessors.
     */
    String ffrom;
    InitPhoneRequest initPhoneRequest;

    public CheckPhone(String ffrom, InitPhoneRequest initPhoneRequest) {
        this.ffrom = ffrom;
        this.initPhoneRequest = initPhoneRequest;
    }

    public String getFfrom() {
        return ffrom;
    }

    public void setFfrom(String ffrom) {
        this.ffrom = ffrom;
    }

    public InitPhoneRequest getInitPhoneRequest() {
        return initPhoneRequest;
    }

    public void setInitPhoneRequest(InitPhoneRequest initPhoneRequest) {
        this.initPhoneRequest = initPhoneRequest;
    }

    @Override
    public String toString() {
        // Unless the patch hook supplies the text, builds it from both fields; ffrom "app" with no
        // request gives {ffrom='app', initPhoneRequest=null}, since string concatenation prints a
        // null reference as null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10872, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "{" +
                    "ffrom='" + ffrom + '\'' +
                    ", initPhoneRequest=" + initPhoneRequest +
                    '}';
        }
    }
}
