package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.NetflixResult
import com.netflix.games.internal.SyncResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.report.SyncReporter
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.snapshot.SnapshotFetcher
import com.netflix.nfgsdk.internal.cloudsave.snapshot.SnapshotResponse

abstract class SlotSyncHandler<T>(
    protected val accountId: String,
    protected val profileId: String,
    protected val deviceId: String,
    protected val reporter: SyncReporter,
    protected val userAgent: UserAgent,
    protected val dao: SlotDao
) {
    abstract fun buildResult(
        status: SyncStatus,
        snapshotId: String?,
        data: String?,
        record: SlotRecord?,
        debug: String?,
        message: String?
    ): NetflixResult<T>

    suspend fun fetchSlot(logTag: String, slot: Slot): NetflixResult<T> {
        val parentId = SlotResolver.resolveLatestId(profileId, deviceId, dao)
        // Only the first 10 characters of the snapshot id are logged.
        Log.d(
            logTag,
            "${slot.name}, ${slot.key}, ${slot.contentHash} LatestSnapshotId:$parentId"
                + ", content: ${slot.snapshotId?.take(10)}"
        )
        // Both slot.snapshotId and slot.contentHash must be non-null here, or the !! throws before
        // any fetch starts.
        val fetcher = SnapshotFetcher(
            deviceId,
            parentId,
            slot.snapshotId!!,
            slot.contentHash!!,
            userAgent,
            slot.name
        )
        val result = fetcher.fetch()
        return handleResponse(slot, result)
    }

    private suspend fun handleResponse(slot: Slot, response: SnapshotResponse): NetflixResult<T> {
        // Known locally either by snapshot and hash, or by snapshot in one of the tracked states
        var isSynced = dao.findBySnapshot(profileId, response.snapshotId, response.contentHash) != null
        // The state-based lookup runs only when the snapshot-and-hash lookup finds nothing.
        if (!isSynced) {
            isSynced =
                dao.findByStates(profileId, response.snapshotId, SlotState.stateCodes) != null
        }
        return when (response.status) {
            SyncStatus.OK -> {
                if (isSynced) {
                    // A snapshot already known locally is marked REMOTE before the resolved server
                    // slot is saved.
                    dao.markState(profileId, deviceId, SlotState.REMOTE.ordinal)
                }
                val result = SlotResolver.resolve(profileId, response)
                dao.saveSlot(result)
                buildResult(
                    status = SyncStatus.OK,
                    snapshotId = response.snapshotId,
                    data = response.content,
                    record = null,
                    debug = null,
                    message = response.message
                )
            }

            SyncStatus.SLOT_CONFLICT -> {
                val result = SlotResolver.resolve(profileId, response)
                dao.saveSlot(result)
                // A conflict on a snapshot with no local record is reported as NETWORK rather than
                // SLOT_CONFLICT, though the server copy has already been saved.
                if (!isSynced) {
                    buildResult(
                        status = SyncStatus.NETWORK,
                        snapshotId = response.snapshotId,
                        data = response.content,
                        record = null,
                        debug = null,
                        message = response.message
                    )
                } else {
                    dao.findByHash(profileId, deviceId, response.contentHash)
                    // When the snapshot is known locally, the caller's slot is saved after the
                    // server copy, so the local data ends up stored, and the record is read back
                    // so the result carries it.
                    val update = SlotResolver.resolve(profileId, slot)
                    dao.saveSlot(update)
                    val updated = SlotResolver.resolveRecord(profileId, deviceId, dao)
                    buildResult(
                        status = response.status,
                        snapshotId = deviceId,
                        data = updated.slot?.data,
                        record = updated,
                        debug = null,
                        message = response.message
                    )
                }
            }

            SyncStatus.BLOB_NAME_NOT_FOUND -> {
                if (isSynced) {
                    dao.findByHash(profileId, deviceId, response.contentHash)
                }
                dao.setState(profileId, deviceId, SlotState.REMOTE.ordinal)
                buildResult(
                    status = response.status,
                    snapshotId = response.snapshotId,
                    data = response.content,
                    record = null,
                    debug = response.serverTag,
                    message = response.message
                )
            }

            SyncStatus.PLAYER_NOT_SELECTED,
            SyncStatus.BLOB_NAME_INVALID,
            SyncStatus.BLOB_LIMIT_EXCEEDED,
            SyncStatus.BLOB_SIZE_LIMIT_EXCEEDED -> {
                // updateSlot runs after setState, so this slot ends up in
                // LOCAL_OFFLINE_WAITING_UPLOAD while the device's other rows stay LOCAL_IN_FLIGHT.
                dao.setState(profileId, deviceId, SlotState.LOCAL_IN_FLIGHT.ordinal)
                slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                dao.updateSlot(slot)
                buildResult(
                    status = response.status,
                    snapshotId = response.snapshotId,
                    data = response.content,
                    record = null,
                    debug = response.serverTag,
                    message = response.message
                )
            }

            else -> {
                // Every other status is reported, the slot is committed as synced, and the caller
                // still receives OK.
                reporter.report(response.status, null, accountId)
                // Fallback
                commitSlot(slot, true)
                buildResult(
                    status = SyncStatus.OK,
                    snapshotId = deviceId,
                    data = null,
                    record = null,
                    debug = null,
                    message = response.message
                )
            }
        }
    }

    open suspend fun commitSlot(slot: Slot, synced: Boolean) {
        // syncTag is refreshed only for a synced commit; the state change and resolve run either
        // way.
        if (synced) {
            slot.syncTag = SyncResult.currentTag()
        }
        dao.markState(profileId, deviceId, SlotState.REMOTE.ordinal)
        dao.updateSlot(slot)
        SlotResolver.resolveCurrent(profileId, dao)
    }

    companion object {
        @JvmStatic
        fun logResponse(
            logTag: String,
            status: SyncStatus,
            label: String,
            detail: String?,
            extra: String?
        ) {
            Log.d(logTag, "sendResponse: $label, $detail, $extra, ${status.name}, ")
        }
    }

}
