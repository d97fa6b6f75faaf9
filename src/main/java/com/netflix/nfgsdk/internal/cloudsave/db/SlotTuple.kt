/*
 * Pairs the local and remote copies of one save slot, deciding which copy to use and what sync
 * work is outstanding from the local state ordinal and content.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.mediaclient.Log

/**
 * A tuple of local and remote representations of a save slot
 **/
data class SlotTuple(val local: Slot?, val remote: Slot?) {
    fun isComplete() = local != null && remote != null
    /**
     * && binds tighter than ||, so this is true when both sides are null or when a local slot
     * exists with null content; a remote-only tuple gives false.
     */
    fun isLocalEmpty() = local == null && remote == null || (local != null && local.content == null)
    fun isPendingOrConflict() =
        local?.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal ||
            local?.state == SlotState.CONFLICT.ordinal

    /**
     * A local slot with null content that is awaiting or mid upload is skipped in favour of
     * remote, which may itself be null.
     */
    fun pickSlot() = if (local != null && !local.isLocalPending()) local else remote

    fun log(logTag: String = "nf_cloudsave_SlotTuple") {
        val localData = local?.content?.let {
            it.substring(0, 10.coerceAtMost(it.length))
        }
        val remoteData = remote?.content?.let {
            it.substring(0, 10.coerceAtMost(it.length))
        }
        val profileGuid = local?.profileGuid ?: remote?.profileGuid
        val slotId = local?.slotId ?: remote?.slotId
        Log.d(logTag, "slotTuple(local)  $profileGuid, $slotId, ${local?.requestUuid}, snapshotId: ${local?.snapshotId()}, data: $localData")
        Log.d(logTag, "slotTuple(remote) $profileGuid, $slotId, ${remote?.requestUuid}, snapshotId: ${remote?.snapshotId()}, data: $remoteData")
    }

    companion object
}
