package com.netflix.games.progression.achievements.uiInfra.provider

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils

/**
 * Hands the SDK's screens the achievements of the process's platform: the game-features agent's
 * store and server side, for the user agent's current profile as it is when asked.
 */
object AchievementsRepoProvider {
    @JvmStatic
    fun getAchievementsRepo(): AchievementsRepo {
        val platform = NetflixPlatformProvider.getNetflixPlatformProperty()
        val registry = platform?.agentRegistry
        val component = (registry?.findAgent(GameFeaturesAgent.NAME) as? GameFeaturesAgent)?.achievementsComponent
        val userAgent = registry?.findAgent("UserAgent") as? UserAgent
        val network = NetworkMonitor { platform != null && ConnectivityUtils.isNetworkAvailable(platform.platformContext.context) }
        return AchievementsRepoImpl(component, userAgent?.currentProfileGuid, network, userAgent)
    }
}
