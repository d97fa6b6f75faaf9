/*
 * The install call has an empty body, so calling it has no effect whenever it is called.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context

/**
 * The debug control of the network's speed. This build has no throttle to install.
 */
object NetworkSpeedControl {
    @JvmStatic
    fun install(context: Context) {
    }
}
