/*
 * Holds an asynchronous result's state. invoke() returns whatever value that state carries, or
 * null if there is none, and Success overrides it to return Y rather than Y?.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

sealed class Async<out T>(private val value: T?) {
    open operator fun invoke(): T? = value

    object Uninitialized : Async<Nothing>(null)
    data class Loading<out T>(val value: T? = null) : Async<T>(value)
    data class Success<Y>(val value: Y) : Async<Y>(value) {
        override operator fun invoke(): Y = value
    }
    data class Fail<out T>(val error: Throwable, val value: T? = null) : Async<T>(value)
}
