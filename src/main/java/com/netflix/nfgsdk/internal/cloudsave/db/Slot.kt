package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Internal representation of a cloudsave slot
 **/
data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    /** Ordinal of a [SlotState]. */
    var state: Int,
    /** Full snapshot id; [snapshotId] returns its part after the last "/". */
    val lastSnapshotId: String?,
    val requestUuid: String?,
    var remoteTimestamp: String?,
) {
    /**
     * For example, "a/b/c" gives "c", and an id without "/" comes back whole.
     */
    fun snapshotId(): String? = lastSnapshotId?.substringAfterLast("/")

    /**
     * Pending means a local upload state with no content stored yet.
     */
    fun isLocalPending(): Boolean =
        content == null && (
            state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal ||
                state == SlotState.LOCAL_IN_FLIGHT.ordinal
            )
}
