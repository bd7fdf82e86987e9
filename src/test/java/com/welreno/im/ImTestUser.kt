package com.welreno.im

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.welreno.user.AppStart.waitFor
import com.welreno.user.LoginUtils
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginPwdParam

/** The seeded user 1001 (or the user of [phone]) logs in with the password, and the app does what it does after a login (IM login too). */
object ImTestUser {
    fun signIn(phone: String = "13900000002") {
        val user = LoginApiRequestUtil.userLoginByPassword(PhoneLoginPwdParam("abc123", "0086", phone)).blockingFirst().data!!
        LoginUtils.saveData(user)
        LoginUtils.onLogin(user)
        waitFor { if (NIMClient.getStatus() == StatusCode.LOGINED) true else null }
    }

    /** What an activity's window shows, laid out on a tall screen so that lists fill their rows. */
    fun shown(activity: android.app.Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 5000)
        return texts(root)
    }

    /** The texts a view tree shows. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The clickable view that shows [text] (the text's view or the row holding it), or null. */
    fun clickable(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v ?: root
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) clickable(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
