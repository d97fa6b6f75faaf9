/*
 * Saves the profile list as one Gson JSON string preference and parses such a string back into
 * profiles. It also holds the handle test that marks a profile as incomplete.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils

/** Stores the account's profiles as one JSON preference and reads them back. */
object UserProfileUtils {
    private const val PROFILES_KEY = "useragent_userprofiles_data"

    @JvmStatic
    fun persistProfiles(context: Context, profiles: List<UserProfile>?) {
        // Gson writes a null list as the text "null", which parseProfiles later turns back into
        // null.
        PreferenceUtils.putStringPref(context, PROFILES_KEY, GsonProvider.get().toJson(profiles))
    }

    @JvmStatic
    fun parseProfiles(json: String?): MutableList<UserProfile>? =
        GsonProvider.get().fromJson(json, Array<UserProfileImpl>::class.java)?.toMutableList<UserProfile>()

    /** A profile is incomplete while it has no handle. */
    @JvmStatic
    fun isProfileIncomplete(profile: UserProfile?): Boolean =
        profile != null && profile.fullHandle.isNullOrEmpty()
}
