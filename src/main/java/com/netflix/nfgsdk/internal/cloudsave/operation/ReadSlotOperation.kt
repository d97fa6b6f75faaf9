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
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SyncState
import com.netflix.nfgsdk.internal.cloudsave.remote.ReadSlotEvent
import com.netflix.nfgsdk.internal.cloudsave.remote.ReadSlotResultDto
import com.netflix.nfgsdk.internal.cloudsave.reporting.CloudSaveReporter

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
         * A null slot gives a container whose data and header are both null.
         */
        private fun result(slot: Slot?): NetflixResult<ReadPlayerBlobResult> {
            return NetflixResult.withData(
                ReadPlayerBlobResult(
                    Base64BlobContainer(
                        slot?.encryptedData,
                        slot?.encryptionHeader
                    ),
                    null
                )
            )
        }
    }

    suspend fun execute(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "$profileId, $gameId, $blobName")
        SlotSyncHelper.syncPendingSlots(profileId, slotStore)
        return try {
            if (!networkState.isConnected()) {
                getOfflineResult(CloudSaveStatus.NETWORK)
            } else {
                readOnline()
            }
        } catch (e: Exception) {
            Log.e(TAG, "OperationReadSlot exception $e")
            // Any failure is mapped to a status, reported, then answered from the local store as
            // if offline.
            val status = SlotSyncHelper.statusOf(e)
            reporter.reportError(status, e, blobName)
            getOfflineResult(status)
        }
    }

    private suspend fun readOnline(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "doOnlineRead")
        // Captured before the network call so resolveConflict can tell whether the remote snapshot
        // changed while this read was in flight.
        val snapshotIdBeforeRead: String = SlotSyncHelper.getSnapshotId(profileId, gameId, slotStore)
        val resultDto: ReadSlotResultDto = ReadSlotEvent(
            gameId,
            userAgent,
            blobName
        ).invoke()

        // Only OK and BLOB_NAME_NOT_FOUND change the local store; any other status leaves stored
        // slots as they were.
        if (resultDto.status in arrayOf(
                CloudSaveStatus.OK,
                CloudSaveStatus.BLOB_NAME_NOT_FOUND
            )) {
            val skipUpdate: Boolean = SlotSyncHelper.shouldSkipUpdate(resultDto.status)
            if (!skipUpdate) {
                // Remote data is stored as a slot; without it, the existing row is only marked
                // REMOTE.
                if (resultDto.remoteData != null) {
                    slotStore.insert(SlotSyncHelper.toSlot(profileId, resultDto))
                } else {
                    slotStore.updateState(
                        profileId,
                        gameId,
                        SyncState.REMOTE.ordinal
                    )
                }
            }
        }
        Log.d(
            TAG,
            "onlineReadResponse slot: ${resultDto.slotName}  " +
                "status: ${resultDto.status}"
        )
        val slots: SlotPair = SlotSyncHelper.loadSlots(
            profileId,
            gameId,
            slotStore
        )
        // Errors, or having no local slot, skip conflict resolution and return whatever is stored.
        return if (resultDto.status !in arrayOf(
                CloudSaveStatus.OK,
                CloudSaveStatus.BLOB_NAME_NOT_FOUND
            ) ||
            !slots.hasLocalSlot()
        ) {
            buildReadResult(
                resultDto.status,
                slots,
                resultDto.errorMessage,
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
        var slot: Slot? = slots.currentSlot()
        val readResult: NetflixResult<ReadPlayerBlobResult> =
            if (!status.isError() && networkState.isConnected() && slots.hasConflict()) {
                NetflixResult.withData(
                    ReadPlayerBlobResult(
                        Base64BlobContainer(null, null),
                        SlotSyncHelper.toConflict(slots)
                    )
                )
            } else if (status.isSuccess()) {
                if (slots.isEmpty()) {
                    // A successful status with no stored slot is still returned as an error.
                    NetflixResult.withError(-1001, errorMessage)
                } else {
                    // Reassigned so the read report names the slot actually returned, not
                    // currentSlot().
                    slot = slots.slotToRead()
                    result(slot)
                }
            } else {
                NetflixResult.withError(status.code, errorMessage)
            }
        reporter.reportRead(
            blobName,
            CloudSaveReadType.readId,
            gameId,
            slot?.backendId,
            CloudSaveStatus.fromResult(readResult),
            slot?.encryptionHeader,
            traceId
        )
        // Runs again after the read, in addition to the sync at the start of execute(), so pending
        // slots get another upload attempt.
        SlotSyncHelper.syncPendingSlots(profileId, slotStore)
        return readResult
    }

    private suspend fun resolveConflict(
        dto: ReadSlotResultDto,
        slots: SlotPair,
        snapshotId: String
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "handleReadConflict status: ${dto.status}")

        if (shouldUseServerConflict(snapshotId, dto.snapshotId)) {
            Log.d(TAG, "Return conflict")
            if (slots.localSlot?.state == SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                val serverSideSlot = slots.localSlot.copy(
                    state = SyncState.CONFLICT.ordinal
                )
                slotStore.update(serverSideSlot)
                slotStore.updateState(
                    slots.localSlot.profileId,
                    slots.localSlot.gameId,
                    slots.localSlot.state
                )
            }
            // The remote side is built from the response just read, not reloaded from the store.
            val conflictSlots = SlotPair(
                slots.localSlot,
                SlotSyncHelper.toSlot(profileId, dto)
            )
            return buildReadResult(
                CloudSaveStatus.SLOT_CONFLICT,
                conflictSlots,
                null,
                dto.traceId
            )
        }

        Log.d(TAG, "Return local slot")
        syncLocalSlotIfOnline(slots)

        val status = CloudSaveStatus.OK
        // Reloaded because the sync above may have changed the stored slots.
        val reloadedSlots = SlotSyncHelper.loadSlots(profileId, gameId, slotStore)
        return buildReadResult(status, reloadedSlots, null, dto.traceId)
    }

    private fun shouldUseServerConflict(
        snapshotIdBeforeRead: String,
        snapshotIdAfterRead: String?
    ): Boolean {
        Log.d(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, " +
            "snapshotIdAfterRead $snapshotIdAfterRead")
        // A null snapshot id from the server never equals the stored one, so it is treated as a
        // changed snapshot and returns a conflict.
        return snapshotIdBeforeRead != snapshotIdAfterRead
    }

    private suspend fun syncLocalSlotIfOnline(slots: SlotPair) {
        if (!networkState.isConnected()) {
            Log.d(
                TAG,
                "can't sync while offline, skipping"
            )
        } else {
            // Only reached from readOnline after hasLocalSlot() was true. The uuid is set to
            // blobName before upload.
            val markedForUpload: Slot = slots.localSlot!!.copy(uuid = blobName)
            SyncSlotOperation(
                profileId,
                userAgent,
                slotStore,
                reporter,
                networkState
            ).sync(markedForUpload)
        }
    }

    private suspend fun getOfflineResult(status: CloudSaveStatus): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "getOfflineResult $status")
        var resultStatus = status
        // A failed status skips the store entirely and returns an empty pair. A store failure
        // replaces the incoming status.
        val slots: SlotPair = if (!status.isSuccess()) {
            SlotPair(null, null)
        } else {
            try {
                SlotSyncHelper.loadSlots(profileId, gameId, slotStore)
            } catch (e: Exception) {
                resultStatus = SlotSyncHelper.statusOf(e)
                reporter.reportError(resultStatus, e, blobName)
                SlotPair(null, null)
            }
        }
        return buildReadResult(resultStatus, slots, null, null)
    }
}
