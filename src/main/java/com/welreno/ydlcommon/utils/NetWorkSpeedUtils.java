/*
 * Estimates download speed from received-byte counters: startNetSpeed stores a baseline count and
 * time, and each later getNetSpeed compares against that baseline, so startNetSpeed must run
 * first.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.net.TrafficStats;

public class NetWorkSpeedUtils{
    private Context context = null;
    //记录初始流量
    private long startTotalRxBytes = 0;
    //记录初始时间戳
    private long startTimeStamp = 0;

    public NetWorkSpeedUtils(Context context) {
        this.context = context;
    }

    // 开始方法
    public void startNetSpeed() {
        startTotalRxBytes = getTotalRxBytes();
        startTimeStamp = System.currentTimeMillis();
    }


    /**
     * Returns 0 when the per-app counter is unsupported, otherwise the whole device's received
     * bytes in kilobytes.
     */
    private long getTotalRxBytes() {
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0
                :
                (TrafficStats.getTotalRxBytes() / 1024);
    }

    public String  getNetSpeed() {
        //获得当前的流量
        long total = getTotalRxBytes();
        //获得当前的时间年戳
        long times = System.currentTimeMillis();
        //两段时间内的 *1000 时间差的流量 / 时间差 就是每秒的速度
        long speed = ((total - startTotalRxBytes) * 1000 / (times - startTimeStamp));
        //求余数
        long speedRemainder = (total - startTotalRxBytes) * 1000 % (times - startTimeStamp);
        //格式化为字符串
        return speed+"."+speedRemainder+"kb/s";
    }

}
