package com.welreno.ydlcommon.base;

/**
 * A module's data in three places: memory, local storage and the server.
 */
public interface BaseDataManager<R, L, H> {

    R getRam();

    L getLocal();

    H getHttp();
}
