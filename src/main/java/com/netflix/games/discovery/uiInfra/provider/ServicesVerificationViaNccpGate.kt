/*
 * Looks up the discovery UI agent by name in the platform's agent registry for the discovery
 * screens, and throws rather than returning null.
 */
package com.netflix.games.discovery.uiInfra.provider

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Hands the discovery screens the platform's discovery UI agent and its repository. */
object ServicesVerificationViaNccpGate {
    /**
     * Throws IllegalStateException ("No discovery UI agent") when the platform, its registry or
     * the named agent is missing, or when the agent is not a DiscoveryUiAgent.
     */
    @JvmStatic
    fun getDiscoveryUiAgent(): DiscoveryUiAgent =
        checkNotNull(NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.getAgentByName(DiscoveryUiAgent.NAME) as? DiscoveryUiAgent) {
            "No discovery UI agent"
        }

    /**
     * Looks the agent up again on every call.
     */
    @JvmStatic
    fun getDiscoveryRepo(): DiscoveryRepo = getDiscoveryUiAgent().discoveryRepo
}
