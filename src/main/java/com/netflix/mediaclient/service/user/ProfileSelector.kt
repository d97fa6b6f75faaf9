/*
 * Hides the switch workflow behind select. The private constructor makes create the only entry,
 * and create always builds the online workflow.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent

/** Makes a profile the current one through the profile switch workflow. */
class ProfileSelector private constructor(private val workflow: ProfileSwitchWorkflow) {
    /** Switches to the profile [guid]; [pin] unlocks a PIN-locked profile. */
    suspend fun select(guid: String?, pin: String?): UserAgent.SelectProfileResult = workflow.switchProfile(guid, pin)

    companion object {
        // Each call builds a new selector with its own workflow from the three agents.
        fun create(userAgent: UserAgentImpl, mslAgent: MslAgent, loggingAgent: LoggingAgent): ProfileSelector =
            ProfileSelector(ProfileSwitchOnlineWorkflow(userAgent, mslAgent, loggingAgent))
    }
}
