package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.progression.achievements.AchievementsComponent
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.logging.ClAchievementLogger
import com.netflix.games.progression.achievements.remote.RemoteAchievementSource
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.collector.MetricCollectorProvider
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleStore
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent as PlayerAutoHandleAgent
import kotlinx.coroutines.launch

/**
 * The platform's agent for the game's features, found by its name "GameFeaturesAgent". Only the
 * members its callers read: the auto-handle agent, and for the achievements part the feature's [snapshot] (none fetched yet) and the
 * [achievementsComponent], the achievements database (opened through [AchievementDbManager], encrypted
 * with its stored key) and their server side on the platform's GraphQL client.
 */
class GameFeaturesAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, listOf("NetworkAgent"), clLogger) {
    override val agentName: String = NAME

    val snapshot: FeatureSnapshot? = null

    var achievementsComponent: AchievementsComponent? = null
        private set

    override fun initialize() {
        val store = AchievementDbManager(context)
        val achievementLogger = ClAchievementLogger(logger)
        val source = RemoteAchievementSource(achievementLogger).apply { setClient(graphQlClient) }
        launch {
            achievementsComponent = AchievementsComponent(store.achievementDao(), source, store, achievementLogger)
            onInitComplete(CommonStatus.OK)
        }
    }

    /**
     * The agent that suggests handles to a profile (the user agent asks it for one after a sign-in
     * that sets a handle; the identity screen for suggestions), through the user agent's GraphQL client.
     */
    private val autoHandleAgentInstance by lazy {
        val sessions = object : MetricCollectorProvider {
            override fun collectorId(): String? = NetflixPlatformProvider.gamePlaySessionId
        }
        PlayerAutoHandleAgent(context, { getAgentRegistry().getAgent(UserAgent::class.java) }, AutoHandleStore(context, sessions))
    }

    fun getAutoHandleAgent(): PlayerAutoHandleAgent? = autoHandleAgentInstance

    interface AutoHandleAgent {
        suspend fun suggestHandle(): SuggestedHandle?
    }

    interface SuggestedHandle {
        fun getHandle(): String?
    }

    /** Whether the achievements feature is on for this game. */
    class FeatureSnapshot(val isEnabled: Boolean)

    companion object {
        const val NAME = "GameFeaturesAgent"
    }
}
