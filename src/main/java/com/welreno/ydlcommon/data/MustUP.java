package com.welreno.ydlcommon.data;

/**
 * Answer of site/cmd: the newest version of the app.
 */
public class MustUP {
    public VersionData version;
}
