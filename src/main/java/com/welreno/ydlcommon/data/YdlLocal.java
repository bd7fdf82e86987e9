package com.welreno.ydlcommon.data;

/**
 * What the common layer keeps on the device.
 */
public interface YdlLocal {

    boolean isVoice();

    boolean isShake();

    void putVoice(boolean voice);

    void putShake(boolean shake);
}
