/*
 * Unit-tests how AchievementClientImpl turns AchievementService results into the game's
 * NetflixResult. It uses a fixed Service that returns canned unlock and list results, and a Logger
 * that discards everything. The client runs on Dispatchers.Unconfined, so its work starts on the
 * calling thread and one idle of the main looper is enough for the callback to run.
 */
package com.netflix.games.progression.achievements

import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementClientImplTest {

    /**
     * Returns the given results whatever achievement id is asked for.
     */
    private class Service(
        val unlock: UnlockAchievementResult,
        val list: AchievementsResult
    ) : AchievementService {
        override suspend fun showAchievementsPanel() {}
        override suspend fun unlockAchievement(achievementId: String) = unlock
        override suspend fun getAchievements() = list
    }

    private val quiet = object : Logger {
        override fun error(errorMessage: String, callback: () -> String) {}
        override fun info(message: String, metadata: () -> String) {}
        override fun warn(t: String, e: () -> String) {}
        override fun debug(tag: String, message: () -> String) {}
    }

    private fun <T> answer(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var got: NetflixResult<T>? = null
        call { got = it }
        // Runs every queued main-looper task once; without a callback by then, got!! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return got!!
    }

    // The status of the service reaches the game: OK gives the data, OK without data is -1,
    // any other status passes its own error code.
    @Test
    fun serviceStatusBecomesTheGamesResult() {
        val unlocked = Achievement("first_win", true)
        val ok = AchievementClientImpl(
            Service(UnlockAchievementResult.Success(unlocked, null, "t"), AchievementsResult.Failure(AchievementStatus.OK, null)),
            quiet, Dispatchers.Unconfined
        )
        assertEquals(unlocked, answer<Achievement> { cb -> ok.unlockAchievement("first_win") { cb(it) } }.data)
        assertEquals(-1, answer<List<Achievement>> { cb -> ok.getAchievements { cb(it) } }.error?.code)

        val offline = AchievementClientImpl(
            Service(
                UnlockAchievementResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, null, null),
                AchievementsResult.Failure(AchievementStatus.ERROR_NETWORK, null)
            ),
            quiet, Dispatchers.Unconfined
        )
        // The unlock fails with a profile status, so the result has no data and that status's
        // error code.
        val failed = answer<Achievement> { cb -> offline.unlockAchievement("first_win") { cb(it) } }
        assertNull(failed.data)
        assertEquals(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED.errorCode, failed.error?.code)
        // The list failure passes its own network error code through unchanged.
        assertEquals(AchievementStatus.ERROR_NETWORK.errorCode,
            answer<List<Achievement>> { cb -> offline.getAchievements { cb(it) } }.error?.code)
    }
}
