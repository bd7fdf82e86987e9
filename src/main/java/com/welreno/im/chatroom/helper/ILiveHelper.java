package com.welreno.im.chatroom.helper;

/**
 * 直播间的推流 / 拉流：随 ChatRoomActivity 的生命周期
 */
public interface ILiveHelper {
    void initAndStart();

    void onResume();

    void onPause();

    void onConfigurationChanged();

    void onDestroy();

    void onBackPressed();

    void reconnect();
}
