/*
 * Holds one request's result and its message behind accessor functions.
 */
package com.netflix.games

/** The result of one backend request, with the request's trace id (or a message). */
class RequestResult<T>(private val result: NetflixResult<T>, private val message: String?) {
    fun result(): NetflixResult<T> = result

    fun message(): String? = message
}
