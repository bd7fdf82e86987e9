/*
 * Holds one feedback record's detail as eight mutable non-null strings: its id, content, image,
 * creation and finish times, and the processing title, result and operator. Each property's setter
 * first offers the assignment to the Robust hot-patch proxy through the shared changeQuickRedirect
 * hook. It stores the value only when no patch handles the call.
 */
package com.jalvitra.welreno.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The primary constructor's parameters seed the backing fields directly, so the patch check in the
 * setters runs only for assignments made after construction.
 */
class FeedBackDetailBean(
        id:String,
        content:String,
        image:String,
        createTime:String,
        finishTime:String,
        processTitle:String,
        processResult:String,
        operator:String
) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var id: String = id
        set(value) {
            // When the proxy reports isSupported, a patch has handled the call and the old value
            // is kept. The other seven setters follow the same pattern.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 157, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var content: String = content
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 158, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var image: String = image
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 159, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var createTime: String = createTime
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 160, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var finishTime: String = finishTime
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 161, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var processTitle: String = processTitle
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 162, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var processResult: String = processResult
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 163, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
    var operator: String = operator
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 164, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
            field = value
        }
}
