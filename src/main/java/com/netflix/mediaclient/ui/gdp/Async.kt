package com.netflix.mediaclient.ui.gdp

/**
 * A generic class that holds a value with its loading status.
 * @param T the type of value.
 */
sealed class Async<out T>(private val content: T?) {

    object Uninitialized : Async<Nothing>(null)

    data class Loading<T>(val value: T? = null) : Async<T>(value)

    data class Fail<T>(val error: Throwable, val value: T? = null) : Async<T>(value)

    data class Success<T>(val value: T?) : Async<T>(value) {
        override operator fun invoke(): T? = value
    }

    /**
     * Returns the carried value in every state. Uninitialized always returns null.
     */
    open operator fun invoke(): T? = content
}
