/*
 * Ends the app by killing its own process.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.os.Process

object AppKiller {
    /** Ends the app's process. */
    @JvmStatic
    fun killApp(application: Application) {
        // Kills the calling process by its own pid, so no code after this call runs.
        Process.killProcess(Process.myPid())
    }
}
