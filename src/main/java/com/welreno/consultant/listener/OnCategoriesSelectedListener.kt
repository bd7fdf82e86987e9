/*
 * Callback receiving the selected categories together as one ArrayList of CateItem.
 */
package com.welreno.consultant.listener

import com.welreno.consultant.model.bean.CateItem

interface OnCategoriesSelectedListener {
    fun onCategoriesSelected(categories: ArrayList<CateItem>)
}
