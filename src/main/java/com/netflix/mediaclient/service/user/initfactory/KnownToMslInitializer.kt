/*
 * Reports start-up as finished at once: initialize logs a debug line and calls the callback with
 * OK on the caller's thread, before it returns, with no network or storage work.
 */
package com.netflix.mediaclient.service.user.initfactory

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentHost

/** Starts the user agent when MSL holds credentials for the restored user: it is ready as is. */
class KnownToMslInitializer(private val registry: AgentHost) : UserAgentInitializer {
    override fun initialize(callback: UserAgentInitCallback) {
        Log.d("nf_userAgent_init_factory", "Restored user is known to MSL")
        callback.onInitialized(CommonStatus.OK)
    }
}
