/*
 * A single-method interface, so a lambda can act as the reporter. The error may be null when only
 * a code is known.
 */
package com.netflix.mediaclient.service.deviceauth.support

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.report.ErrorSource

/** Where the device and MSL agents report their failures. */
fun interface ErrorReporter {
    fun report(source: ErrorSource, code: StatusCode, error: Throwable?)
}
