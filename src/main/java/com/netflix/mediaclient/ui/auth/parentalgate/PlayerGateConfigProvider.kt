/*
 * Reads the player gate config from the SDK config agent of the running platform. If the platform,
 * its agent registry or the agent is missing, it builds a config from an empty list, 0 and null,
 * so callers always get a value.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** The player gate config of the running platform's config agent (no platform: no gate). */
object PlayerGateConfigProvider {
    fun getPlayerGateConfigProvider(): PlayerGateConfig =
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(SdkConfigAgent::class.java)?.getPlayerGateConfig()
            ?: PlayerGateConfig(emptyList(), 0, null)
}
