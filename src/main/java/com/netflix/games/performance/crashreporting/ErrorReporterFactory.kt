package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.Log

/**
 * Hands out the error reporter. Until the crash reporting part joins, breadcrumbs and handled
 * exceptions go to the log.
 */
object ErrorReporterFactory {
    private val logReporter = object : ErrorReporter {
        override fun leaveBreadcrumb(breadcrumb: String) {
            Log.d(TAG, breadcrumb)
        }

        override fun logHandledException(throwable: Throwable) {
            Log.e(TAG, throwable, "handled exception")
        }
    }

    private const val TAG = "nf_ErrorReporter"

    @JvmStatic
    fun getErrorReporter(): ErrorReporter = logReporter
}
