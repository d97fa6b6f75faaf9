/*
 * Starts, on construction, a main-thread coroutine that waits for the platform, then follows the
 * repository's stream of unseen unlocks and passes batches to the popup host. The host reports
 * taps and dismissals back through the listener methods, which only log them with the session id.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationListener
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementPopupHost
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Once the platform is ready, shows the current profile's unlocked achievements that the player
 * has not seen, as they come into the store, in the unlock popup ([AchievementPopupHost]) over the
 * activity in front ([activityTracker]); the popup marks them as seen, which sends their read
 * receipts. While no activity is in front they wait for the next change.
 */
class AchievementNotificationsImpl(
    private val activityTracker: ForegroundMonitor,
    private val gamePlaySessionId: String?,
    context: Context,
) : AchievementNotifications, AchievementNotificationListener {
    private val host = AchievementPopupHost(this)
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and Dispatchers.Main
     * keeps the collection and the popups on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        scope.launch {
            // With no platform property the wait is skipped, and collection begins at once.
            NetflixPlatformProvider.getNetflixPlatformProperty()?.awaitReady()
            AchievementsRepoProvider.getAchievementsRepo().observeUnseenUnlocks().collect { unseen ->
                val activity = activityTracker.currentActivity
                // The activity is read at each emission. An empty batch, or one that arrives with
                // no activity in front, is not shown.
                if (unseen.isNotEmpty() && activity != null) {
                    // A weak reference keeps the popup from holding the activity alive; the
                    // completion callback does nothing.
                    host.show(WeakReference(activity), unseen) {}
                }
            }
        }
    }

    override fun onAchievementsTapped(achievements: List<Achievement>) {
        Log.d(TAG, "session $gamePlaySessionId: tapped ${achievements.map { it.id }}")
    }

    override fun onAchievementsDismissed(achievements: List<Achievement>) {
        Log.d(TAG, "session $gamePlaySessionId: shown ${achievements.map { it.id }}")
    }

    companion object {
        private const val TAG = "nf_achievementNotifications"
    }
}
