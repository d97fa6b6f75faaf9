/*
 * Implementers supply only sdkInfo and sessionId; logError's default logs with sessionId as the
 * tag.
 */
package com.netflix.games.sdk

import com.netflix.mediaclient.Log

/** A service of the SDK: what SDK it belongs to, and the tag its log lines carry ([sessionId]). */
interface SdkComponent {
    val sdkInfo: SdkInfo
    val sessionId: String

    fun logError(message: String) {
        Log.e(sessionId, message)
    }
}
