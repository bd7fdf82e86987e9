/*
 * A process-wide cache of user nicknames and avatars keyed by uid, stored in a static HashMap and
 * reached through a lazily created singleton. getUser never returns null: an unknown uid gets a
 * new placeholder with an empty nickname and avatar, and the placeholder is not stored.
 * saveYDLUser writes an entry only when the uid has none or its avatar is null or empty, so the
 * first non-empty avatar saved for a uid is kept.
 */
package com.welreno.ydlcommon;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCache {

    private static final Map<String, YDLUser> users = new HashMap<>();

    public Map<String, YDLUser> getUsers() {
        // Returns the live map itself, so a caller's changes alter the cache.
        return users;
    }

    // 静态成员 instance 维护着唯一实例。
    private static UserInfoCache instance = null;

    //  静态工厂方法，返回此类的唯一实例
    public static UserInfoCache getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops a second
        // thread that waited on the lock from creating another instance.
        if (instance == null) {
            synchronized (UserInfoCache.class) {
                if (instance == null) {
                    instance = new UserInfoCache();
                }
            }
        }
        return instance;
    }

    public YDLUser getUser(@NonNull String uid) {
        YDLUser user = users.get(uid);
        if (user == null) {
            // The placeholder is not put into the map, so a later saveYDLUser for this uid still
            // stores real data.
            user = new YDLUser(uid, "", "");
        }
        return user;
    }

    public void saveYDLUser(@NonNull String uid, @NonNull String nickName, @NonNull String avatar) {
        // Example: after saving ("7", "A", "") a save of ("7", "B", "b.png") replaces the entry
        // because the avatar is empty, but a further ("7", "C", "c.png") is ignored.
        if (users.get(uid) == null || users.get(uid).getAvatar() == null || TextUtils.isEmpty(users.get(uid).getAvatar())) {
            users.put(uid, new YDLUser(uid, nickName, avatar));
        }
    }

    public static class YDLUser {

        private String uid;
        private String nickName;
        private String avatar;

        public YDLUser(@NonNull String uid, @NonNull String nickName, @NonNull String avatar) {
            this.uid = uid;
            this.nickName = nickName;
            this.avatar = avatar;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            // A null nickname reads as "", while getAvatar can still return null if setAvatar was
            // given null.
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }


}
