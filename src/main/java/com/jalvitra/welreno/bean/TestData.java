/*
 * One test entry with its ids, title, cover, link, image, count and nested share data.
 */
package com.jalvitra.welreno.bean;

public class TestData {

    public String id;
    public String test_id;
    public String title;
    public String cover_url;
    public String url;
    public TestShareData shareData;
    public String img;
    public String test_num;

    /**
     * Title, link and image used to share the entry.
     */
    public static class TestShareData {
        public String title;
        public String url;
        public String img;
    }

    @Override
    public String toString() {
        return "TestData{" +
                "id='" + id + '\'' +
                ", test_id='" + test_id + '\'' +
                ", title='" + title + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", url='" + url + '\'' +
                ", shareData=" + shareData +
                '}';
    }

}
