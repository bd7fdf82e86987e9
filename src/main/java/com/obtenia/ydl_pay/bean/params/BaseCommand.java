/*
 * Base for request parameters: its constructor fills the session and device fields from
 * HttpConfig, so each subclass object carries them once built.
 */
package com.obtenia.ydl_pay.bean.params;

import com.obtenia.ydl_pay.http.HttpConfig;

public class BaseCommand {
    public String uid;

    public String accessToken;

    public String version;

    public String osBuild;

    public String isFromApp;

    public String ffrom;

    public String ts;


    public BaseCommand(){

        uid = HttpConfig.INSTANCE.getUid();
        accessToken = HttpConfig.INSTANCE.getAccessToken();
        version = HttpConfig.INSTANCE.getVersion();
        osBuild = HttpConfig.INSTANCE.getOsBuild();
        isFromApp = "1";
        ffrom = HttpConfig.INSTANCE.getFfrom();
        // Seconds since the epoch, stamped at construction, so an object reused later still sends
        // its original time.
        ts = "" + (System.currentTimeMillis() / 1000);
    }
}
