/*
 * The base for a subject that holds observers; subclasses register them and push state.
 */
package com.welreno.ydlcommon.notification

import java.util.ArrayList

abstract class PlayerStateObervable {
    var mObservers = ArrayList<PlayerStateObserver>()
    abstract fun updateObervers(state: Int?)
    abstract fun registerObervers(observer: PlayerStateObserver)
}
