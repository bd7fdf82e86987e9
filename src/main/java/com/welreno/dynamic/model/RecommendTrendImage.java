/*
 * Parcelable holder for one image URL, so it can be passed in an Intent or Bundle. writeToParcel
 * writes the single string, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads it back. Any field added later must be written and read in the same order in both places.
 */
package com.welreno.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RecommendTrendImage implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String image_url;

    public RecommendTrendImage() {
    }

    public RecommendTrendImage(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift every later read.
     */
    public RecommendTrendImage(Parcel in) {
        image_url = in.readString();
    }

    public static final Creator<RecommendTrendImage> CREATOR = new Creator<RecommendTrendImage>() {
        @Override
        public RecommendTrendImage createFromParcel(Parcel in) {
            // If PatchProxy reports the call as supported, its object is returned instead of
            // reading from the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6507, new Class[]{Parcel.class}, RecommendTrendImage.class);
            if (result.isSupported) {
                return (RecommendTrendImage) result.result;
            } else {
                return new RecommendTrendImage(in);
            }
        }

        @Override
        public RecommendTrendImage[] newArray(int size) {
            // Returns an array of nulls for the Parcel framework to fill.
            return new RecommendTrendImage[size];
        }
    };

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The check is inverted here: the string is written only when PatchProxy does not handle
        // the call.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6506, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            parcel.writeString(image_url);
        }
    }
}
