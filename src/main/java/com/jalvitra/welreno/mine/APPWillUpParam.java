/*
 * Holds the OS type for site/cmd, taken as an int and kept as a string, so 2 is sent as "2".
 */
package com.jalvitra.welreno.mine;

/**
 * site/cmd: ostype 2 is Android.
 */
public class APPWillUpParam {
    public String ostype;

    public APPWillUpParam(int ostype) {
        this.ostype = String.valueOf(ostype);
    }
}
