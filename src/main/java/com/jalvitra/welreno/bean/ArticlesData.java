/*
 * Holds one reply from the article list: a page of articles and the tag categories.
 * ArticleActivity builds one tab from each category.
 */
package com.jalvitra.welreno.bean;

import java.util.List;

public class ArticlesData {
    public List<Article> list;
    public List<ArticleTag> category;

    /**
     * One article row. When a row is tapped, hUrl is opened and a non-empty mUrl becomes the share
     * link.
     */
    public static class Article {
        public int id;
        public String name;
        public String title;
        public String desc;
        public String createTimeFormat;
        public String imgUrl;//封面图
        public String smallImage;
        public String mUrl;//分享页面
        public String hUrl;//h5页面
        public int readNum;
        public String postTime;
        public String author;
        public String avatar;
        public int doctorId;
        public int favorite;
    }

    /**
     * One category. Its name is used as the tab title and its id as the fragment's tag.
     */
    public static class ArticleTag{
        public int id;
        public String name;
    }
}
