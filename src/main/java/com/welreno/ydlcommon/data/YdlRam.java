package com.welreno.ydlcommon.data;

import com.welreno.ydlcommon.GlobalInfo;

/**
 * What the common layer keeps in memory for this run.
 */
public interface YdlRam {

    GlobalInfo getGlobalInfo();

    void setGlobalInfo(GlobalInfo globalInfo);

    void putNewYearKeyword(String key, GlobalInfo.GlobalData.NewYearKeyword value);

    GlobalInfo.GlobalData.NewYearKeyword getNewYearKeyword(String key);

    String getChannelName();
}
