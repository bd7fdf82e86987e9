/*
 * Callbacks for reaching the bottom and the top of vertical scrolling.
 */
package com.welreno.uikit.business.session.listener

interface YScrollListener {
    fun scrollToBottom()
    fun scrollToTop()
}
