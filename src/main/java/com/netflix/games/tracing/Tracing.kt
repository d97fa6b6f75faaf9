/*
 * Gives implementers a trace method that debug-logs to their tracer under their own tag.
 */
package com.netflix.games.tracing

import com.netflix.games.logging.Logger

/** The SDK's debug logger, as the notification classes call it. */
typealias Tracer = Logger

/** A class that traces its calls to [tracer] under [tag]. */
interface Tracing {
    val tracer: Tracer
    val tag: String

    fun trace(message: String) {
        tracer.debug(tag) { message }
    }
}
