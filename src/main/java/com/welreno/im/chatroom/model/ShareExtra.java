/*
 * Holds a share URL, cover, title and description as a Parcelable, so it can travel alone or
 * nested inside ChatRoomExtra. writeToParcel writes the four strings and the private Parcel
 * constructor, reached through CREATOR, reads them in the same order.
 */
package com.welreno.im.chatroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareExtra implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String shareUrl;

    public String cover;

    public String title;

    public String desc;

    public ShareExtra(){}

    public ShareExtra(String shareUrl, String cover, String title, String desc) {
        this.shareUrl = shareUrl;
        this.cover = cover;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports the call supported, the writes below are skipped.
        if (PatchProxy.proxy(new Object[]{dest,flags}, this, changeQuickRedirect,false,7849, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported){
            return;
        }
        // Order is shareUrl, cover, title, desc; the Parcel constructor must read in this order or
        // values land in the wrong fields.
        dest.writeString(shareUrl);
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeString(desc);
    }

    public static final Creator<ShareExtra> CREATOR = new Creator<ShareExtra>() {
        @Override
        public ShareExtra createFromParcel(Parcel in) {
            // A supported PatchProxy result is returned instead of reading the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect,false,7850, new Class[]{Parcel.class}, ShareExtra.class);
            if (result.isSupported){
                return (ShareExtra) result.result;
            }
            return new ShareExtra(in);
        }

        @Override
        public ShareExtra[] newArray(int size) {
            return new ShareExtra[size];
        }
    };

    /**
     * Private, so parcels become ShareExtra objects only through CREATOR.
     */
    private ShareExtra(Parcel in) {
        shareUrl = in.readString();
        cover = in.readString();
        title = in.readString();
        desc = in.readString();
    }
}
