/*
 * Completes start-up for the case with no stored user in one synchronous step: initialize logs a
 * debug line and reports OK to the callback before it returns.
 */
package com.netflix.mediaclient.service.user.initfactory

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentHost

/** Starts the user agent when no user was signed in: there is nothing to restore. */
class NonMemberInitializer(private val registry: AgentHost) : UserAgentInitializer {
    override fun initialize(callback: UserAgentInitCallback) {
        Log.d("nf_userAgent_init_factory", "No signed-in user to restore")
        callback.onInitialized(CommonStatus.OK)
    }
}
