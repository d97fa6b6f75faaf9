package com.netflix.nfgsdk.internal.progression.achievements.api

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/** Shows newly unlocked achievements to the player over an activity. */
interface AchievementNotificationHost {
    /** Shows [achievements] over the activity of [ref]; returns once they have been shown. */
    suspend fun show(ref: WeakReference<Activity>, achievements: List<Achievement>, block: suspend () -> Unit)

    /** Closes what is showing. */
    fun dismiss()
}
