package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler for the singleton social webview.
 * Logs coroutine exceptions for debugging.
 */
class SingletonWebViewExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Log the unhandled coroutine exception in logcat for debugging.
     *
     * @param context CoroutineContext exception occurred
     * @param exception Throwable exception thrown
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // The exception is only logged at debug level and goes no further. The failed coroutine
        // ends quietly, and the supervisor scope keeps running.
        Log.d(SingletonWebView.logTag, "singleton social webview: $exception")
    }
}
