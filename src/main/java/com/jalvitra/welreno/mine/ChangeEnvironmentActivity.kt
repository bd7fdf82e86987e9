/*
 * Lets the user switch the app between server environments at runtime. A button press first closes
 * every other activity and drops all cached API and Retrofit instances. It then rewrites the
 * shared base-URL fields in YdlRetrofitUtils, and after half a second it starts MainActivity again
 * and closes itself. Clearing and rewriting both finish before MainActivity is restarted, so the
 * restarted screens begin with the new values.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.os.Handler
import android.view.View
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.http.AppHttpImpl
import com.jalvitra.welreno_atk8.ui.homepager.http.HomeHttp
import com.welreno.consultant.http.ExpertSearchHttpImpl
import com.welreno.course.course_special_list.http.CourseSpecialListHttpImpl
import com.welreno.fm.http.FMHttpImpl
import com.welreno.im.http.ImHttpImpl
import com.welreno.phonecall.http.PhoneCallHttpImpl
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.home.http.TestHomeHttpImpl
import com.welreno.user.http.UserHttpImpl
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlCommonHttpImpl
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import kotlinx.android.synthetic.main.activity_change_environment.*

class ChangeEnvironmentActivity : BaseActivity() {

    override fun layoutResId(): Int {
        return R.layout.activity_change_environment
    }

    override fun initDataAndEvent() {
        // Each button maps to one environment key that changeUrl matches in its when block.
        tv_debug.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changeUrl("test")
            }
        })

        tv_pre_release.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changeUrl("pre")
            }
        })

        tv_release.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changeUrl("release")
            }
        })
    }

    private fun changeUrl(environment: String) {
        // Closing the other activities first means no open screen keeps running against the old
        // environment.
        ActivityManager.finishOtherActivity(this)
        clearApi()
        // An environment string outside these three matches no branch, so the caches are still
        // cleared but no URL field changes.
        when (environment) {
            "pre"-> {
                YdlRetrofitUtils.POST = "https://preapp.appserver.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://preh.appserver.example/"
            }

            "test" -> {
                YdlRetrofitUtils.POST = "https://testapp2.appserver.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://testh2.appserver.example/"
                YdlRetrofitUtils.WEB_URL = "https://testwebapp.webserver.example/"
                YdlRetrofitUtils.YDL_H5 = "https://testh5.webserver.example/"
                YdlRetrofitUtils.BASE_JAVA_URL = "https://testdelivery.appserver.example/"
                YdlRetrofitUtils.SERVER_COUPON_URL = "https://testapi.webserver.example/"
                YdlRetrofitUtils.SERVER_TEMP_JAVA_URL = "https://203.0.113.10:8082/api/"
                YdlRetrofitUtils.SERVER_API_JAVA_URL = "https://testapi.webserver.example/api/"
            }

            "release" -> {
                YdlRetrofitUtils.POST = "https://app2.appserver.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://h2.appserver.example/"
                YdlRetrofitUtils.YDL_H5 = "https://h5.webserver.example/"
                YdlRetrofitUtils.WEB_URL = "https://webapp.webserver.example/"
                YdlRetrofitUtils.BASE_JAVA_URL = "https://delivery.appserver.example/"
                YdlRetrofitUtils.SERVER_COUPON_URL = "https://api.webserver.example/"
                YdlRetrofitUtils.SERVER_TEMP_JAVA_URL = "https://dc.webserver.example/api/"
                YdlRetrofitUtils.SERVER_API_JAVA_URL = "https://api.webserver.example/api/"
            }
        }
        // Handler() binds to the calling thread's looper, which is the main thread inside a click.
        // The 500 ms delay passes before MainActivity is launched and this screen finishes.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val intent = Intent(this@ChangeEnvironmentActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

        }, 500)
    }

    // Calls one static clear method per HTTP holder, including the shared RetrofitProvider and
    // YdlRetrofitUtils. It runs before the URL fields change and takes no environment, so every
    // switch clears the same set.
    private fun clearApi() {
        AppHttpImpl.clearAppApi()
        CourseSpecialListHttpImpl.clearCourseSpecialListApi()
        PhoneCallHttpImpl.clearPhoneCallApi()
        TestRetrofitApi.clearTestRetrofitApi()
        FMHttpImpl.clearFMApi()
        YdlCommonHttpImpl.clearYdlCommonApi()
        UserHttpImpl.clearUserApi()
        TestHomeHttpImpl.clearTestHomeApi()
        ExpertSearchHttpImpl.clearSearchApi()
        ImHttpImpl.clearImApi()
        RetrofitProvider.clearRetrofit()
        YdlRetrofitUtils.clearRxRetrofit()
        HomeHttp.clearHomPagerApi()
    }


}
