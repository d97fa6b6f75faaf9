/*
 * Logs every EventHandler callback at debug level. Each line is prefixed with the app's package
 * name, so lines from different games can be told apart.
 */
package com.netflix.games.player.access.debug

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log

/** In debug builds, logs each event the SDK sends the game's access handlers. */
class DebugEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
        // eventType is computed here, so the log shows the classified change next to the raw
        // event.
        Log.d(TAG, "${context.packageName}: ${playerAccessEvent.eventType()} $playerAccessEvent")
    }

    override fun onNetflixUiShown() {
        Log.d(TAG, "${context.packageName}: Netflix UI shown")
    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "${context.packageName}: Netflix UI hidden")
    }

    /**
     * Overrides the empty default body, so player transfers are logged too.
     */
    override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        Log.d(TAG, "${context.packageName}: $playerTransferInfo")
    }

    private companion object {
        const val TAG = "nf_DebugEvents"
    }
}
