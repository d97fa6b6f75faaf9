/*
 * Uploads cloud-save slots for one profile that were changed while offline. It only runs when the
 * device is online. syncPending finds the slot ids in the LOCAL_OFFLINE_WAITING_UPLOAD state and
 * reloads each slot. It then passes each slot to syncPendingDelete, one after another. That method
 * either finishes a pending delete or uploads the slot with KEEP_LOCAL conflict resolution, and it
 * sends any exception to the event handler instead of throwing it.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.network.NetworkMonitor as ConnectivityMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveEventHandler
import com.netflix.nfgsdk.internal.cloudsave.operation.SlotDeleter as PendingDeleteSync
import com.netflix.nfgsdk.internal.cloudsave.operations.ConflictResolver as PendingUpload
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as CloudSaveUtil

class SlotSyncer(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val slotDao: SlotDao,
    private val syncHandler: CloudSaveEventHandler,
    private val connectivity: ConnectivityMonitor
) {
    companion object {
        private const val TAG = "nf_cloudsave_syncPending"
    }

    suspend fun syncPending() {
        // The connectivity check comes first, so no database reads or network calls happen while
        // offline.
        if (!connectivity.isConnected()) {
            Log.d(TAG, "can't sync while offline, skipping")
            return
        }

        // The state is queried by its enum ordinal, and the same number filters both the id query
        // and each per-slot lookup.
        val statusNumWaiting = CloudSaveStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        val pendingSlotIds = slotDao.getSlotIds(profileId, statusNumWaiting)
        if (pendingSlotIds.isEmpty()) {
            return
        }

        pendingSlotIds.forEach {
            // A null result for an id is skipped silently.
            slotDao.getSlot(profileId, it, statusNumWaiting)?.let { pendingSlot ->
                Log.d(TAG, "Syncing slot ${pendingSlot.slotId}")
                syncPendingDelete(pendingSlot)
            }
        }
    }

    // Finishes a pending delete, or uploads the slot keeping the local copy on conflict.
    suspend fun syncPendingDelete(slot: Slot) {
        try {
            if (slot.isLocalPending()) {
                Log.d(TAG, "handling pending delete case, ${slot.profileGuid}, ${slot.slotId}, ${slot.requestUuid}")
                // The slot's stored request id is reused when present; otherwise a random one is
                // generated.
                val transactionId: String = slot.requestUuid ?: CloudSaveUtil.Companion.randomId()
                val pendingDeleteSync = PendingDeleteSync(profileId, slot.slotId, userAgent, slotDao, syncHandler, transactionId, onlineSupport = connectivity)
                pendingDeleteSync.deleteSlot(TAG, slot)
            } else {
                val transactionId: String = slot.requestUuid ?: CloudSaveUtil.Companion.randomId()
                val pendingUpload = PendingUpload(transactionId, profileId, slot.slotId, userAgent, slotDao, ConflictResolution.KEEP_LOCAL, syncHandler, connectivity)
                pendingUpload.resolve()
            }
        } catch (ex: Exception) {
            // The reported id is slot.requestUuid, which may be null even when a random id was
            // generated above, since that id is not kept.
            syncHandler.onError(CloudSaveUtil.Companion.toErrorType(ex), ex, slot.requestUuid)
        }
    }
}
