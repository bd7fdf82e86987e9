/*
 * Helpers for the test home screen. A type-11 recommend section is split into one-item rows,
 * stored in a companion cache and handed out ten rows per page. Counts get a 万 suffix, price text
 * is styled with two spans, and a coupon-discounted price is worked out. The cache is shared
 * state: resetData must see a type-11 entry before getRecommedDataByPage runs, because paging
 * reads the cache with !!. updateCouponMoney fetches the largest coupon, compares it with the
 * value in shared preferences, and posts an event only when the value has changed.
 */
package com.welreno.tests.home.utils

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import com.welreno.tests.R
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.home.TestHomeActivity
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.event.UpdateCouponMoneyEvent
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.MainUtils
import com.welreno.ydlcommon.utils.SharedPreferencesEditor

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList

class TestHomeUtils {
    companion object {

        /**
         * Null until the first type-11 entry is processed. Each rebuild clears and refills this
         * same list, so after resetData it holds the rows of the last type-11 entry seen.
         */
        private var recommendListCache:List<TestHomeDataBean>?=null

        /**
         * Keeps entry order. Each type-11 entry is replaced in place by page 1 (at most ten rows)
         * of its split rows. Every other entry is copied through unchanged.
         */
        fun resetData(list: List<TestHomeDataBean>):List<TestHomeDataBean>{
            val dataList= ArrayList<TestHomeDataBean>()
            list.forEach {
                if(it.type!=null&&it.type==11){
                    resetRecommedData(it)
                    dataList.addAll(getRecommedDataByPage(1))
                }else{
                    dataList.add(it)
                }
            }

            return dataList
        }

        private fun resetRecommedData(databean:TestHomeDataBean):List<TestHomeDataBean>{

            if(recommendListCache==null){
                recommendListCache= ArrayList()
            }else{
                (recommendListCache as ArrayList<TestHomeDataBean>).clear()
            }

            // Throws if body is null. Each body item becomes its own bean with the parent's type,
            // category, head, footer and diviLine. A body of 3 items gives 3 beans, and only the
            // first is flagged recommendIsFirst.
            databean.body!!.forEachIndexed{index,item->
                val  itemList=ArrayList<TestHomeBodyBean>()
                // Changes the item in place, so the flag is also visible through the original body
                // list.
                item.recommendIsFirst = index==0
                itemList.add(item)
                val data=TestHomeDataBean(databean.type,itemList,databean.category,databean.head,databean.footer,databean.diviLine)
                (recommendListCache as ArrayList<TestHomeDataBean>).add(data)
            }


            return recommendListCache as ArrayList<TestHomeDataBean>
            }

        /**
         * Pages start at 1. Page p covers cache indices (p-1)*10 to (p-1)*10+9, so page 2 reads
         * 10..19. Page 4 always returns an empty list, so pages 1 to 3 can reach at most 30 rows.
         */
        fun getRecommedDataByPage(page:Int):List<TestHomeDataBean>{
            val dataList= ArrayList<TestHomeDataBean>()
            if(page==4){//第4页返回空列表
                return dataList
            }else{
                for(i in (page-1)*10..((page-1)*10+9)){
                    // Indices past the cache size are skipped. A cache of 25 rows gives page 3
                    // only indices 20..24.
                    if(i<recommendListCache!!.size){
                        dataList.add(recommendListCache!![i])
                    }
                }
            }


            return dataList
        }
        fun jumpTestHomeActivity(context:Context){
            val intent= Intent(context, TestHomeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 根据总数显示过万
         */
        fun getHits(context:Context,hits:String?):String{
            // Null or empty input gives "". Non-numeric text makes toFloat throw
            // NumberFormatException.
            if (TextUtils.isEmpty(hits)) {
                return ""
            } else {
                val iHits = hits!!.toFloat()
                // "#.0" keeps one decimal place. The value is only used for counts of 10000 or
                // more, so the quotient is at least 1. Example: "12345" becomes 1.2345, then
                // "1.2万", followed by the hit label.
                val fnum = DecimalFormat("#.0") as NumberFormat
                val hitBuffer = StringBuffer()
                if (iHits >= 10000) {
                    hitBuffer.append(fnum.format(iHits / 10000))
                    hitBuffer.append("万")
                } else {
                    // Below 10000 the fraction is dropped, so "9999.9" becomes 9999.
                    hitBuffer.append(iHits.toInt())
                }
                hitBuffer.append(context.resources.getString(R.string.testhome_hit))
                return hitBuffer.toString()
            }
        }


        /**
         * Same conversion as getHits, but without the hit label resource.
         */
        fun getHitsNew(context:Context,hits:String?):String{
            if (TextUtils.isEmpty(hits)) {
                return ""
            } else {
                val iHits = hits!!.toFloat()
                val fnum = DecimalFormat("#.0") as NumberFormat
                val hitBuffer = StringBuffer()
                if (iHits >= 10000) {
                    hitBuffer.append(fnum.format(iHits / 10000))
                    hitBuffer.append("万")
                } else {
                    hitBuffer.append(iHits.toInt())
                }
                return hitBuffer.toString()
            }
        }

        fun getNum(context:Context,num:String?):String{
            var iNum = num!!.toDouble()
            val fnum = DecimalFormat("#.0") as NumberFormat
            val numBuffer = StringBuffer()
            if (iNum >= 10000) {
                iNum = iNum / 10000
                // Example: "25000" becomes 2.5, giving "2.5万" plus the people-tested label.
                numBuffer.append(fnum.format(iNum))
                numBuffer.append("万")
            } else {
                numBuffer.append(iNum.toInt())
            }
            numBuffer.append(context.resources.getString(R.string.testhome_peopletest))
            return numBuffer.toString()
        }

        /**
         * Same as getNum, but without the trailing label.
         */
        fun getNumNew(context:Context,num:String?):String{
            var iNum = num!!.toDouble()
            val fnum = DecimalFormat("#.0") as NumberFormat
            val numBuffer = StringBuffer()
            if (iNum >= 10000) {
                iNum = iNum / 10000
                numBuffer.append(fnum.format(iNum))
                numBuffer.append("万")
            } else {
                numBuffer.append(iNum.toInt())
            }
            return numBuffer.toString()
        }


        /**
         * Opens the host main screen by class name and asks it, through the action tag, to switch
         * to tab index 4.
         */
        fun buildJumpMine(context: Context){
            val intent = Intent()
            intent.putExtra(MainUtils.ACTION_TAG, MainUtils.JUMP_MAIN_TAB_CHANGE)
            intent.putExtra(MainUtils.MAIN_TAB_INDEX, 4)
            intent.setClassName(context, "com.jalvitra.welreno.MainActivity")
            // With CLEAR_TOP, if that activity is already in the task, the activities above it are
            // finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * 字体颜色
         */
        fun priceStyle(context:Context,textView:TextView,content:String,subIndex:Int,i:Int){
            // Needs 0 ≤ subIndex ≤ i ≤ content.length, or setSpan throws. For "¥99.00" with
            // subIndex 1 and i 6, "¥" gets the start style and "99.00" gets the end style.
            val sp = SpannableString(content)
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_start), 0, subIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_end), subIndex, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text=sp
        }

        /**
         * 字体颜色（前后样式与priceStyle相反）
         */
        fun priceStyleNew(context:Context,textView:TextView,content:String,subIndex:Int,i:Int){
            val sp = SpannableString(content)
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_end), 0, subIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(TextAppearanceSpan(context, R.style.style_price_start), subIndex, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text=sp
        }



        /**
         * Shared-preferences key that holds the last max coupon amount received.
         */
        public val TEST_MAX_COUPON_MONEY_SP_KEY = "TestMaxCouponMoneySpKey"

        /**
         * 测试记录最大券的Money
         * 先请求到最大券
         * 先看下sp里记录的有无，
         * 若无或值不一样，则存sp，并发出event，更新对应页面
         * 若有且值一样，则不存sp，也不更新对应页面
         */
        public fun updateCouponMoney() {
            // If no user is logged in, or the user id is null, the request is still sent with an
            // empty id.
            val loginBean = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
            var userId = ""
            if (loginBean != null) {
                userId = loginBean.userId ?: ""
            }
            // The request runs on the io scheduler and the result is delivered on the main thread.
            // resultJavaData turns the response into the coupon amount as a String before the
            // consumer receives it.
            TestRetrofitApi.getJavaTestRetrofitApi().fetchMaxCoupon(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.resultJavaData())
                    .subscribe(
                            object : Consumer<String> {
                                @Throws(Exception::class)
                                override fun accept(maxCouponMoney: String) {
                                    val lastCouponMoney = SharedPreferencesEditor.getString(TEST_MAX_COUPON_MONEY_SP_KEY)
                                    // The first value ever received is always saved and posted.
                                    // After that, an event goes out only when the amount differs
                                    // from the stored one.
                                    if (TextUtils.isEmpty(lastCouponMoney) || lastCouponMoney != maxCouponMoney) {
                                        SharedPreferencesEditor.putString(TEST_MAX_COUPON_MONEY_SP_KEY, maxCouponMoney)
                                        EventBus.getDefault().post(UpdateCouponMoneyEvent(maxCouponMoney))
                                    }
                                }
                            },
                            object : ThrowableConsumer() {
                                // Failures are only logged. Nothing is stored and no event is
                                // posted.
                                override fun accept(msg: String) {
                                    LogUtil.i(msg)
                                }
                            }
                    )
        }


        /**
         * 重定义使用抵扣券的新价格
         * 计算新的价格
         */
        public fun getOriginalPrice(tv_coupon_money: TextView, newPrice: String?, couponMoney: String): String {
            var newPrice = newPrice
            var couponMoney = couponMoney
            // Empty, "0", "0.0" and "0.00" hide the label and count as a zero coupon. Any other
            // text, such as "0.000", shows the label.
            if (TextUtils.isEmpty(couponMoney) || "0" == couponMoney || "0.0" == couponMoney || "0.00" == couponMoney) {
                tv_coupon_money.visibility = View.GONE
                couponMoney = "0.0"
            } else {
                tv_coupon_money.visibility = View.VISIBLE
                tv_coupon_money.text = String.format("券已抵扣%s元", couponMoney)
            }
            var price = ""
            if (newPrice != null) {
                // Takes the last character so that a trailing 元 unit can be detected.
                price = newPrice.substring(newPrice.length - 1, newPrice.length)
            }
            // "50元" becomes "50" so that BigDecimal can parse it.
            if ("元" == price) {//如果有元，去掉元
                newPrice = newPrice!!.substring(0, newPrice!!.length - 1)
            }
            val numberPrice = BigDecimal(newPrice).toDouble()
            val numbercoupon = BigDecimal(couponMoney).toDouble()
            // If the coupon covers the whole price, the result is "0.00". Otherwise it is the
            // difference as a Double string: "50" minus "20" gives "30.0".
            newPrice = if (numberPrice <= numbercoupon) {
                "0.00"
            } else {
                val bdOriginalPrice = BigDecimal(newPrice)
                val bdCouponMoney = BigDecimal(couponMoney)
                // Subtracting as BigDecimal keeps the difference exact until the single conversion
                // to double.
                bdOriginalPrice.subtract(bdCouponMoney).toDouble().toString()
            }
            return newPrice!!
        }

    }
}
