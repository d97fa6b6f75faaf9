/*
 * Writes gameplay event strings to the app preferences under a fixed key for each event kind, so
 * test automation can read the latest value of each. Each write replaces the earlier value under
 * the same key.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Where the SDK leaves the last gameplay events for test automation to read: the app's
 * preferences, one key per kind of event (the key names are chosen here).
 */
object AutomationStore {
    enum class EventKey(private val key: String) {
        GAME_PLAY_EVENT_START("automation_game_play_event_start"),
        GAME_PLAY_EVENT_STOP("automation_game_play_event_stop"),
        GAME_PLAY_EVENT_HEARTBEAT("automation_game_play_event_heartbeat");

        fun key(): String = key
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        PreferenceUtils.putStringPref(context, key, value)
    }
}
