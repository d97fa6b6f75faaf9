/*
 * An agent lists the names of the agents it waits for in dependencies. NetflixPlatform calls
 * onDependencyInitialized as each of them becomes ready and starts the agent when that call
 * returns true. Ready listeners learn the outcome, and createMetrics defaults to true, so an agent
 * only stops the start by overriding it.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A service of the platform. It is initialized once its dependencies (agent names) are ready.
 */
interface Agent {
    val agentName: String
    val dependencies: List<String>
    val platformContext: PlatformClientContext
    val isInitCalled: Boolean
    val isReady: Boolean

    /** Reports that [dependency] is ready; true when it was the last one this agent waited for. */
    fun onDependencyInitialized(dependency: String): Boolean

    fun addReadyListener(listener: AgentReadyListener<in Agent>)

    /** The name some callers use for [addReadyListener]. */
    fun registerListener(listener: AgentReadyListener<Agent>) = addReadyListener(listener)

    /** Checked for every agent before any is initialized; false stops the platform's start. */
    fun createMetrics(): Boolean = true
}
