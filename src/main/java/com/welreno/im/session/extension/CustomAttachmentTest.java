/*
 * Carries a custom chat attachment of type CustomAttachmentType.TEST holding a flag, title, image,
 * link, numeric id and share link. parseData fills the six fields from a JSON object, and packData
 * writes them back under the same six keys, so a packed object parses into an equal attachment.
 * The getters then expose the values read-only. Both overridden methods first ask the Robust
 * PatchProxy whether a patch replaces them, and if so they return its result instead of running
 * their own body.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 展示自定义消息附件类。
 */
public class CustomAttachmentTest extends CustomAttachment {
    /**
     * Handle that the PatchProxy calls below consult when looking for a patched implementation of
     * a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String KEY_FLAG = "flag";
    private static final String KEY_TITLE = "title";
    private static final String KEY_IMG = "img";
    private static final String KEY_URL = "url";
    private static final String KEY_ID = "id";
    private static final String KEY_SHARE_URL = "share_url";
    /**
     * Known values for flag, but the class never checks them, so any int read from JSON is stored
     * as is.
     */
    public static final int FLAG_TESTING = 1;
    public static final int FLAG_RESULT = 2;

    private String title;
    private String img;
    private String url;
    private String share_url;
    private int id;
    private int flag;

    public CustomAttachmentTest() {
        super(CustomAttachmentType.TEST);
    }

    public CustomAttachmentTest(int flag, String title, String img, String url, int id, String share_url) {
        this();
        this.flag = flag;
        this.title = title;
        this.img = img;
        this.url = url;
        this.id = id;
        this.share_url = share_url;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9326, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // getInteger returns an Integer that is unboxed into the int fields here and for id, so
        // both keys must be present with numeric values. The string fields simply stay null when
        // their keys are absent.
        this.flag = data.getInteger(KEY_FLAG);
        this.title = data.getString(KEY_TITLE);
        this.img = data.getString(KEY_IMG);
        this.url = data.getString(KEY_URL);
        this.id = data.getInteger(KEY_ID);
        this.share_url = data.getString(KEY_SHARE_URL);
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9327, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        } else {
            JSONObject data = new JSONObject();
            data.put(KEY_FLAG, flag);
            data.put(KEY_TITLE, title);
            data.put(KEY_IMG, img);
            data.put(KEY_URL, url);
            data.put(KEY_ID, id);
            data.put(KEY_SHARE_URL, share_url);
            return data;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public int getFlag() {
        return flag;
    }

    public String getShare_url() {
        return share_url;
    }
}
