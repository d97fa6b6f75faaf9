/*
 * Wraps a request's answer either as a value with OK status or as a null value with a
 * NetflixStatus that holds the failure's code and message; the private constructor means only
 * success and failure can build one.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

/** A request's answer: its [value] when it succeeded, and its status. */
class ApiResult<T> private constructor(val value: T?, private val status: Status) {
    fun status(): Status = status

    override fun toString(): String = "ApiResult(value=$value, status=$status)"

    companion object {
        /**
         * When T is nullable, a success can carry a null value, so test the status rather than the
         * value.
         */
        fun <T> success(value: T): ApiResult<T> = ApiResult(value, CommonStatus.OK)

        /**
         * The message may be null, and the value is always null on failure.
         */
        fun <T> failure(code: StatusCode, message: String?): ApiResult<T> =
            ApiResult(null, NetflixStatus(code).apply { setMessage(message) })
    }
}
