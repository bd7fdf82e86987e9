/*
 * Callback receiving the single sort option chosen, as a ReorderItem.
 */
package com.welreno.consultant.listener

import com.welreno.consultant.model.bean.ReorderItem

interface OnSortItemSelectedListener {
    fun onSortItemSelected(sortItem: ReorderItem)
}
