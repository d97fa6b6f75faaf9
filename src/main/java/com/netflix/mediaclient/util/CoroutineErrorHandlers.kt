/*
 * create forwards to coroutineErrorHandler(), and the handler acts only when it is installed in a
 * root coroutine's context.
 */
package com.netflix.mediaclient.util

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The name the SDK's screens launch their work with (`CoroutineErrorHandler.create()`): hands on to
 * the shared handler of CoroutineErrorHandler.kt, which logs an uncaught exception instead of passing
 * it on to the thread.
 */
object CoroutineErrorHandler {
    fun create(): CoroutineExceptionHandler = coroutineErrorHandler()
}
