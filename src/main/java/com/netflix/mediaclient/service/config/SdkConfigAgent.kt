package com.netflix.mediaclient.service.config

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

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

    companion object {
        const val NAME = "SdkConfigAgent"
    }
}
