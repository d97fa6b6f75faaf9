/*
 * Turns the user agent's ready-listener callback into a suspending call, so coroutine code can
 * wait for the agent's start and get a status back.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The user agent's start, awaited by the game's API calls that need a settled sign-in state. */
object UserAgentStatus {
    /** Suspends until [userAgent] has started: OK when it is ready, AGENT_INIT_FAILED when its init failed. */
    suspend fun await(userAgent: UserAgent): Status = suspendCancellableCoroutine { continuation ->
        userAgent.addReadyListener(object : AgentReadyListener<Agent> {
            // The ready agent itself is ignored. Only success matters to callers.
            override fun onReady(agent: Agent) {
                continuation.resume(CommonStatus.OK)
            }

            override fun onFailed() {
                // A failed init resumes the caller instead of throwing, so callers branch on the
                // returned status.
                continuation.resume(CommonStatus.AGENT_INIT_FAILED)
            }
        })
    }
}
