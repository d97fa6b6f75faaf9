/*
 * Holds one process-wide value. @Volatile makes a cookie set on one thread visible to readers on
 * other threads, and the value stays null until it is set.
 */
package com.netflix.mediaclient.service.websocket

/** The device's `nfvdid` cookie that the websocket request carries, once the device has one. */
object DeviceCookie {
    @Volatile
    private var value: String? = null

    @JvmStatic
    fun getValue(): String? = value

    /** Set by the shared store once it has read the device's id. */
    @JvmStatic
    fun setValue(cookie: String?) {
        value = cookie
    }
}
