/*
 * Pairs a suspended caller with the activity it starts. The continuation is stored under a session
 * key, and the finishing activity's setResult under that key removes and resumes it. All map
 * access holds the map's lock.
 */
package com.netflix.mediaclient.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Lets a caller suspend until the activity started under a session key finishes. */
object NetflixActivityResultHolder {
    private val waiting = HashMap<String, CancellableContinuation<NetflixActivityResult>>()

    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey: String,
        start: (String) -> Unit
    ): NetflixActivityResult = suspendCancellableCoroutine { cont ->
        synchronized(waiting) { waiting[netflixActivitySessionKey] = cont }
        cont.invokeOnCancellation { synchronized(waiting) { waiting.remove(netflixActivitySessionKey) } }
        // Registered before start runs, so a result that arrives straight away still finds its
        // waiter.
        start(netflixActivitySessionKey)
    }

    /** Resumes the waiter of [netflixActivitySessionKey]; a key nobody waits on is ignored. */
    fun setResult(netflixActivitySessionKey: String, result: NetflixActivityResult) {
        val cont = synchronized(waiting) { waiting.remove(netflixActivitySessionKey) } ?: return
        if (cont.isActive) cont.resume(result)
    }
}
