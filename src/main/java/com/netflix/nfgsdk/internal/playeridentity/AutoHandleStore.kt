/*
 * Keeps a persistent list of handles as a JSON array string in app preferences under one key. The
 * list is read and decoded once, when an instance is built. add appends in memory and then
 * rewrites the whole encoded list, while clear empties memory and writes null under the key.
 * storedHandles reads only the in-memory list, so it reflects every add and clear made on this
 * instance since construction.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.GsonProvider as JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.collector.MetricCollectorProvider as GameSessionProvider

class AutoHandleStore(
    private val context: Context,
    private val collectorProvider: GameSessionProvider
) {
    companion object {
        /**
         * The restore path, add and clear all use this key, so changing it leaves earlier stored
         * handles unread.
         */
        private const val AUTO_HANDLE_STORAGE_KEY = "autoHandlesServed"
    }

    // Handles restored from preferences; an unreadable stored value leaves the list empty
    private var handles = PreferenceUtils.getStringPref(context, AUTO_HANDLE_STORAGE_KEY, null)?.let {
        try {
            val restored: ArrayList<String> = JsonUtils.gson().fromJson(
                it,
                object : TypeToken<ArrayList<String>>() {}.type,
            )
            restored
        } catch (e: Exception) {
            // The failure is logged as an identity error tagged with the collector id. The stored
            // string stays as it is until the next add or clear overwrites it.
            Log.error("nf_identity_autoHandle_storage", "error restoring stored handles", e)
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        "error restoring stored handles",
                        "${StatusCode.OK.getValue()}",
                        false,
                        e.stackTraceToString(),
                        null
                    ),
                    collectorProvider.collectorId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
            arrayListOf<String>()
        }
    } ?: arrayListOf<String>()

    /**
     * Returns a new array, so callers cannot change the held list through it.
     */
    fun storedHandles(): Array<String> {
        return handles.toTypedArray()
    }

    fun clear() {
        handles.clear()
        PreferenceUtils.putStringPref(context, AUTO_HANDLE_STORAGE_KEY, null)
    }

    /**
     * Blank or empty handles are dropped without touching storage. Duplicates are kept: adding "a"
     * twice stores ["a","a"].
     */
    fun add(handle: String) {
        if (handle.isBlank()) {
            return
        }

        handles.add(handle)
        val encodedString = JsonUtils.gson().toJson(handles)
        PreferenceUtils.putStringPref(context, AUTO_HANDLE_STORAGE_KEY, encodedString)
        Log.debug("nf_identity_autoHandle_storage", "stored to pref: $encodedString")
    }
}
