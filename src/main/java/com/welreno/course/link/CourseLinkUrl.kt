/*
 * Routes a URL string to course screens by its host and path. jump skips null or empty strings and
 * passes the parsed Uri to newLink. newLink acts only on host "course": "/special" opens the topic
 * screen and "/speciallist" opens the list screen. Any other host or path does nothing.
 */
package com.welreno.course.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.course.course_special_list.activity.CourseSpecialListActivity

/**
 *
 *@Description 统一跳转
 *
 */
class CourseLinkUrl {
    companion object {
        fun jump(context: Context, url: String?) {
            if (!TextUtils.isEmpty(url)) {
                var uri = Uri.parse(url)
                if (uri != null)
                    newLink(context, uri)
            }

        }

        private fun newLink(context: Context, uri: Uri) {
            when (uri.host) {
                "course" -> {
                    if ("/special" == uri.path) {
                        var id = uri.getQueryParameter("id")
                        // A missing or empty id parameter opens nothing.
                        if (!TextUtils.isEmpty(id))
                            CourseTopicActivity.start(context, id)
                    } else if("/speciallist" == uri.path){
                        //专栏列表
                        context.startActivity(Intent(context, CourseSpecialListActivity::class.java))
                    }

                }
                else -> {

                }
            }

        }
    }

}
