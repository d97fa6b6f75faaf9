package com.netflix.mediaclient.service.config

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * The SDK's configuration agent. It needs no other agent; until the network part joins, its
 * config is the one stored in preferences.
 */
class SdkConfigAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, emptyList(), clLogger) {
    override val agentName: String = NAME

    override fun initialize() {
        onInitComplete(CommonStatus.OK)
    }

    /** The game trial status comes with the platform game's config; until that is fetched it is unknown. */
    fun getGameTrialStatus(): NGP_GameTrialStatus = NGP_GameTrialStatus.UNKNOWN__

    companion object {
        const val NAME = "SdkConfigAgent"
    }
}
