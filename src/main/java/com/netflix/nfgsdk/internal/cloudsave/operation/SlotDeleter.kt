/*
 * Deletes one cloud-save slot for a user and profile, first in the local database and then, when
 * the device is connected, on the server. The public no-argument deleteSlot builds an in-flight
 * slot and passes it to deleteSlotIfNeeded, which saves it as a pending or conflict row before
 * choosing the offline or online path. The online path sends the delete request and gives the
 * response to deleteFromRemote, which reconciles stored slots by status. Every returned result is
 * built by sendResponse, and the database is pushed both before and after the remote step.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.games.network.NetworkMonitor as OnlineSupport
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.request.CollectorMetricsRequest as DeleteRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as DeleteSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SlotSync

/**
 * skipReporting only suppresses the metrics write in sendResponse; logging and the returned result
 * are unchanged.
 */
class SlotDeleter(
    private val userId: String,
    private val profileId: String,
    private val userAgent: UserAgent,
    private val database: SlotDatabase,
    private val reporter: CloudSaveReporter,
    private val slotName: String,
    private val skipReporting: Boolean = false,
    private val onlineSupport: OnlineSupport
) {
    /**
     * An existing CONFLICT row makes the deleted slot a CONFLICT row as well; otherwise it waits
     * for upload. The REMOTE row is dropped in both cases.
     */
    private suspend fun syncLocalSlot(slot: Slot) {
        val conflictSlot = database.getSlot(userId, profileId, SlotState.CONFLICT.ordinal)
        database.deleteSlot(userId, profileId, SlotState.REMOTE.ordinal)
        slot.state = (if (conflictSlot != null) SlotState.CONFLICT else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD).ordinal
        database.saveSlot(slot)
        SlotSync.pushSlot(userId, database)
    }

    /**
     * The conflict slot's snapshot id wins; without one, the REMOTE slot's snapshot id is used,
     * which the lookup may return as null.
     */
    private suspend fun findConflictingSlotId(): String? {
        val conflictSlot = database.getSlot(userId, profileId, SlotState.CONFLICT.ordinal)
        return if (conflictSlot != null) conflictSlot.lastSnapshotId else database.getSnapshotId(userId, profileId, SlotState.REMOTE.ordinal)
    }

    private suspend fun deleteSlotIfNeeded(slot: Slot): RequestResult<DeletePlayerBlobResult> {
        syncLocalSlot(slot)
        // Without online support the local deletion is reported as success
        val result = if (!onlineSupport.isConnected()) {
            sendResponse(CloudSaveStatus.OK, null, null, null)
        } else {
            deleteSlot(TAG, slot)
        }
        // Pushed again so database changes made by deleteFromRemote are synced too.
        SlotSync.pushSlot(userId, database)
        return result
    }

    private suspend fun deleteFromRemote(slot: Slot, response: DeleteSlotResponse): RequestResult<DeletePlayerBlobResult> {
        // Read before any status handling, so each branch below knows whether a row keyed by the
        // response's slot id and request UUID exists.
        val hasLocalSlot = database.getSlot(userId, response.slotId, response.requestUuid) != null
        // Statuses matched here return at once and leave every stored slot untouched.
        if (SlotSync.isNetworkOrInternal(response.responseStatus)) {
            return sendResponse(response.responseStatus, response.traceId, null, null)
        }
        return when (response.responseStatus) {
            // A missing blob means the server copy is already gone, so it is treated like a
            // successful delete: the profile's rows are removed and OK is returned.
            CloudSaveStatus.OK, CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                database.deleteSlot(userId, profileId)
                sendResponse(CloudSaveStatus.OK, response.traceId, null, null)
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                database.saveSlot(SlotSync.remoteSlot(userId, response))
                // With no local row there is no conflict pair to show, so the caller gets a
                // NETWORK error even though the remote slot was stored.
                if (!hasLocalSlot) {
                    return sendResponse(CloudSaveStatus.NETWORK, response.traceId, null, null)
                }
                // The local slot is reverted and a local copy inserted beside the remote one, so
                // fetchSlots can return the conflict pair.
                database.deleteSlot(userId, profileId, response.requestUuid)
                database.saveSlot(SlotSync.conflictSlot(userId, slot))
                val slotResult = SlotSync.fetchSlots(userId, profileId, database)
                sendResponse(response.responseStatus, response.traceId, slotResult, null)
            }
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                if (hasLocalSlot) {
                    database.deleteSlot(userId, profileId, response.requestUuid)
                }
                database.deleteOtherStateSlot(userId, profileId, SlotState.REMOTE.ordinal)
                // Only this branch passes the server's error description on to the caller.
                sendResponse(response.responseStatus, response.traceId, null, response.errorDescription)
            }
            CloudSaveStatus.INTERNAL -> {
                if (hasLocalSlot) {
                    database.deleteSlot(userId, profileId, response.requestUuid)
                }
                sendResponse(response.responseStatus, response.traceId, null, null)
            }
            else -> {
                if (hasLocalSlot) {
                    database.deleteSlot(userId, profileId, response.requestUuid)
                }
                sendResponse(response.responseStatus, response.traceId, null, null)
            }
        }
    }

    /**
     * The second argument receives the response trace id from callers; it is reported and also
     * returned in the RequestResult. For example, OK with no tuple yields data with a null
     * conflict, while NETWORK yields an error carrying NETWORK's code and errorMessage.
     */
    private fun sendResponse(
        status: CloudSaveStatus,
        blobAction: String?,
        slot: SlotResult?,
        errorMessage: String?
    ): RequestResult<DeletePlayerBlobResult> {
        if (!skipReporting) {
            // The reported snapshot id comes from the tuple's local slot and is null whenever no
            // tuple is given.
            val responseSlot: Slot? = slot?.local
            reporter.writeWithMetrics(
                slotName,
                CloudSaveWriteType.deleteSlot,
                profileId,
                responseSlot?.lastSnapshotId,
                status,
                null,
                blobAction
            )
        }
        Log.d(TAG, "sendResponse: $userId, $profileId, $slotName, ${status.name}")
        val responseResult = when (status) {
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT ->
                if (slot != null) {
                    NetflixResult.withData(DeletePlayerBlobResult(SlotSync.toConflict(slot)))
                } else {
                    NetflixResult.withData(DeletePlayerBlobResult(null))
                }
            else ->
                NetflixResult.withError(status.code, errorMessage)
        }
        return RequestResult(responseResult, blobAction)
    }

    suspend fun deleteSlot(tag: String, slot: Slot): RequestResult<DeletePlayerBlobResult> {
        // The conflict snapshot id is sent with the request as well as logged.
        val conflictSlotId = findConflictingSlotId()
        Log.d(tag, "handleOnlineDeleteRequest $userId, ${slot.slotId}, $slotName, $conflictSlotId")
        val remoteSlotId = slot.requestUuid
        // slot.requestUuid must be set here; if it is null the !! throws before any request is
        // sent.
        val response = DeleteRequest(profileId, conflictSlotId, remoteSlotId!!, userAgent, slot.profileGuid).collect()
        return deleteFromRemote(slot, response)
    }

    suspend fun deleteSlot(): RequestResult<DeletePlayerBlobResult> {
        Log.d(TAG, "$userId, $profileId, $slotName")
        SlotSync.pushSlot(userId, database)
        val conflictSlotId = findConflictingSlotId()
        // The slot is built with the conflict snapshot id found above, so the request and the
        // local row agree on it.
        val slot = SlotSync.localInFlightSlot(userId, profileId, slotName, null, null, conflictSlotId)
        return try {
            deleteSlotIfNeeded(slot)
        } catch (e: Exception) {
            val status = SlotSync.toErrorType(e)
            reporter.onError(status, e, slotName)
            // Only disk access failures are passed on to the caller
            if (status != CloudSaveStatus.DISK_ACCESS) {
                // Other failures are still recorded through reporter.onError, but the caller sees
                // success.
                sendResponse(CloudSaveStatus.OK, null, null, null)
            } else {
                sendResponse(status, null, null, null)
            }
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
