package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Makes the handler the SDK's screens launch their work with: an uncaught exception is logged, not
 * passed on to the thread. (CoroutineErrorHandler.kt's shared handler stays out with the menu's
 * view model, whose log tag it uses.)
 */
object CoroutineErrorHandler {
    fun create(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("nf_coroutine", exception, "CoroutineExceptionHandler caught exception $exception")
    }
}
