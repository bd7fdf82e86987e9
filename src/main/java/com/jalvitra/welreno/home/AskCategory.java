package com.jalvitra.welreno.home;

/**
 * One consult category of the home page data (site/index "ask_category_data").
 */
public class AskCategory {
    public int cate_id;
    public String cate_title;
    public int type;
    public String url = "";
    public String cover_url;
    /** a local drawable id; 0 = load cover_url */
    public int ids;
}
