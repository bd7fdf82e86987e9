/*
 * Declares the tap and navigation callbacks of the test home screen. Most item clicks pass the
 * tapped entry's link, list position and title.
 */
package com.welreno.tests.home.event

interface ITestHomeEvent {
    fun jumpMine()
    fun jumpSearch()
    fun bannerClick(linkUrl: String?, position: Int, title: String?)
    fun categoryClick(tabName: String?, position: Int, title: String?, id: String?)
    fun realTestClick(linkUrl: String?, title: String?)
    fun dailyClick(linkUrl: String?, position: Int, title: String?)
    fun recommendedClick(linkUrl: String?, position: Int, title: String?)
    fun selectAll()
}
