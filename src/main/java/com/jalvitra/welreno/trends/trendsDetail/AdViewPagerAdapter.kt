/*
 * Builds one ViewPager page per entry in adList and uses the inflated view itself as the page key.
 * instantiateItem inflates the item layout, sizes the banner, loads its image with Glide, adds the
 * view to the container and returns it. isViewFromObject compares against that view, and
 * destroyItem removes it. Each overridden method first hands its arguments and a distinct id to
 * PatchProxy with changeQuickRedirect, and returns the proxied result whenever isSupported is
 * true.
 */
package com.jalvitra.welreno.trends.trendsDetail

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.dynamic.R
import com.welreno.dynamic.common.net.RetrofitUtils
import com.welreno.dynamic.model.Command
import com.welreno.dynamic.model.TrendsDetailInfoBean
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.utils.UMEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdViewPagerAdapter(
        private val context: Context,
        private val adList: List<TrendsDetailInfoBean.Ad>) : PagerAdapter() {
    var onClickListener: View.OnClickListener? = null

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, `object`), this, changeQuickRedirect, false, 1005, arrayOf<Class<*>>(View::class.java, Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) return result.result as Boolean
        // The key returned by instantiateItem is the page view, so plain equality identifies the
        // page.
        return view == `object`
    }

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1006, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) return result.result as Int
        // An empty adList yields zero pages, so instantiateItem is never called.
        return adList.size
    }

    override fun instantiateItem(container: ViewGroup?, position: Int): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container, position), this, changeQuickRedirect, false, 1007, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), Any::class.java)
        if (result.isSupported)
            return result.result
        // With attachToRoot false, inflate returns the item view rather than the container, so the
        // single addView below attaches it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.item_trend_detail_ad, container, false)
        // Banner height keeps a 66:19 width-to-height ratio
        (view.findViewById<View>(R.id.ivAd) as ImageView).getLayoutParams().height = ScreenUtil.getDisplayWidth() * 19 / 66
        val ad = adList[position]
        GlideApp.with(context).load(ad.adImg).placeholder(R.drawable.default_img).into(view.findViewById<View>(R.id.ivAd) as ImageView)
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1009, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                UMEventUtils.umJavaEvent("TrendsDetailActivity|click_next")
                // Routing is tried first; the H5 page, click count and event are reached only when
                // the router returns false.
                if (!YDLRouterManager.router(ad.url)) {
                    NewH5Activity.start(context, H5Params(ad.url, null, ad.share))
                    // The click-count request runs on the io scheduler, and both handlers are
                    // empty, so its result and any error are dropped.
                    RetrofitUtils.adClickCount(Command.AdClickCount(ad.focId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { })
                    // The location is one-based, so the first page reports "1".
                    BuryPointUtils.getInstance().createMap().put("dynamic_ad_name", ad.share?.title).put("dynamic_ad_location", (position + 1).toString()).burryPoint("Dynamic_AD_Click")
                }
            }
        })
        container?.addView(view)
        (view.findViewById<View>(R.id.ivAd) as ImageView).requestLayout()
        return view
    }

    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(container, position, `object`), this, changeQuickRedirect, false, 1008, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE, Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // The cast relies on the object being the View that instantiateItem returned.
        container?.removeView(`object` as View)
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field on the class, which the PatchProxy calls
         * read.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
