/*
 * Keeps one process-wide record of whether a registered guest is mid-registration, mirrored
 * between an in-memory field and a JSON string stored in preferences under one key. Get the
 * manager through the companion's instance. loadStoredState seeds memory from preferences,
 * setRegistrationInProcess updates both copies, and clearPreferences drops both. Every write goes
 * through storeToPreferences, which updates memory first and then persists.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils as PrefStorage
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

class RegisteredGuestAccountDataManager {

    private var collector: RegisteredGuestAccountData? = null
    private var registrationInProcess: Boolean = false
    private val logTag = "nf_registeredGuestAccountDataManager"
    private val prefsKey = "useragent_registered_guest_account_data"
    private val registrationKey = "isInRegistrationProcess"

    val currentCollector: RegisteredGuestAccountData?
        get() {
            return collector
        }

    /**
     * Returns null without touching the in-memory value when nothing is stored or the JSON fails
     * to parse; on success it also assigns the parsed value to collector.
     */
    private fun loadFromPreferences(context: Context): RegisteredGuestAccountData? {
        val json = PrefStorage.getString(context, prefsKey, null)
        if (StringUtils.isNullOrEmpty(json)) {
            Log.d(logTag, "No registeredGuestAccountDataJson found in preferences")
            return null
        }
        try {
            val jsonObject = JSONObject(json)
            // A stored object that lacks the key falls back to registrationInProcess, which starts
            // false and is never reassigned in this class, so a stored {} loads as not in process.
            val inProcess =
                jsonObject.optBoolean(registrationKey, registrationInProcess)
            collector = RegisteredGuestAccountData(inProcess)
            Log.d(
                logTag,
                "Loaded registered guest account data from preferences: $collector",
            )
            return collector
        } catch (e: JSONException) {
            Log.e(
                logTag,
                "Failed to parse registered guest account data from preferences",
                e
            )
            return null
        }
    }

    private fun storeToPreferences(
        context: Context,
        value: RegisteredGuestAccountData
    ): Boolean {
        return try {
            // Memory is replaced before serialization, so the in-memory value changes even when a
            // JSONException makes this return false.
            collector = value
            val jsonObject = JSONObject().apply {
                put(registrationKey, value.isInRegistrationProcess)
            }
            PrefStorage.putString(context, prefsKey, jsonObject.toString())
            Log.d(
                logTag,
                "Registered Guest account data stored successfully $collector"
            )
            true
        } catch (e: JSONException) {
            Log.e(
                logTag,
                "Failed to store guest account data",
                e
            )
            false
        }
    }

    /**
     * Stores the guest account data in the shared preferences.
     */
    fun setRegistrationInProcess(context: Context, inProcess: Boolean) {
        // There are three cases: with no record, true creates one; an existing record is
        // overwritten with either value; with no record, false is only logged, so clearing a state
        // that was never set writes nothing.
        if (collector == null && inProcess) {
            collector = RegisteredGuestAccountData(true)
            storeToPreferences(
                context,
                collector!!
            )
            Log.d(
                logTag,
                "Created new registered guest account data with registration process state: true"
            )
        } else if (collector != null) {
            storeToPreferences(
                context,
                RegisteredGuestAccountData.create(inProcess)
            )
            Log.d(
                logTag,
                "Updated registered guest account data with registration process state: $inProcess"
            )
        } else {
            Log.d(
                logTag,
                "ignoring the request to store registered guest account data : isInRegistrationProcess"
            )
        }

    }

    /**
     * Clears the guest account data from the shared preferences.
     */
    fun clearPreferences(context: Context) {
        // After clearing, a later setRegistrationInProcess(context, false) is ignored until true
        // is set again.
        collector = null
        PrefStorage.remove(context, prefsKey)
        Log.d(logTag, "Registered Guest account data cleared from preferences")
    }

    /**
     * Loads the guest account data from preferences and updates the in-memory instance.
     */
    fun loadStoredState(
        context: Context
    ) {
        val guestData = loadFromPreferences(context)
        if (guestData != null) {
            Log.d(
                logTag,
                "Initialized registered guest account data from preferences: $guestData"
            )
        } else {
            Log.d(logTag, "No registered guest account data to initialize")
        }
        // Assigns even when the result is null, so a missing or unparseable entry also discards
        // any in-memory value.
        collector = guestData
    }

    companion object {
        @Volatile
        private var sharedInstance: RegisteredGuestAccountDataManager? = null

        val instance: RegisteredGuestAccountDataManager
            get() = sharedInstance ?: synchronized(this) {
                sharedInstance ?: RegisteredGuestAccountDataManager().also {
                    sharedInstance = it
                }
            }
    }
}
