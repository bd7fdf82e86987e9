package com.welreno.ydlcommon.http;

import java.io.IOException;

/**
 * The response did not parse into the expected type; carries the server's code and message.
 */
public class ResultException extends IOException {

    public int code;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
