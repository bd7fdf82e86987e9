/*
 * Implements the consultant router: it builds the expert search Intent and stores or returns the
 * hot search keyword list in ConsultantDataManager.ram.
 */
package com.welreno.consultant.router

import android.app.Activity
import android.content.Intent

import com.welreno.consultant.ExpertSearchActivity
import com.welreno.consultant.data.ConsultantDataManager
import com.welreno.router.consultant.IConsultantRouter
import com.welreno.router.consultant.Keyworks

class ConsultantRouterImp : IConsultantRouter {
    override fun expertSearchIntent(activity: Activity, category: Int, showType: Int, isInitShowHot: Boolean): Intent = ExpertSearchActivity.newIntent(activity, category, showType, isInitShowHot)
    override fun setHotSearch(hotSearch: List<Keyworks>) {
        // The setter and getter share this one field, so what is set here is exactly what
        // getHotSearch returns later.
        ConsultantDataManager.ram.hotSearch = hotSearch
    }

    override fun getHotSearch(): List<Keyworks> = ConsultantDataManager.ram.hotSearch
}
