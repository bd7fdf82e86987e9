/* Stand-in for Meituan Robust (not served): the description of one patch file. */
package com.meituan.robust;

/**
 * Holds one patch's fields. App hash and patches-info class name are set-only here; Robust's Patch
 * also reads them back.
 */
public class Patch {
    private String name;
    private String md5;
    private String url;
    private String appHash;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setAppHash(String appHash) { this.appHash = appHash; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String tempPath) { this.tempPath = tempPath; }
    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
}
