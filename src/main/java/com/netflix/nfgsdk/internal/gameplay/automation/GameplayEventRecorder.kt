/*
 * Stores gameplay start, stop and heartbeat events in AutomationStore as JSON text, but only after
 * recording has been switched on. The enabled flag is the only state the three send methods share,
 * and loadEnabledFlag must run first, because until it sets the flag every send call returns
 * without doing anything. Each event type is written under its own EventKey, so the three kinds
 * are stored apart.
 */
package com.netflix.nfgsdk.internal.gameplay.automation

import android.content.Context

import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils as BuildUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.AutomationStore

class GameplayEventRecorder(@JvmField var context: Context) {

    /**
     * Starts false, and nothing in this class sets it back to false once loadEnabledFlag has
     * turned it on.
     */
    private var enabled: Boolean = false

    companion object {
        private const val TAG = "nf_game_play_state_automation"
    }

    // Turns recording on once the gate passes and the "log_game_play_events" preference is "true"; never turns it off
    public fun loadEnabledFlag() {
        if (BuildUtils.isDebugBuild()) {
            val value = PreferenceUtils.getStringPref(context, "log_game_play_events", null)
            // A missing preference comes back as the null default and leaves recording off, and so
            // does any value other than exactly "true", such as "TRUE" or "1".
            if (value != null && value == "true") {
                this.enabled = true
            }
        }
    }

    fun sendStart(gameplayStart: GameplayStart) {
        if (enabled) {
            val jo = gameplayStart.toJSONObject()
            Log.d(TAG, "putting  start %s", jo)
            // The whole JSON object is stored as one string under the start key, while stop and
            // heartbeat use their own keys below.
            AutomationStore.putString(context, AutomationStore.EventKey.GAME_PLAY_EVENT_START.key(), jo.toString())
        }
    }

    fun sendStop(gameplayStop: GameplayStop) {
        if (enabled) {
            val jo = gameplayStop.toJSONObject()
            Log.d(TAG, "putting  %s", jo)
            AutomationStore.putString(context, AutomationStore.EventKey.GAME_PLAY_EVENT_STOP.key(), jo.toString())
        }
    }

    fun sendHeartbeat(gameHeartbeat: GameHeartbeat) {
        if (enabled) {
            val jo = gameHeartbeat.toJSONObject()
            Log.d(TAG, "putting %s", jo)
            AutomationStore.putString(context, AutomationStore.EventKey.GAME_PLAY_EVENT_HEARTBEAT.key(), jo.toString())
        }
    }

}
