/*
 * Holds one version record as five public string fields, and is Serializable so the whole record
 * can be passed between components, with toString printing every field on one line.
 */
package com.welreno.ydlcommon.data;

import java.io.Serializable;

public class VersionData implements Serializable {

    public String updateFlag;
    public String ver;
    public String title;
    public String content;
    public String installLink;

    @Override
    public String toString() {
        return "Version{" +
                "updateFlag='" + updateFlag + '\'' +
                ", ver='" + ver + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", installLink='" + installLink + '\'' +
                '}';
    }
}
