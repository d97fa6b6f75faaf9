/*
 * Registers the discovery UI agent with the platform, naming the user agent as its dependency, and
 * passes both its repository and its welcome fetcher through to one DiscoveryRepoImpl.
 * Initialization reports success at once, and the user agent is looked up on each query.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.cl.ClLogger
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's discovery UI agent (registered under [DiscoveryUiAgent.NAME], after the user
 * agent): the discovery pages and the welcome billboard through the user agent's GraphQL client.
 */
class DiscoveryUiAgentImpl(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, listOf("UserAgent"), clLogger), DiscoveryUiAgent {
    override val agentName: String = DiscoveryUiAgent.NAME

    /**
     * This lambda runs on each query and waits for the user agent; a null answer throws
     * IllegalStateException out of that query.
     */
    private val repo = DiscoveryRepoImpl {
        NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: throw IllegalStateException("No user agent")
    }

    override val discoveryRepo: DiscoveryRepo get() = repo
    /**
     * Reads the repo's fetcher on each access, but the repo holds a single instance, so callers
     * always get the same one.
     */
    override val welcomePageFetcher: DiscoveryUiAgent.WelcomePageFetcher get() = repo.welcomePageFetcher

    override fun initialize() {
        // There is nothing to set up, so OK is reported at once; queries do their own waiting for
        // the user agent.
        onInitComplete(CommonStatus.OK)
    }
}
