/*
 * Carries a chat room's fields, including an optional nested ShareExtra, between Android
 * components as a Parcelable. writeToParcel flattens every field in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 */
package com.welreno.im.chatroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatRoomExtra implements Parcelable {

    /**
     * Static redirect passed to PatchProxy in createFromParcel and writeToParcel; while a call is
     * not reported as supported, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String roomId;

    public String roomName;

    public String httpPullUrl;

    public String hlsPushUrl;

    public String liveCid;

    public int hostUid;

    public String hostName;

    public String hostHead;

    public int liveStatus;

    public String replayUrl;

    public int courseId;

    public boolean isHost;

    public String startTime;

    public long openLong;

    public ShareExtra share;

    /**
     * Starts at 0 only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it.
     */
    public int live_online_counter = 0;

    public String liveType;

    public ChatRoomExtra() {
    }

    /**
     * Reads must mirror writeToParcel type for type and in the same order: adding or moving a
     * field on one side only shifts every later read onto the wrong data.
     */
    public ChatRoomExtra(Parcel in) {
        roomId = in.readString();
        roomName = in.readString();
        httpPullUrl = in.readString();
        hlsPushUrl = in.readString();
        liveCid = in.readString();
        hostUid = in.readInt();
        hostName = in.readString();
        hostHead = in.readString();
        liveStatus = in.readInt();
        replayUrl = in.readString();
        courseId = in.readInt();
        // isHost travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        isHost = in.readByte() != 0;
        startTime = in.readString();
        openLong = in.readLong();
        // The ShareExtra class loader lets the nested object be rebuilt, and a null share written
        // by writeParcelable comes back as null.
        share = in.readParcelable(ShareExtra.class.getClassLoader());
        live_online_counter = in.readInt();
        liveType = in.readString();
    }

    public static final Creator<ChatRoomExtra> CREATOR = new Creator<ChatRoomExtra>() {
        @Override
        public ChatRoomExtra createFromParcel(Parcel in) {
            // When PatchProxy reports the call supported, its result is cast and returned instead
            // of parsing the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 7848, new Class[]{Parcel.class}, ChatRoomExtra.class);
            if (result.isSupported)
                return (ChatRoomExtra) result.result;
            return new ChatRoomExtra(in);
        }

        @Override
        public ChatRoomExtra[] newArray(int size) {
            return new ChatRoomExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports the call supported, nothing is written to dest.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 7847, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(httpPullUrl);
        dest.writeString(hlsPushUrl);
        dest.writeString(liveCid);
        dest.writeInt(hostUid);
        dest.writeString(hostName);
        dest.writeString(hostHead);
        dest.writeInt(liveStatus);
        dest.writeString(replayUrl);
        dest.writeInt(courseId);
        dest.writeByte((byte) (isHost ? 1 : 0));
        dest.writeString(startTime);
        dest.writeLong(openLong);
        // The same flags are passed on to the nested ShareExtra's own writeToParcel.
        dest.writeParcelable(share, flags);
        dest.writeInt(live_online_counter);
        dest.writeString(liveType);
    }
}
