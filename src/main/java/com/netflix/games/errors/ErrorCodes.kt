package com.netflix.games.errors

import com.netflix.mediaclient.StatusCode

/** Names of the SDK's error codes for logs and CL events. */
object ErrorCodes {
    /** The name of [code] in the SDK's code table ([StatusCode]); null for a code it does not list. */
    @JvmStatic
    fun getErrorString(code: Int): String? = StatusCode.values().firstOrNull { it.value == code }?.name
}
