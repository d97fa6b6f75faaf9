/*
 * One result of a player access check. It is a data class, so copy gives results that can be
 * changed without touching each other. The companion makes the not-ready starting result and
 * copies of existing ones. The toString override keeps log lines in a fixed shape.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Built by the companion object and by the player access service. logReason is mutable but still counts in
 * equals and hashCode, so changing it after the object is placed in a hashed collection breaks
 * lookup.
 */
data class CheckAccessResult internal constructor(
    val state: PlayerAccessState,
    val status: Status,
    @JvmField var logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
    val traceId: String? = null,
    val moderationMessage: ModerationMessage? = null,
) {
    /**
     * A null logReason is printed as the quoted text "null".
     */
    override fun toString(): String {
        // Written by hand so logReason is quoted; e.g. logReason ok prints logReason="ok".
        return "CheckAccessResult state=" + state + ", status=" + status + ", logReason=\"" + logReason +
            "\", profileGateReason=" + profileGateReason + ", isCached=" + isCached + ", traceId=" + traceId +
            ", moderationMessage=" + moderationMessage
    }

    companion object {
        // Result used before any access check has completed.
        fun initial(): CheckAccessResult {
            // Both state and status are NOT_READY, and every optional field keeps its default: no
            // log reason, not cached, no trace id.
            return CheckAccessResult(PlayerAccessState.NOT_READY, CommonStatus.NOT_READY)
        }

        /**
         * A shallow copy: status, profileGateReason and moderationMessage objects are shared, but
         * setting the copy's logReason leaves the original's unchanged.
         */
        fun copyOf(result: CheckAccessResult): CheckAccessResult = result.copy()
    }
}
