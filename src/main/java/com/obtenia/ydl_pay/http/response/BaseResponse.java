/*
 * Generic envelope for server responses, read by Gson: status, code and msg sit beside the typed
 * data payload and page total.
 */
package com.obtenia.ydl_pay.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * 基础响应JavaBean<br>
 * <p><br>
 * 用于所有响应数据结构的父类<br>
 * 业务数据放在data字段中
 */
public class BaseResponse<T> {
    @SerializedName(value = "total_page")
    public int totalPage;
    public int status;
    public T data;
    public String msg;
    public int code;

}
