/*
 * Persists the device's push token; readToken may return null, so callers must handle a missing
 * token.
 */
package com.netflix.games.messaging.core

/** Keeps the device's push token between runs. */
interface PushTokenStore {
    fun readToken(): String?

    fun writeToken(notificationToken: String)
}
