/*
 * Argument-free callback signalling that a filter selection was confirmed.
 */
package com.welreno.consultant.listener

interface OnFilterConfirmListener {
    fun onFilterConfirmed()
}
