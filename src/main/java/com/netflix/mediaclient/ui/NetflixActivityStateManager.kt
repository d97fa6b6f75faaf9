/*
 * NetflixActivity's onStart and onStop feed the visible count and the last stopped SDK activity,
 * and onAnyActivityStart clears that name when a non-SDK activity starts. The count is read and
 * changed under the object's lock, while the name is volatile and read without it.
 */
package com.netflix.mediaclient.ui

import android.app.Activity

/** Which SDK activity the user left last, and how many are visible now. */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        Unknown, AchievementsActivity, BlockedPlayersActivity, FindFriendsActivity, FriendsListActivity,
        GamesDetailPageActivity, IdentityActivity, LoginWebViewActivity, OnlineVisibilityActivity,
        SdkModerationActivity, SignUpInfoActivity, SocialWebViewActivity, SdkAuthActivity, SdkErrorActivity,
        ProfilesGateActivity, WelcomeGuestActivity, AccountTransferActivity, MenuActivity, SignUpCopyUrlActivity
    }

    @Volatile
    var lastStoppedNetflixActivity: NetflixActivityName? = null
        private set
    /**
     * Starts minus stops, so an activity counts once between its onStart and its onStop.
     */
    private var visibleCount = 0

    @Synchronized
    fun getNetflixActivityVisibilityCount(): Int = visibleCount

    /** A start of an activity outside the SDK (the game) means no SDK activity was left last. */
    fun onAnyActivityStart(activity: Activity) {
        if (activity !is NetflixActivity) {
            lastStoppedNetflixActivity = null
        }
    }

    @Synchronized
    internal fun onNetflixActivityStart() {
        visibleCount++
    }

    @Synchronized
    internal fun onNetflixActivityStop(name: NetflixActivityName) {
        visibleCount--
        lastStoppedNetflixActivity = name
    }
}
