/*
 * Callbacks that a course player view receives: data setup with the test-play flag and source,
 * plus lifecycle and intent events.
 */
package com.welreno.course.coursePlay

import com.welreno.course.coursePlay.moudle.CoursePlayBean

interface PlayViewInterface {
    /**
     *   初始化，加载数据
     */
    fun setData(bean: CoursePlayBean,  isTestPlay: Boolean, from:Int)


    /**
     *内存回收
     */
    fun onDestroy()

    fun onPause()

    fun onResume()

    /**
     *处理intent数据
     */
    fun onNewIntent()


}
