/*
 * Shows course special items in a RecyclerView. Each entry is drawn by a CourseSpecialListItemView
 * that shares the adapter's event callback. updataItems replaces the backing list and addItems
 * appends to it. Neither notifies the RecyclerView, so the caller must refresh it after either
 * call. Every method first asks PatchProxy whether a replacement is present, and runs its own body
 * only when that replacement is not supported.
 */
package com.welreno.course.course_special_list.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.event.ICourseSpecialListEvent
import com.welreno.course.course_special_list.widget.CourseSpecialListItemView

class CourseSpecialListAdapter(
        private var mListData: List<CourseSpecialItemBean>,
        private var courseSpecialListEvent: ICourseSpecialListEvent
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Passed into every PatchProxy.proxy call in this adapter. While it is null, the adapter's
         * own method bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun updataItems(list: List<CourseSpecialItemBean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 5992, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }

        // Reuses the current list when it has items, which requires it to be an ArrayList at that
        // point. When it is empty, a fresh ArrayList is created so the cast below works even if
        // the constructor was given an immutable empty list.
        if (this.mListData.isNotEmpty()) (this.mListData as ArrayList<CourseSpecialItemBean>).clear() else this.mListData = ArrayList<CourseSpecialItemBean>()

        (this.mListData as ArrayList<CourseSpecialItemBean>).addAll(list)

    }


    fun addItems(list: List<CourseSpecialItemBean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 5993, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }

        // An empty list is swapped for a new ArrayList before appending. A non-empty list is
        // appended to in place, so it must already be an ArrayList.
        if (this.mListData.isEmpty()) this.mListData = ArrayList<CourseSpecialItemBean>()

        (this.mListData as ArrayList<CourseSpecialItemBean>).addAll(list)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 5994, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), RecyclerView.ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        } else {
            val context = parent.getContext()
            // There is a single view type. Each holder wraps a new item view that is built with
            // the event callback, so clicks inside items reach the same listener.
            return CourseSpecialItemViewHolder(CourseSpecialListItemView(context, courseSpecialListEvent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 5995, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }

        if (holder is CourseSpecialItemViewHolder) {
            // Looks up the item by adapter position in the current backing list, which is why the
            // list must be changed only before the RecyclerView is notified.
            holder.courseSpecialItemView?.initData(mListData[position])
        }
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5996, emptyArray<Class<*>>(), Int::class.java)
        return if (result.isSupported) {
            result.result as Int
        } else {
            this.mListData.size
        }
    }


    class CourseSpecialItemViewHolder(itemView: CourseSpecialListItemView) : RecyclerView.ViewHolder(itemView) {
        var courseSpecialItemView: CourseSpecialListItemView? = itemView

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
