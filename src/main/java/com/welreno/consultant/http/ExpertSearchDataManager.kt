/*
 * Gives callers the shared expert search HTTP client through http.
 */
package com.welreno.consultant.http

object ExpertSearchDataManager {

    val http: IExpertSearchHttp get() = ExpertSearchHttpImpl.instance
}
