/*
 * Wires the social API in a fixed order. A lazy config lookup feeds the shared host, the social
 * screens' repository is registered on that host, and real-time subscriptions are set up only when
 * the platform has that agent. The service and API are then built last on the same host. The
 * feature flags and game id are read through the lookup on each use, so a config agent that
 * appears later is picked up.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.network.ConnectionStatus
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.agent.fetchCurrentPlatformGame
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandlerImpl
import com.netflix.games.social.ui.subscription.SocialSubscriptionHandlerImpl
import com.netflix.mediaclient.util.ConnectivityUtils

/**
 * The game's social API for the started [platform] and its [userAgent]: the service on the social
 * host, whose feature flags come from the platform's SDK config agent (all off without one). With
 * the platform's real-time agent, the current player's social topics are subscribed (again after a
 * profile change) and their events applied to the social database, which tells the game's handlers.
 * The social screens get their repository on the same host.
 */
fun createSocialApi(context: Context, platform: NetflixPlatform, userAgent: UserAgent): SocialApi {
    // A lambda, so the agent is looked up again each time the flags or game id are needed.
    val config = { platform.agentRegistry.getAgent(SdkConfigAgent::class.java) }
    // The game id is null when there is no config agent or no current platform game.
    val host = CompositeMetricsCollector(context, userAgent, { config()?.fetchCurrentPlatformGame()?.gameId }) {
        config()?.getSocialFeatureFlags() ?: SocialFeatureFlags()
    }
    // Registered before any subscription, so the screens and the API share one host and database.
    SocialRepoProvider.setSocialRepo(SocialRepoImpl(context, userAgent, host, platform))
    // Checks connectivity on every call, not once.
    val online = ConnectionStatus { ConnectivityUtils.isNetworkAvailable(context) }
    // Without the real-time agent there is no subscription and no profile listener.
    if (platform.agentRegistry.findAgent(NrtsAgent.NAME) != null) {
        // The event handler writes into the host's database, so the game's handlers registered on
        // the host hear about applied events.
        val events = SocialNrtsEventHandlerImpl(context).apply { initialize(userAgent, host.dbService(), host) }
        val subscriptions = SocialSubscriptionHandlerImpl(userAgent, events)
        // The first subscription happens here, before the API is returned.
        subscriptions.subscribe("createSocialApi")
        // The listener stays on the user agent with no removal. Only a successful profile change
        // subscribes again, and a failed one leaves the current subscription as it was.
        userAgent.addListener(object : UserStatusListener {
            override fun onProfileChange(success: Boolean) {
                if (success) subscriptions.subscribe("onProfileChange")
            }
        })
    }
    // The service gets the same host and the online check built above.
    return SocialApiImpl.create(SocialServiceImpl.create(context, userAgent, host, online))
}
