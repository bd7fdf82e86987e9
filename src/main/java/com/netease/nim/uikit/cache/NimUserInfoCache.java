/*
 * Gives a display name for an account from the SDK's UserService, through one shared instance that
 * keeps no state.
 */
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 云信用户资料：名字取自 UserService，没有资料时用账号
 */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public String getUserName(String account) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        // Falls back to the account itself when there is no user info or it has no name.
        return user == null || user.getName() == null ? account : user.getName();
    }
}
