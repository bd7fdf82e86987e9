package com.welreno.ydlcommon.utils

import java.util.LinkedList

/**
 * A list that keeps only its newest capacity items: adding more drops the oldest.
 */
class FixSizeLinkedList<T>(private val capacity: Int) : LinkedList<T>() {

    override fun add(element: T): Boolean {
        while (size >= capacity) {
            removeFirst()
        }
        return super.add(element)
    }
}
