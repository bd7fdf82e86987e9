package com.welreno.router.im;

/**
 * The expert a private chat opens with, as the server sends it.
 */
public class IMExpertBuild {

    public IMShareDataBuild shareData;

    /**
     * Set when the user may not chat now: the text to show, and the page it links to.
     */
    public String tips;
    public String url;
}
