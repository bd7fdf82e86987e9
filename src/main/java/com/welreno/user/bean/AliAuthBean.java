/*
 * Request body for the one-tap login: access code, vendor key, device and OS type.
 */
package com.welreno.user.bean;

/**
 * @描述 阿里一键登录请求接口bean
 */
public class AliAuthBean {
    public String accessCode;
    public String  vendor_key ;//阿里key值
    public String deviceType;
    public String osType;
}
