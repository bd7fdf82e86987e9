/*
 * Generic envelope holding a string code, a message and a typed data payload.
 */
package com.welreno.ydlcommon.http;

public class BaseAPIResponse<T> {

    public String code;
    public String msg;
    public T data;

}
