/* Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): the platforms the app
 * shares to and signs in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }

    public String getName() {
        return name().toLowerCase();
    }
}
