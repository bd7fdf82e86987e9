/*
 * Holds one home banner item: the image URL to show, the title and focId used for analytics and
 * click counting, and the link and share fields used to route a click.
 */
package com.jalvitra.welreno.home;

import com.welreno.ydlcommon.data.ShareData;

/**
 * 首页焦点图实体
 */
public class HomePagePic{
    public String title;//	String	该焦点名称
    public String desc;//	String	该焦点描述
    public String link_url;//	String	焦点图链接
    public int focId;//	焦点图id
    public String image_url;//	String	焦点图地址
    public String link_type;//    链接类型
    public String share_url;//	String	焦点图分享链接

    public String search_name; //搜索关键字名称
    public ShareData shareData;

    /**
     * The string leaves out focId, search_name and shareData.
     */
    @Override
    public String toString() {
        return "HomePagePic{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", link_url='" + link_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", link_type='" + link_type + '\'' +
                ", share_url='" + share_url + '\'' +
                '}';
    }
}
