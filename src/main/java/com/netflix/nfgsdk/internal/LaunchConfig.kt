/*
 * Answers two launch questions from FeatureFlags, which reaches the SdkConfigAgent in the
 * platform's agent registry.
 */
package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.FeatureFlags

/**
 * What the game opens into once access is granted: the Discovery home or the Discovery profile
 * gate, as the SDK config's [FeatureFlags] turn them on.
 */
class LaunchConfig(platform: NetflixPlatform) {
    /**
     * The agent lookup is passed as a lambda, so when it runs is up to FeatureFlags.
     */
    private val flags = FeatureFlags { platform.agentRegistry.getAgent(SdkConfigAgent::class.java) }

    fun isDiscoveryHome(): Boolean = flags.isDiscoveryHomeFlowEnabled()

    fun isDiscoveryProfileGate(): Boolean = flags.isDiscoveryProfileGateFlowEnabled()
}
