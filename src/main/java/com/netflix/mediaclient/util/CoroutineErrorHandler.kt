/*
 * Provides one shared coroutine exception handler that writes any uncaught coroutine exception to
 * the error log and does nothing else with it.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Its key is CoroutineExceptionHandler, so adding it to a coroutine context makes it the handler
 * that uncaught failures reach.
 */
private val exceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Log.e(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
        }
    }

/**
 * Every call returns the same instance.
 */
fun coroutineErrorHandler(): CoroutineExceptionHandler = exceptionHandler
