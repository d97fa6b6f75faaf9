/*
 * Shows a popup for a list of achievements over a weakly held activity and routes taps and
 * dismissals to the listener. show suspends for the popup's lifetime. It records the activity,
 * opens the popup, marks the achievements shown after a short delay and waits for that. It then
 * optionally runs the caller's block, dismisses the popup and clears both fields. A tap reads
 * activityRef when it fires, so a tap after show or dismiss has cleared it does nothing.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.LocalizedContext
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationHost
import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationListener
import com.netflix.nfgsdk.internal.progression.achievements.notification.popup.AchievementPopup
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AchievementPopupHost(
    private val listener: AchievementNotificationListener
) : AchievementNotificationHost {

    private var activityRef: WeakReference<Activity>? = null
    private var popupWindow: AchievementPopup? = null

    /**
     * The listener hears about the tap before the achievements screen starts; neither happens if
     * the activity has been collected.
     */
    private fun promote(ref: WeakReference<Activity>?, achievements: List<Achievement>) {
        val activity = ref?.get() ?: return
        val achievementIds = achievements.map { it.id }
        listener.onAchievementsTapped(achievements)
        AchievementsActivity.startAchievementsActivity(
            activity,
            achievementIds,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
    }

    private val onTap: (List<Achievement>) -> Unit = {
        promote(activityRef, it)
    }

    private val onDismissed: (List<Achievement>) -> Unit = {
        listener.onAchievementsDismissed(it)
    }

    override suspend fun show(
        ref: WeakReference<Activity>,
        achievements: List<Achievement>,
        block: suspend () -> Unit
    ) {
        if (achievements.isEmpty()) return
        activityRef = ref
        ref.get()?.let { activity ->
            val context = LocalizedContext.wrap(activity)
            val popupWindow = AchievementPopup(context)
            this.popupWindow = popupWindow
            // The scope inherits the caller's job, so cancelling show also cancels the marking;
            // the 300 ms delay and the repo call run on the IO dispatcher.
            val markShownJob = CoroutineScope(coroutineContext + Dispatchers.IO).launch {
                delay(300)
                AchievementsRepoProvider.getAchievementsRepo().markAchievementsShown(achievements.map { it.id })
            }
            popupWindow.show(
                activity,
                achievements,
                onTap,
                onDismissed
            )
            markShownJob.join()
            // block runs only for two or more achievements: a list of 3 triggers it, a single one
            // does not.
            if (achievements.size > 1) {
                block()
            }
        }
        // Outside the let block this refers to the field again, so cleanup runs even when the
        // activity was already gone.
        popupWindow?.dismiss()
        popupWindow = null
        activityRef = null
    }

    override fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
        activityRef = null
    }

    companion object
}
