/*
 * As a fun interface it can be given as a lambda. NetflixPlatform implements it to move its start
 * forward.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** Told when an agent's init has finished, with its status. */
fun interface AgentCallback {
    fun onAgentInitialized(agent: Agent, status: Status)
}
