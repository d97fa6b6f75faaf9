/*
 * Reads one named cloud-save blob for a profile and game, preferring a fresh server read and
 * falling back to the slots already held in the local store. execute picks an online or offline
 * path. The online path records the server's answer as the REMOTE slot and reloads the
 * local/remote pair. When that pair is pending or in conflict, it compares snapshot ids taken
 * before and after the request to decide between reporting a conflict and uploading the local
 * copy. Every path ends in buildReadResult, which shapes the result, reports read metrics and
 * calls pushSlot.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SyncState
import com.netflix.nfgsdk.internal.cloudsave.request.MetricsRequest as ReadSlotEvent
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as ReadSlotResultDto
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncer as SyncSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SlotSyncHelper

@Suppress("TooManyFunctions")
class ReadSlotOperation(
    private val profileId: String,
    private val gameId: String,
    private val userAgent: UserAgent,
    private val slotStore: SlotDao,
    private val reporter: CloudSaveReporter,
    private val blobName: String,
    private val networkState: NetworkMonitor
) {
    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"

        /**
         * Wraps the slot's remote timestamp and content as the returned blob, with no conflict
         * part; a null slot gives a blob whose two fields are both null.
         */
        private fun result(slot: Slot?): NetflixResult<ReadPlayerBlobResult> {
            return NetflixResult.withData(
                ReadPlayerBlobResult(
                    Base64BlobContainer(
                        slot?.remoteTimestamp,
                        slot?.content
                    ),
                    null
                )
            )
        }
    }

    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "$profileId, $gameId, $blobName")
        SlotSyncHelper.pushSlot(profileId, slotStore)
        return try {
            if (!networkState.isConnected()) {
                getOfflineResult(CloudSaveStatus.NETWORK)
            } else {
                readOnline()
            }
        } catch (e: Exception) {
            Log.e(TAG, "OperationReadSlot exception $e")
            val status = SlotSyncHelper.toErrorType(e)
            reporter.onError(status, e, blobName)
            // The mapped error status is passed on, so getOfflineResult reads the store only if
            // that status still counts as success.
            getOfflineResult(status)
        }
    }

    private suspend fun readOnline(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "doOnlineRead")
        // Snapshot id taken before the server request. resolveConflict compares it with the id the
        // server returns to tell whether the stored data moved during the read.
        val snapshotIdBeforeRead: String? = SlotSyncHelper.resolveBlob(profileId, gameId, slotStore)
        val resultDto: ReadSlotResultDto = ReadSlotEvent(
            gameId,
            userAgent,
            blobName
        ).metrics()

        // Only these two statuses may change the stored REMOTE row; any other response leaves the
        // store untouched.
        if (resultDto.responseStatus in arrayOf(
                CloudSaveStatus.OK,
                CloudSaveStatus.BLOB_NAME_NOT_FOUND
            )) {
            val skipUpdate: Boolean = SlotSyncHelper.isNetworkOrInternal(resultDto.responseStatus)
            if (!skipUpdate) {
                // Remote data is stored as a slot; without it, the stored REMOTE row is
                // deleted.
                if (resultDto.base64String != null) {
                    slotStore.saveSlot(SlotSyncHelper.remoteSlot(profileId, resultDto))
                } else {
                    slotStore.deleteSlot(
                        profileId,
                        gameId,
                        SyncState.REMOTE.ordinal
                    )
                }
            }
        }
        Log.d(
            TAG,
            "onlineReadResponse slot: ${resultDto.slotId}  " +
                "status: ${resultDto.responseStatus}"
        )
        val slots: SlotPair = SlotSyncHelper.fetchSlots(
            profileId,
            gameId,
            slotStore
        )
        // Conflict handling runs only when the request ended OK or BLOB_NAME_NOT_FOUND and the
        // reloaded pair is pending or conflicting. Every other case goes straight to
        // buildReadResult with the server's status.
        return if (resultDto.responseStatus !in arrayOf(
                CloudSaveStatus.OK,
                CloudSaveStatus.BLOB_NAME_NOT_FOUND
            ) ||
            !slots.isPendingOrConflict()
        ) {
            buildReadResult(
                resultDto.responseStatus,
                slots,
                resultDto.errorDescription,
                resultDto.traceId
            )
        } else {
            resolveConflict(resultDto, slots, snapshotIdBeforeRead)
        }
    }

    private suspend fun buildReadResult(
        status: CloudSaveStatus,
        slots: SlotPair,
        errorMessage: String?,
        traceId: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        slots.log(TAG)
        // slot starts as the remote row, so the metrics below describe it unless the success
        // branch picks another slot.
        var slot: Slot? = slots.remote
        val readResult: NetflixResult<ReadPlayerBlobResult> =
            if (!status.isError() && networkState.isConnected() && slots.isComplete()) {
                NetflixResult.withData(
                    ReadPlayerBlobResult(
                        Base64BlobContainer(null, null),
                        SlotSyncHelper.toConflict(slots)
                    )
                )
            } else if (status.isSuccess()) {
                // With a success status but no local row, the read fails with -1001 and the
                // server's error message.
                if (slots.isLocalEmpty()) {
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    slot = slots.pickSlot()
                    result(slot)
                }
            } else {
                NetflixResult.withError(status.code, errorMessage)
            }
        // The reported status comes from the final readResult, not the incoming status, so a
        // success that became -1001 is reported as a failure.
        reporter.readWithMetrics(
            blobName,
            CloudSaveReadType.readId,
            gameId,
            slot?.lastSnapshotId,
            CloudSaveStatus.fromResult(readResult),
            slot?.content,
            traceId
        )
        SlotSyncHelper.pushSlot(profileId, slotStore)
        return readResult
    }

    private suspend fun resolveConflict(
        dto: ReadSlotResultDto,
        slots: SlotPair,
        snapshotId: String?
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "handleReadConflict status: ${dto.responseStatus}")

        if (shouldUseServerConflict(snapshotId, dto.currentSnapshotId)) {
            Log.d(TAG, "Return conflict")
            // A local copy waiting for upload is rewritten with the CONFLICT state, then the row
            // keyed by its old state is removed. slots.local still holds the original state
            // because copy made a new object.
            if (slots.local?.state == SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                val serverSideSlot = slots.local.copy(
                    state = SyncState.CONFLICT.ordinal
                )
                slotStore.updateSlot(serverSideSlot)
                slotStore.deleteSlot(
                    slots.local.profileGuid,
                    slots.local.slotId,
                    slots.local.state
                )
            }
            // The pair keeps the local slot as it was loaded, old state included. The remote side
            // is built from the server response rather than reloaded from the store.
            val conflictSlots = SlotPair(
                slots.local,
                SlotSyncHelper.remoteSlot(profileId, dto)
            )
            return buildReadResult(
                CloudSaveStatus.SLOT_CONFLICT,
                conflictSlots,
                null,
                dto.traceId
            )
        }

        Log.d(TAG, "Return local slot")
        // On this path the snapshot ids match, so the local copy is uploaded when online and then
        // returned.
        syncLocalSlotIfOnline(slots)

        val status = CloudSaveStatus.OK
        // Reloaded because the sync may have changed the stored rows.
        val reloadedSlots = SlotSyncHelper.fetchSlots(profileId, gameId, slotStore)
        return buildReadResult(status, reloadedSlots, null, dto.traceId)
    }

    private fun shouldUseServerConflict(
        snapshotIdBeforeRead: String?,
        snapshotIdAfterRead: String?
    ): Boolean {
        Log.d(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, " +
            "snapshotIdAfterRead $snapshotIdAfterRead")
        // Plain inequality: "s1" before and "s1" after gives false and the local slot is used;
        // null before and "s2" after gives true and a conflict is reported; two nulls count as
        // equal.
        return snapshotIdBeforeRead != snapshotIdAfterRead
    }

    private suspend fun syncLocalSlotIfOnline(slots: SlotPair) {
        if (!networkState.isConnected()) {
            Log.d(
                TAG,
                "can't sync while offline, skipping"
            )
        } else {
            // The copy carries blobName as requestUuid into syncPendingDelete; the stored row
            // itself is not changed here.
            val markedForUpload: Slot = slots.local!!.copy(requestUuid = blobName)
            SyncSlotOperation(
                profileId,
                userAgent,
                slotStore,
                reporter,
                networkState
            ).syncPendingDelete(markedForUpload)
        }
    }

    private suspend fun getOfflineResult(status: CloudSaveStatus): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "getOfflineResult $status")
        var resultStatus = status
        // A failed status never touches the store, so buildReadResult gets an empty pair together
        // with that status.
        val slots: SlotPair = if (!status.isSuccess()) {
            SlotPair(null, null)
        } else {
            try {
                SlotSyncHelper.fetchSlots(profileId, gameId, slotStore)
            } catch (e: Exception) {
                // A store failure replaces the incoming status, so the returned result reflects
                // this failure instead.
                resultStatus = SlotSyncHelper.toErrorType(e)
                reporter.onError(resultStatus, e, blobName)
                SlotPair(null, null)
            }
        }
        return buildReadResult(resultStatus, slots, null, null)
    }
}
