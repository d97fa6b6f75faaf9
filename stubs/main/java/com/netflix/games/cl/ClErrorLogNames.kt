// Names: the obfuscated names MenuActionHandler calls its error logger by (diff(CompositeMetrics()),
// getMetric, diff) and a status code's value by (StatusCode.diff()), handing on to ClErrorLog,
// DefaultClLogger and StatusCode.
package com.netflix.games.cl

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

class diff(logger: ClLogger) : ClErrorLog(logger) {
    fun getMetric(errorType: ErrorType, message: String, errorCode: String) = logError(errorType, message, errorCode)

    fun diff(errorType: ErrorType, status: Status) = logError(errorType, status)
}

typealias CompositeMetrics = DefaultClLogger

fun StatusCode.diff(): Int = value
