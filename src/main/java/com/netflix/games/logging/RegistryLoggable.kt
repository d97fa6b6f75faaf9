/*
 * Lets an API write debug lines and the errors of failed results to registry under name, returning
 * each result unchanged.
 */
package com.netflix.games.logging

import com.netflix.games.NetflixResult

/**
 * A [Loggable] that names its logger [registry] and its tag [name] (the game's social API). Calls are
 * logged at debug level, failed results at error level.
 */
interface RegistryLoggable {
    val registry: Logger
    val name: String

    fun log(message: String) {
        registry.debug(name) { message }
    }

    fun <T> logResult(result: NetflixResult<T>): NetflixResult<T> {
        // The "error <code>: <message>" text is built only inside the lambda, so nothing is
        // formatted unless the logger calls it.
        result.error?.let { error -> registry.error(name) { "error ${error.code}: ${error.message}" } }
        return result
    }
}
