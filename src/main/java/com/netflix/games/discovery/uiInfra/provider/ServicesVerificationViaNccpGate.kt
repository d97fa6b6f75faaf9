package com.netflix.games.discovery.uiInfra.provider

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Hands the discovery screens their repository: one per process, on the platform's user agent
 * (waited for when a page is first asked for).
 */
object ServicesVerificationViaNccpGate {
    private val agent: DiscoveryUiAgent by lazy {
        DiscoveryRepoImpl {
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: throw IllegalStateException("No user agent")
        }
    }

    @JvmStatic
    fun getDiscoveryRepo(): DiscoveryRepo = agent.discoveryRepo

    @JvmStatic
    fun getDiscoveryUiAgent(): DiscoveryUiAgent = agent
}
