package com.netflix.games.social

import android.content.Context
import com.netflix.games.network.ConnectionStatus
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils

/**
 * The game's social API for the started [platform] and its [userAgent]: the service on the social
 * host, whose feature flags come from the platform's SDK config agent (all off without one).
 */
fun createSocialApi(context: Context, platform: NetflixPlatform, userAgent: UserAgent): SocialApi {
    val host = CompositeMetricsCollector(context, userAgent) {
        platform.agentRegistry.getAgent(SdkConfigAgent::class.java)?.getSocialFeatureFlags() ?: SocialFeatureFlags()
    }
    val online = ConnectionStatus { ConnectivityUtils.isNetworkAvailable(context) }
    return SocialApiImpl.create(CompositeMetricsCollectorBuilder.create(context, userAgent, host, online))
}
