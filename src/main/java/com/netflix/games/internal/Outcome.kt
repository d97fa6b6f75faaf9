/*
 * Represents a push-setup step's result. Success carries the value with OK status and no
 * exception; failure carries a null value, a NetflixStatus with the given code and message, and an
 * optional causing exception. Both failure builders end in the same private constructor call.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

/**
 * The result of a push-setup step: the [value] on success, else null with an error [status]
 * (its code and message) and the exception that caused it, if any.
 */
class Outcome<out T> private constructor(val value: T?, private val status: Status, val exception: Throwable?) {
    fun status(): Status = status

    companion object {
        fun <T> success(value: T): Outcome<T> = Outcome(value, CommonStatus.OK, null)

        /**
         * The message defaults to null, and no exception is attached.
         */
        fun <T> failure(code: StatusCode, message: String? = null): Outcome<T> = failureWithException(code, message, null)

        fun <T> failureWithException(code: StatusCode, message: String?, exception: Throwable?): Outcome<T> =
            Outcome(null, NetflixStatus(code).apply { setMessage(message) }, exception)
    }
}
