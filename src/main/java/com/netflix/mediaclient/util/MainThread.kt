/*
 * The handler is created on first access and then reused, and work posted to it runs on the main
 * looper.
 */
package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object MainThread {
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
