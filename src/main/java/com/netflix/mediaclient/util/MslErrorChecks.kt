package com.netflix.mediaclient.util

import com.netflix.msl.MslError

/** How the MSL agent treats an MSL error: keep its status, fall back, or handle it later (a challenge). */
object MslErrorChecks {
    /** A transient failure: the agent keeps its current status. */
    @JvmStatic
    fun requiresCurrentStatus(error: MslError?): Boolean = error != null && error.isTransient

    /** A lasting failure that is no challenge: the agent falls back to the error's status. */
    @JvmStatic
    fun requiresFallbackStatus(error: MslError?): Boolean = error != null && !error.isTransient && !error.isChallenge

    /** A challenge the peer raised: handled after the step. */
    @JvmStatic
    fun requiresDeferredHandling(error: MslError?): Boolean = error != null && error.isChallenge
}
