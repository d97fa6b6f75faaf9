/*
 * Forwards to Log.isDebugEnabled on each call, with nothing cached here.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

/** Whether debug logging is on (the SDK's log is enabled). */
object LogUtils {
    @JvmStatic
    fun isDebugEnabled(): Boolean = Log.isDebugEnabled()
}
