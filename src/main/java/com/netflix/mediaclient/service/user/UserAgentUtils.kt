/*
 * Two stateless checks. One tests whether a profile lacks a handle. The other compares another
 * game's shared logout record with the sign-in time this game keeps in preferences.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Example for shouldPerformSharedLogout: a blob for the same guid with logoutTime 2000 and a
 * stored time of 1500 returns true, while 1500 against 1500 returns false because the comparison
 * is strict. With no stored time, the default 0 makes any positive logout time trigger. A null
 * blob or another account's guid always returns false, and needsHandle returns false for a null
 * profile.
 */
object UserAgentUtils {
    /** A selected profile without a handle must get one before it can play. */
    @JvmStatic
    fun needsHandle(profile: UserProfile?): Boolean = profile != null && profile.getFullHandle().isNullOrEmpty()

    /**
     * Another game on the device logged out [accountGuid] after this game last signed it in (the
     * time kept under pref_ngp_logout_serviced_time at each sign-in), so this game logs out too.
     */
    @JvmStatic
    fun shouldPerformSharedLogout(context: Context, blob: NgpStoreApi.LogoutStoreBlob?, accountGuid: String): Boolean =
        blob != null && blob.accountGuid == accountGuid &&
            blob.logoutTime > PreferenceUtils.getLong(context, "pref_ngp_logout_serviced_time", 0L)
}
