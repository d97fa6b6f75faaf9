/*
 * Keeps one process-wide flag for whether terms acceptance is pending. init loads it from a string
 * preference, setTosStatus updates memory and the preference together, and getTosStatus reads only
 * memory, so it stays null until one of those two has run.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Whether the user still has to accept the terms of use, kept in preferences. */
class TosStatusManager private constructor() {
    class TosStatus(private val pending: Boolean) {
        fun isPending(): Boolean = pending
    }

    private var tosStatus: TosStatus? = null

    /** Loads the stored status; none is stored until [setTosStatus] first runs. */
    fun init(context: Context) {
        // String.toBoolean reads "true" in any case as pending and any other stored text as not
        // pending; a missing key leaves the status null.
        tosStatus = PreferenceUtils.getStringPref(context, TOS_PENDING_KEY, null)?.let { TosStatus(it.toBoolean()) }
    }

    fun getTosStatus(): TosStatus? = tosStatus

    fun setTosStatus(context: Context, pending: Boolean) {
        // Memory is set before the preference write, so a getTosStatus call right after sees the
        // new value.
        tosStatus = TosStatus(pending)
        PreferenceUtils.putStringPref(context, TOS_PENDING_KEY, pending.toString())
    }

    companion object {
        private const val TOS_PENDING_KEY = "useragent_tos_pending"
        private val instance = TosStatusManager()

        @JvmStatic
        fun getInstance(): TosStatusManager = instance
    }
}
