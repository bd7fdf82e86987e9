/*
 * Wraps a search parameter string, and as a data class its equality compares param.
 */
package com.welreno.consultant.http

data class ExpertSearchParam(val param:String)
