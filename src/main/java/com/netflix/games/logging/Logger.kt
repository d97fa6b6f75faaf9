/*
 * Declares the debug logger's four levels; each takes a leading string and a lambda that builds
 * the message only when it is called.
 */
package com.netflix.games.logging

/**
 * The SDK's debug logger handed to the API clients; messages are built lazily. [NoOpLogger]
 * implements it.
 */
interface Logger {
    /**
     * The logging helpers pass their tag as the first argument of every method, whatever the
     * parameter is named.
     */
    fun error(errorMessage: String, callback: () -> String)

    fun info(message: String, metadata: () -> String)

    fun warn(t: String, e: () -> String)

    fun debug(tag: String, message: () -> String)
}
