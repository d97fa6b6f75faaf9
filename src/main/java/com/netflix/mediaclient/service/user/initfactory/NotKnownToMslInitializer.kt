/*
 * Completes start-up synchronously even though MSL lacks credentials for the restored profile. It
 * logs a warning naming the profile id, which may be null, and still reports OK, so start-up does
 * not fail on this path.
 */
package com.netflix.mediaclient.service.user.initfactory

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentHost

/**
 * Starts the user agent when MSL holds no credentials for the restored profile: the stored state
 * is kept, and the next access check finds out whether the user must sign in again.
 */
class NotKnownToMslInitializer(private val registry: AgentHost, private val profileId: String?) : UserAgentInitializer {
    override fun initialize(callback: UserAgentInitCallback) {
        Log.w("nf_userAgent_init_factory", "Restored profile %s is not known to MSL", profileId)
        callback.onInitialized(CommonStatus.OK)
    }
}
