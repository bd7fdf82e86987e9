package com.welreno.dynamic.model;

/**
 * Holder of the liker avatars of a comment.
 */
public class TrendsInfoBean {
    public static class ZanImg {
        public String head;
        public String uid;
    }
}
