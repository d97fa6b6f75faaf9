/*
 * Names the debug logger for the sharing API and lets a loggable type write debug lines tagged
 * with its name.
 */
package com.netflix.games.logging

/** The SDK's debug logger under the name the sharing API uses for it. */
typealias GamesLogger = Logger

/** A client or service that logs its calls under [name] through [metric] (the debug logger). */
interface MetricLoggable {
    val metric: GamesLogger
    val name: String

    /**
     * The message is already built, so the lambda only returns it.
     */
    fun logDebug(message: String) = metric.debug(name) { message }
}
