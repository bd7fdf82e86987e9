/*
 * Holds registration details of an app and device, which toString renders as a single-line
 * JSON-like object that RecordRegister sends as its body. Getters replace a null field with a
 * marker such as nullAppId. getSysVersion is the exception: it returns null as is, and toString
 * then shows the text null. Values are inserted without escaping.
 */
package com.obtenia.pushserver.pushagent.network.pack;

import java.io.Serializable;

public class RegisterEventBean implements Serializable
{

	private static final long serialVersionUID = -8388822587237622314L;


	private String appId;
	private String appVersion;
	private String system;
	private String sysVersion;
	private String deviceId;

	private String uid;
	private String ip;
	private String ffrom;
	private String platform;


	public RegisterEventBean(){}

	/**
	 * Assigns every field from its argument; null arguments are stored as null and only replaced
	 * when read through the getters.
	 */
	public RegisterEventBean(String appId, String appVersion, String system, String sysVersion, String deviceId, String uid, String ip, String ffrom, String platform) {
		this.appId = appId;
		this.appVersion = appVersion;
		this.system = system;
		this.sysVersion = sysVersion;
		this.deviceId = deviceId;
		this.uid = uid;
		this.ip = ip;
		this.ffrom = ffrom;
		this.platform = platform;
		this.ip = ip;
	}

	public String getSysVersion() {
        // This getter has no marker and can return null, unlike the other getters.
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getAppId() {
		// Each getter of this form returns a fixed marker naming the field when it is unset, so
		// the serialized text shows which value was missing.
		return appId==null?"nullAppId":appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppVersion() {
		return appVersion==null?"nullAppVersion":appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getSystem() {
		return system==null?"nullSystem":system;
	}
	public void setSystem(String system) {
		this.system = system;
	}
	public String getDeviceId() {
		return deviceId==null?"nullDeviceId":deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getUid() {
		return uid==null?"nullUid":uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getIp() {
		return ip==null?"nullIp":ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getFfrom() {
		return ffrom==null?"nullFfrom":ffrom;
	}
	public void setFfrom(String ffrom) {
		this.ffrom = ffrom;
	}
	public String getPlatform() {
		return platform==null?"nullPlatform":platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	//toString
	@Override
	public String toString() {
		// Keys follow this order, not the field order, and every value is written as a quoted
		// string; with all fields null, the text begins
		// {"appId":"nullAppId","appVersion":"nullAppVersion", and sysVersion appears as "null".
		return "{" +
				"\"appId\":\"" + getAppId() + "" +
				"\",\"appVersion\":\"" + getAppVersion() +
				"\",\"platform\":\"" + getPlatform() +
				"\",\"system\":\"" + getSystem() +
				"\",\"sysVersion\":\"" + getSysVersion() +
				"\",\"deviceId\":\"" + getDeviceId() +
				"\",\"uid\":\"" + getUid() +
				"\",\"ip\":\"" + getIp() +
				"\",\"ffrom\":\"" + getFfrom() + "\"" +
				'}';
	}
}
