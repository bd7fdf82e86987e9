/*
 * Carries a channel id; @JvmOverloads lets Java callers omit type, which defaults to "android".
 */
package com.welreno.user.http.request

data class ChannelIdParam @JvmOverloads constructor(
    val channelId: String,
    val type: String = "android"
)
