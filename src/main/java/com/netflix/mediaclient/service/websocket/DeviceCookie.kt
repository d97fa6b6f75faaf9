package com.netflix.mediaclient.service.websocket

/** The device's `nfvdid` cookie that the websocket request carries, once the device has one. */
object DeviceCookie {
    @Volatile
    private var value: String? = null

    @JvmStatic
    fun getValue(): String? = value
}
