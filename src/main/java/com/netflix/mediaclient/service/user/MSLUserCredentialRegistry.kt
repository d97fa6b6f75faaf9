/*
 * Reads and writes one preference key through PreferenceUtils. getUserId is open, so a subclass
 * can answer from elsewhere while setUserId and reset still touch the preference.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The id of the profile whose user credentials MSL uses, kept in the preference the user store
 * reads as the last profile on start. With the pass-through MSL agent there is nothing to tell
 * [agentProvider]'s MSL agent.
 */
open class MSLUserCredentialRegistry(private val context: Context, agentProvider: AgentHost) {
    /**
     * Null when the key has never been written or reset removed it.
     */
    open fun getUserId(): String? = PreferenceUtils.getStringPref(context, CURRENT_PROFILE_KEY, null)

    fun setUserId(userId: String?) {
        PreferenceUtils.putStringPref(context, CURRENT_PROFILE_KEY, userId)
    }

    fun reset() {
        PreferenceUtils.removePref(context, CURRENT_PROFILE_KEY)
    }

    private companion object {
        const val CURRENT_PROFILE_KEY = "useragent_current_profile_id"
    }
}
