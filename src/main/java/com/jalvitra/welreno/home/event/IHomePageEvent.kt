/*
 * Callback contract for reacting to a tap on a home category item.
 */
package com.jalvitra.welreno.home.event

import com.jalvitra.welreno.home.AskCategory

interface IHomePageEvent {
    fun categoryClick(data: AskCategory)
}
