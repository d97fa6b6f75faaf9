/*
 * Connects the achievements repository to callers that use callbacks. Each request launches a
 * coroutine in this scope's context, waits for the repository, logs the status and turns the
 * response into a NetflixResult. A response succeeds only when its status is OK and its payload is
 * non-null. An OK status with a null payload becomes error -1, and any other status passes on its
 * own errorCode. Results are sent back through a nested launch on Dispatchers.Main, so callbacks
 * run on the main thread after the repository work finishes.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.AchievementService as AchievementsRepository
import com.netflix.games.progression.achievements.AchievementStatus as ResponseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs on Dispatchers.IO unless another context is passed; repository calls run there, and every
 * callback is handed off to Dispatchers.Main.
 */
internal class AchievementClientImpl(
    private val repository: AchievementsRepository,
    val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : AchievementsApi, CoroutineScope {

    /**
     * The callback gets the list at any size, including an empty list; only a null list under an
     * OK status becomes an error.
     */
    override fun getAchievements(callback: Callback<List<Achievement>>) {
        launch {
            val result = repository.getAchievements()
            val achievements = result.achievements
            logger.debug(
                TAG) {
                "getAchievements(callback=${result.status}, ${achievements?.size})"
            }

            val returnValue = if (result.status == ResponseStatus.OK) {
                result.achievements?.let { achievements ->
                    NetflixResult.withData(achievements)
                } ?: NetflixResult.withError(-1)
            } else {
                NetflixResult.withError(result.status.errorCode)
            }
            // This is a child of the outer coroutine, so the callback is dispatched to Main only
            // after the result has been built in this scope's context.
            launch(Dispatchers.Main) {
                callback.onResult(returnValue)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.debug(TAG) { "showAchievementTray()" }
        // The panel call runs on Dispatchers.Main, while the repository calls in the other methods
        // run in this scope's own context.
        launch(Dispatchers.Main) {
            repository.showAchievementsPanel()
        }
    }

    override fun unlockAchievement(achievementId: String, callback: Callback<Achievement>) {
        launch {
            val result = repository.unlockAchievement(achievementId)
            logger.debug(
                TAG) {
                "unlockAchievement(unlockAchievementNow=${result.status}, callback=${result.achievement}"
            }

            val returnValue = if (result.status == ResponseStatus.OK) {
                result.achievement?.let { achievement ->
                    NetflixResult.withData(achievement)
                } ?: NetflixResult.withError(-1)
            } else {
                NetflixResult.withError(result.status.errorCode)
            }

            launch(Dispatchers.Main) {
                callback.onResult(returnValue)
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievementClientImpl"
    }
}
