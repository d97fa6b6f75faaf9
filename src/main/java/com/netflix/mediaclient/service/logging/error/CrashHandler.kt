/*
 * Records an uncaught crash as a GameTermination event serialized to JSON through the shared Gson
 * instance. It then passes the crash on unchanged to the handler that was there before. Saving and
 * passing on happen in that order on the crashing thread.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.util.GsonProvider

/**
 * What the SDK's uncaught-exception handler does with a crash: it saves it as the game's
 * termination report ([CrashReporter.saveCrashReport]; the next game session reports it), then
 * hands the crash on to the handler that was there before.
 */
class CrashHandler(private val context: Context) {
    fun handleUncaughtException(
        thread: Thread,
        throwable: Throwable,
        previous: Thread.UncaughtExceptionHandler?,
    ) {
        // Any failure while building or saving the report is logged and swallowed, so the previous
        // handler is still reached.
        try {
            // The report carries the crash time, the exception's message and class name, its full
            // stack trace, and the current play session id and SDK type.
            val termination = GameTermination(
                CrashReporter.getTimestamp(),
                TerminationType.crash,
                throwable.message,
                null,
                ErrorDetails(throwable.javaClass.name, null, true, Log.getStackTraceString(throwable), null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
            CrashReporter.saveCrashReport(context, GsonProvider.getGson().toJson(termination))
        } catch (e: Exception) {
            Log.e(TAG, e, "Could not save the crash report")
        }
        // Called last, so the report is saved before the previous handler runs, and that handler
        // may end the process. With no previous handler, nothing more happens here.
        previous?.uncaughtException(thread, throwable)
    }

    private companion object {
        const val TAG = "nf_log_ex"
    }
}
