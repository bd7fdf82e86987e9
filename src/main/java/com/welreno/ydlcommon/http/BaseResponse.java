package com.welreno.ydlcommon.http;

/**
 * Envelope of the PHP API: code 0 means success, msg is the text to show, data the payload.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;
    public int status;
}
