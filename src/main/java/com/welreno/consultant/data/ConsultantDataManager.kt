/*
 * Gives callers the shared in-memory consultant store through ram.
 */
package com.welreno.consultant.data

object ConsultantDataManager {
    val ram:ConsultantRam get() = ConsultantRamImpl.instance
}
