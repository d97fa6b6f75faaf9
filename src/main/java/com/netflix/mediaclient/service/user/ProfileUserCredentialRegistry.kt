/*
 * Pins the registry's user id to one profile.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentHost

/** The credential registry of one profile that MSL knows, whichever profile is current. */
class ProfileUserCredentialRegistry(context: Context, agentProvider: AgentHost, private val profileId: String?) :
    MSLUserCredentialRegistry(context, agentProvider) {
    /**
     * Ignores the stored preference; setUserId and reset are not overridden, so they still write
     * and remove it.
     */
    override fun getUserId(): String? = profileId
}
