/*
 * Implements Logger by discarding every call: each method body is empty and never invokes its
 * lambda, so no message text is built.
 */
package com.netflix.games

import com.netflix.games.logging.Logger

internal class NoOpLogger: Logger {
    override fun error(errorMessage: String, callback: () -> String) {
    }

    override fun info(message: String, metadata: () -> String) {
    }

    override fun warn(t: String, e: () -> String) {
    }

    override fun debug(tag: String, message: () -> String) {
    }

    companion object
}
