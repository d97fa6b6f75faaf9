/*
 * Gives a service logging helpers that tag every line with serviceName. Two of them pass a value
 * through and log only when an Outcome is a Failure or a NetflixResult holds an error.
 */
package com.netflix.games.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

/** The debug logger a service logs to. */
typealias ServiceMetrics = Logger

/** A service that logs its calls, and its failed outcomes and results, to [metrics] under [serviceName]. */
interface ServiceLogger {
    val metrics: ServiceMetrics
    val serviceName: String

    fun <A, X> logIfFailure(valid: Outcome<A, X>, function: (X) -> String): Outcome<A, X> {
        // function runs only for a Failure, and only inside the logger's lambda, where it receives
        // the failure's value; a success is returned with nothing logged.
        if (valid is Outcome.Failure) metrics.error(serviceName) { function(valid.value) }
        return valid
    }

    fun logDebug(s: String) = metrics.debug(serviceName) { s }

    fun logWarning(s: String) = metrics.warn(serviceName) { s }

    fun <T> logIfError(result: NetflixResult<T>, function: (Error) -> String): NetflixResult<T> {
        // The same pass-through as logIfFailure, except that the message is built from the
        // result's Error.
        result.error?.let { error -> metrics.error(serviceName) { function(error) } }
        return result
    }

    fun logError(s: String) = metrics.error(serviceName) { s }
}
