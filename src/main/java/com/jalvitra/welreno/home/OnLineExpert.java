package com.jalvitra.welreno.home;

import java.util.List;

/**
 * An expert row of the older home page.
 */
public class OnLineExpert {
    public String head;
    public String name;
    public String province;
    public String city;
    public String zixun_order_num;
    public String feedback_rate;
    public List<String> tags;
}
