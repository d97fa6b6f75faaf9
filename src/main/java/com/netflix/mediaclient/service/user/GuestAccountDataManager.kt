/*
 * Keeps one process-wide guest account record in memory and mirrors it as a single JSON string in
 * preferences under one key. initialize reads that string once at startup. Each setter copies the
 * current record with one field changed and passes it to storeGuestAccountData, which replaces the
 * in-memory record and rewrites the whole JSON. Every setter except saveProfile returns without
 * effect when no record is loaded, so saveProfile or a successful initialize must come first.
 * clear drops both the memory copy and the stored string, and reads never touch storage.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import org.json.JSONException
import org.json.JSONObject

class GuestAccountDataManager {
    private val TAG = "nf_GuestAccountDataManager"
    private val storageKey = "useragent_guest_account_data"
    /**
     * In-memory record that all getters read. It is null until initialize finds valid stored data
     * or saveProfile creates a record, and it becomes null again after clear.
     */
    private var guestAccountData: GuestAccountData? = null

    private val KEY_PLAYER_ID = "playerId"
    private val KEY_PROFILE_NAME = "profileName"
    private val KEY_AVATAR_URL = "avatarUrl"
    private val KEY_FULL_HANDLE = "fullHandle"
    private val KEY_AUTH_CODE = "authCode"
    private val KEY_PROFILE_GUID = "profileGuid"
    private val KEY_USER_CHOSE_GUEST_PROGRESS = "userChoseGuestProgress"
    private val KEY_IS_IN_TRANSFER_PROCESS = "isInTransferProcess"
    /**
     * Used both for a record newly created in saveProfile and when the stored JSON has no value
     * for this key.
     */
    private val userChoseGuestProgressDefault = true
    private val isInTransferProcessDefault = false

    companion object {
        /**
         * Volatile lets getInstance skip the lock once an instance exists. The second null check
         * inside synchronized stops two threads that both saw null from each building an instance.
         */
        @Volatile
        private var instance: GuestAccountDataManager? = null

        fun getInstance(): GuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
        }

        /** A guest-to-member transfer was started and has not finished. */
        fun isTransferRequired(): Boolean = getInstance().getGuestAccountData()?.isInTransferProcess == true
    }

    fun initialize(context: Context) {
        // On success loadGuestAccountData has already set the field. The assignment below also
        // resets it to null when nothing valid is stored.
        val data = loadGuestAccountData(context)
        if (data != null) {
            Log.d(TAG, "Initialized guest account data from preferences: $data")
        } else {
            Log.d(TAG, "No guest account data to initialize")
        }
        guestAccountData = data
    }

    fun clear(context: Context) {
        guestAccountData = null
        // Removing the key makes a later initialize yield null.
        PreferenceUtils.removePref(context, storageKey)
        Log.d(TAG, "Guest account data cleared from preferences")
    }

    fun updateHandle(context: Context, handle: String) {
        val data = guestAccountData
        if (data == null) {
            Log.d(TAG, "No guest account data to update with handle")
            return
        }
        // copy keeps every other field, including authCode and the transfer flag.
        val updatedData = data.copy(fullHandle = handle)
        storeGuestAccountData(context, updatedData)
        Log.d(TAG, "Updated guest account data with new handle")
    }

    fun saveProfile(context: Context, profile: UserProfile) {
        val data = guestAccountData
        // An existing record keeps its authCode, userChoseGuestProgress and isInTransferProcess,
        // and only the five profile fields are replaced. A new record starts with no auth code,
        // choice true and no transfer in progress.
        val updatedData = if (data != null) {
            data.copy(
                playerId = profile.ucid,
                profileName = profile.profileName,
                avatarUrl = profile.avatarUrl,
                fullHandle = profile.fullHandle,
                profileGuid = profile.profileGuid
            )
        } else {
            GuestAccountData(
                playerId = profile.ucid,
                profileName = profile.profileName,
                avatarUrl = profile.avatarUrl,
                fullHandle = profile.fullHandle,
                authCode = null,
                profileGuid = profile.profileGuid,
                userChoseGuestProgress = userChoseGuestProgressDefault,
                isInTransferProcess = false
            )
        }
        storeGuestAccountData(context, updatedData)
        Log.d(TAG, "created guest account data with profile data")
    }

    fun updateAuthCode(context: Context, authCode: String) {
        val data = guestAccountData
        if (data == null) {
            Log.d(TAG, "No guest account data to update with authorization code")
            return
        }
        val updatedData = data.copy(authCode = authCode)
        storeGuestAccountData(context, updatedData)
        Log.d(TAG, "Updated guest account data with new authorization code")
    }

    fun hasPlayerId(): Boolean {
        // Checks only for non-null, so an empty ucid saved through saveProfile still counts.
        return guestAccountData?.playerId != null
    }

    fun getGuestAccountData(): GuestAccountData? {
        return this.guestAccountData
    }

    fun updateUserChoice(context: Context, userChoice: Boolean) {
        val data = guestAccountData
        if (data == null) {
            Log.d(TAG, "No guest account data to update with user choice")
            return
        }
        val updatedData = data.copy(userChoseGuestProgress = userChoice)
        storeGuestAccountData(context, updatedData)
        Log.d(TAG, "Updated guest account data with user choice")
    }

    fun setInTransferProcess(context: Context, inProcess: Boolean) {
        val data = guestAccountData
        if (data == null) {
            Log.d(TAG, "No guest account data to update guest2member transfer process state")
            return
        }
        val updatedData = data.copy(isInTransferProcess = inProcess)
        storeGuestAccountData(context, updatedData)
        Log.d(TAG, "Updated guest account data with guest2member transfer process state: $inProcess")
    }

    fun setProfileId(context: Context, profileGuid: String) {
        val data = guestAccountData ?: return
        storeGuestAccountData(context, data.copy(profileGuid = profileGuid))
    }

    /** A guest's user guid is the guid of its primary profile (see UserManager.updateGuestAccountData). */
    fun setUserId(context: Context, userId: String) = setProfileId(context, userId)

    /**
     * Inverts the flag: completed = true stores isInTransferProcess = false.
     */
    fun setTransferCompleted(context: Context, completed: Boolean) = setInTransferProcess(context, !completed)

    private fun storeGuestAccountData(context: Context, data: GuestAccountData): Boolean {
        return try {
            // Memory is updated before the JSON is built. If put throws, memory holds the new
            // record, preferences keep the earlier string, and the method returns false, which no
            // caller in this class reads.
            guestAccountData = data
            val json = JSONObject().apply {
                // putOpt omits null values, so a null authCode leaves no key in the JSON.
                putOpt(KEY_PLAYER_ID, data.playerId)
                putOpt(KEY_PROFILE_NAME, data.profileName)
                putOpt(KEY_AVATAR_URL, data.avatarUrl)
                putOpt(KEY_FULL_HANDLE, data.fullHandle)
                putOpt(KEY_AUTH_CODE, data.authCode)
                putOpt(KEY_PROFILE_GUID, data.profileGuid)
                // Booleans are always written, so they load back exactly rather than falling back
                // to defaults.
                put(KEY_USER_CHOSE_GUEST_PROGRESS, data.userChoseGuestProgress)
                put(KEY_IS_IN_TRANSFER_PROCESS, data.isInTransferProcess)
            }
            PreferenceUtils.putStringPref(context, storageKey, json.toString())
            Log.d(TAG, "Guest account data stored successfully $guestAccountData")
            true
        } catch (e: JSONException) {
            Log.error(TAG, "Failed to store guest account data", e)
            false
        }
    }

    private fun loadGuestAccountData(context: Context): GuestAccountData? {
        val dataJson = PreferenceUtils.getStringPref(context, storageKey, null)
        // Returns null when nothing is stored, for example before the first saveProfile or after
        // clear.
        if (StringUtils.isEmpty(dataJson)) {
            Log.d(TAG, "No guest account data found in preferences")
            return null
        }

        return try {
            val json = JSONObject(dataJson)
            // optString returns an empty string for a missing key. A field saved as null therefore
            // loads back as "": a null authCode is omitted on store and read here as "".
            val playerId = json.optString(KEY_PLAYER_ID)
            // A missing or empty name is replaced by the localized guest name resource.
            var profileName = json.optString(KEY_PROFILE_NAME).takeIf { it.isNotEmpty() }
            if (profileName == null) {
                profileName = context.getString(R.string.guest_mode_guest_name)
            }
            val avatarUrl = json.optString(KEY_AVATAR_URL)
            val fullHandle = json.optString(KEY_FULL_HANDLE)
            val authCode = json.optString(KEY_AUTH_CODE)
            val profileGuid = json.optString(KEY_PROFILE_GUID)
            // A missing key yields the default, so older stored data without this flag loads as
            // true.
            val userChoseGuestProgress = json.optBoolean(KEY_USER_CHOSE_GUEST_PROGRESS, userChoseGuestProgressDefault)
            val isInTransferProcess = json.optBoolean(KEY_IS_IN_TRANSFER_PROCESS, isInTransferProcessDefault)

            // Checked only after every field is parsed. A missing or empty playerId discards the
            // whole record.
            if (StringUtils.isEmpty(playerId)) {
                Log.d(TAG, "Player ID is missing in guest account data")
                return null
            }

            val accountData = GuestAccountData(
                playerId = playerId,
                profileName = profileName,
                avatarUrl = avatarUrl,
                fullHandle = fullHandle,
                authCode = authCode,
                profileGuid = profileGuid,
                userChoseGuestProgress = userChoseGuestProgress,
                isInTransferProcess = isInTransferProcess
            )
            // Set here as well as in initialize, so the record is live even if this is called from
            // elsewhere.
            guestAccountData = accountData
            Log.d(TAG, "Loaded guest account data from preferences: $accountData")
            accountData
        } catch (e: JSONException) {
            Log.error(TAG, "Failed to parse guest account data from preferences", e)
            null
        }
    }
}
