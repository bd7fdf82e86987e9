/*
 * Holds the shared in-memory consultant store, created lazily by the nested Holder object and
 * reached through instance.
 */
package com.welreno.consultant.data

import com.welreno.router.consultant.Keyworks

class ConsultantRamImpl private constructor(): ConsultantRam {

    companion object {
        val instance:ConsultantRamImpl get() = Holder.instance
    }

    private object Holder{
        val instance:ConsultantRamImpl = ConsultantRamImpl()
    }

    /**
     * Starts empty, and the setter only assigns the given list.
     */
    override var hotSearch: List<Keyworks> = ArrayList()
        set(value) {field = value}
}
