/*
 * Each user event calls one cleanup on the repository. None of them looks at the event's argument.
 */
package com.netflix.games.progression.stats

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Keeps the stats queue to the signed-in account and profile: a profile change answers the waiting
 * callbacks with -4 (another profile), a logout with -3 (no current profile), and a login drops the
 * stats of profiles the account no longer has.
 */
internal class StatsUserStatusListener(private val repository: StatsRepositoryImpl) : UserStatusListener {
    override fun onProfileChange(success: Boolean) {
        // success is ignored, so even a failed profile change answers the waiting callbacks with
        // -4.
        repository.cleanupPendingCallbacks(-4)
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        repository.cleanupPendingCallbacks(-3)
    }

    override fun onLogin() {
        repository.cleanupStatsFromOldAccount()
    }
}
