/*
 * Gives API clients debug tracing and logging of failed results under their tag.
 */
package com.netflix.games.logging

import com.netflix.games.NetflixResult

/** An API client that logs its calls, and the errors of their results, to [logger] under [tag]. */
interface Loggable {
    val logger: Logger
    val tag: String

    fun trace(message: String) {
        logger.debug(tag) { message }
    }

    fun <T> logResult(result: NetflixResult<T>): NetflixResult<T> {
        // An error with code 5 and message "timeout" logs "error 5: timeout"; either way the
        // result is returned unchanged, so the call can wrap a return expression.
        result.error?.let { error -> logger.error(tag) { "error ${error.code}: ${error.message}" } }
        return result
    }
}
