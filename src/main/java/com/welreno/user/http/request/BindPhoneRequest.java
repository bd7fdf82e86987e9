package com.welreno.user.http.request;

/**
 * Request body of AliAuthTokenApi.
 */
public class BindPhoneRequest {
}
