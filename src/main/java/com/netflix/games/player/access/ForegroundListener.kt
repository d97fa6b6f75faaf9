/*
 * Adapts the foreground monitor's callbacks to the player access service. Two wrapper calls let
 * the service register this listener and suspend until the game's activity exists.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.ForegroundMonitor

/** Tells the player access service when the game comes back to the foreground. */
internal class ForegroundListener(private val service: PlayerAccessServiceImpl) :
    ForegroundMonitor.ForegroundStateChangeListener {
    override fun onForeground(monitor: ForegroundMonitor) {
        service.onAppForeground()
    }

    /**
     * Going to the background needs no action from the access service.
     */
    override fun onBackground(monitor: ForegroundMonitor) = Unit
}

/** The call form the player access service registers its foreground listener with. */
internal fun ForegroundMonitor.addListener(listener: ForegroundMonitor.ForegroundStateChangeListener) =
    addForegroundStateChangeListener(listener)

/** The call form the player access service waits for the game's activity with. */
internal suspend fun com.netflix.games.internal.ActivityTracker.awaitActivity() = waitForActivity()
