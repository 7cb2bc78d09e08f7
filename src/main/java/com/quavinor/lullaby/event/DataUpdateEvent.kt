/*
 * Mutable message event: id, two ints (defaults 0, 2), optional payload.
 */
package com.quavinor.lullaby.event

class DataUpdateEvent(
    var msgId: Int,
    var arg1: Int = 0,
    var arg2: Int = 2,
    var obj: Any? = null
) {

}
