/*
 * Holds a sticker's category and name, joins them into a slash-separated identifier and compares
 * stickers by both fields. getIdentifier and equals first hand the call to PatchProxy.proxy and
 * run their own body only when the returned result is not marked supported.
 */
package com.welreno.dynamic.common.emoji;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * des 贴图item
 */

public class StickerItem {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class, along with
     * the caller's arguments and its return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String category;
    private String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getIdentifier() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6348, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Category "face" and name "smile" give "face/smile".
        return category + "/" + name;
    }

    public String getCategory() {
        return this.category;
    }

    public String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6349, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj != null && (obj instanceof StickerItem)) {
            StickerItem stickerItem = (StickerItem) obj;
            // Both fields must match, so a sticker with the same name under another category is
            // not equal.
            if (stickerItem.getCategory().equals(this.category) && stickerItem.getName().equals(this.name)) {
                return true;
            }
        }
        return false;
    }
}
