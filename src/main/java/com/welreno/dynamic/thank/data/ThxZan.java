package com.welreno.dynamic.thank.data;

/**
 * One thank-you in the list.
 */
public class ThxZan {
    public String head;
    public String num;
    public String name;
    public String time;
    public String content;
}
