/*
 * Keeps an ordered list of activities, oldest first, so the last entry counts as the top; addStack
 * and removeStack register and unregister them. One shared instance, reached through the
 * companion, owns the list. Its finish methods either remove an entry before calling finish, or
 * only call finish and leave the entry in place.
 */
package com.welreno.ydlcommon

import android.app.Activity
import kotlin.math.min

class ActivityManager private constructor() {
    private val activates: MutableList<Activity> by lazy {
        ArrayList<Activity>()
    }

    fun addStack(activity: Activity) {
        activates.add(activity)
    }

    internal fun removeStack(activity: Activity) {
        if (!activates.contains(activity)) {
            return
        }
        activates.remove(activity)
    }

    val topTaskActivity: Activity
        get() {
            // Throws IndexOutOfBoundsException when the list is empty.
            return activates[activates.size - 1]
        }

    val secondTaskActivity: Activity?
        get() {
            // With three entries this returns index 1, the one just below the top.
            return if (activates.size <= 1) null else activates[activates.size - 2]
        }

    /**
     * 关闭从上开始计算的栈顶的第num个栈
     * @param num 需要关闭的栈个数
     */
    fun finishTopActivity(num: Int) {
        if (activates.isEmpty()) {
            return
        }
        // With num 5 and three entries, this finishes indices 2, 1 and 0 and leaves all three
        // entries in the list.
        for (it in 0 until min(num, activates.size)) {
            activates[activates.size - it - 1].finish()
        }
    }

    fun finishActivity(activity: Activity) {
        if (!activates.contains(activity)) {
            return
        }
        activates.remove(activity)
        activity.finish()
    }

    val activitys: List<Activity>
        get() {
            // Returns the backing list itself, so later changes show through it.
            return activates
        }

    fun finishActivity(cls: Class<out Activity>) {
        // filter copies the matches first, so the removal inside finishActivity does not disturb
        // the iteration; only the exact class matches, not subclasses.
        activates.filter { it.javaClass == cls }.forEach { finishActivity(it) }
    }

    companion object {

        val instance: ActivityManager
            get() {
                return Holder.INSTANCE
            }

        val activitySize: Int
            get() {
                return instance.activates.size
            }

        fun finishAll() {
            instance.activates.forEach { it.finish() }
            instance.activates.clear()
        }

        fun finishActivity(activity: Activity) {
            if (!instance.activates.contains(activity)) {
                return
            }

            instance.activates.remove(activity)
            activity.finish()
        }

        fun finishOtherActivity(activity: Activity) {
            instance.activates.forEach { if (it != activity) it.finish() }
        }

        fun finishActivity(cls: Class<*>) {
            instance.activates.filter { it.javaClass == cls }.forEach { finishActivity(it) }
        }
    }

    // Lazily created singleton holder
    private object Holder {
        /**
         * Built on first access to Holder, and JVM class initialization runs this only once.
         */
        internal val INSTANCE = ActivityManager()
    }

}
