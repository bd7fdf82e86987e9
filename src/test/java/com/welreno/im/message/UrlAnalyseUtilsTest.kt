/*
 * Checks how UrlAnalyseUtils splits a notice link: the scheme before "://", the part up to "?" as
 * host, and the id query parameter, here "42" with the extra from parameter ignored.
 */
package com.welreno.im.message

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlAnalyseUtilsTest {

    @Test
    fun aNoticeLinkGivesItsPageAndId() {
        val url = "ydl-course://course/detail?id=42&from=msg"
        assertEquals("ydl-course", UrlAnalyseUtils.getProtocol(url))
        assertEquals("course/detail", UrlAnalyseUtils.getHost(url))
        assertEquals("42", UrlAnalyseUtils.getParams(url).id)
    }

    @Test
    fun aLinkWithoutParametersHasNoId() {
        assertEquals("fm/list", UrlAnalyseUtils.getHost("ydl-fm://fm/list"))
        // A bare "?" with no parameters still parses and gives an empty id.
        assertEquals("", UrlAnalyseUtils.getParams("ydl-fm://fm/list?").id)
    }
}
