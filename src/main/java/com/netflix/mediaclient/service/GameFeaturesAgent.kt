package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.progression.achievements.AchievementsComponent
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.logging.ClAchievementLogger
import com.netflix.games.progression.achievements.remote.RemoteAchievementSource
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.launch

/**
 * The platform's agent for the game's features, found by its name "GameFeaturesAgent". Only the
 * members its callers read: the user agent's auto-handle lookup, and for the achievements part the feature's [snapshot] (none fetched yet) and the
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
     * The agent that suggests a handle to a profile that needs one; the user agent asks for it. No
     * part gives one yet, so a profile keeps no handle until the player picks one.
     */
    fun getAutoHandleAgent(): AutoHandleAgent? = null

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
