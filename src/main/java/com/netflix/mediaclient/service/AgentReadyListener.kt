/*
 * Callers take it as AgentReadyListener<in T>, so a listener written for a wider agent type also
 * fits.
 */
package com.netflix.mediaclient.service

/** Told once when an agent's init has finished: [onReady] on success, [onFailed] otherwise. */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
