/*
 * Plain holder pairing an int type with a name, both set by the constructor.
 */
package com.welreno.course.model;

public class LocalButtonShownBean {
    public int type;
    public String name;

    public LocalButtonShownBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
