/*
 * Sends a locally stored slot's content to the server and brings the local slot table in line with
 * the reply. fetchSlot reads a parent id from the dao, builds a SnapshotFetcher from the slot,
 * waits for mutate(), then passes the reply to handleResponse. handleResponse first checks whether
 * the slot is already known locally. Then, by response status, it deletes, saves or updates rows
 * through the shared dao and has the subclass's buildResult wrap the outcome. commitSlot is the
 * fallback path for unlisted statuses, and subclasses may override it.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock as SyncResult
import com.netflix.nfgsdk.internal.cloudsave.util.currentTimestamp as currentTag
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as SyncReporter
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlot as SnapshotFetcher
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as SnapshotResponse
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SlotResolver

/**
 * Subclasses choose the payload type T by implementing buildResult, and every constructor value is
 * shared with them as a protected property.
 */
abstract class SlotSyncHandler<T>(
    protected val accountId: String,
    protected val profileId: String,
    protected val deviceId: String,
    protected val reporter: SyncReporter,
    protected val userAgent: UserAgent,
    protected val dao: SlotDao
) {
    /**
     * Each branch of handleResponse ends in exactly one call here: the conflict branch for a known
     * slot passes deviceId as snapshotId and the re-read record, while every other call passes
     * null for record.
     */
    abstract fun buildResult(
        status: SyncStatus,
        snapshotId: String?,
        data: String?,
        record: SlotRecord?,
        debug: String?,
        message: String?
    ): NetflixResult<T>

    /**
     * The slot must have non-null content and requestUuid, since the !! operators below throw
     * NullPointerException otherwise; the log line prints only the first 10 characters of content.
     */
    suspend fun fetchSlot(logTag: String, slot: Slot): NetflixResult<T> {
        val parentId = SlotResolver.resolveBlob(profileId, deviceId, dao)
        Log.d(
            logTag,
            "${slot.profileGuid}, ${slot.slotId}, ${slot.requestUuid} LatestSnapshotId:$parentId"
                + ", content: ${slot.content?.take(10)}"
        )
        val fetcher = SnapshotFetcher(
            deviceId,
            parentId,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slot.profileGuid
        )
        // The slotId and requestUuid used for the lookups in handleResponse come from this
        // response, not from the passed slot.
        val result = fetcher.mutate()
        return handleResponse(slot, result)
    }

    private suspend fun handleResponse(slot: Slot, response: SnapshotResponse): NetflixResult<T> {
        // Known locally either by snapshot and hash, or by snapshot in one of the tracked states
        var isSynced = dao.getSlot(profileId, response.slotId, response.requestUuid) != null
        // The second lookup runs only when the first found nothing, so the slot counts as known if
        // either query returns a row.
        if (!isSynced) {
            isSynced =
                dao.getSlot(profileId, response.slotId, SlotState.pendingUploadOrdinals()) != null
        }
        // PLAYER_NOT_SELECTED and the three BLOB statuses share one branch, and any status not
        // listed here goes to the else fallback.
        return when (response.responseStatus) {
            SyncStatus.OK -> {
                if (isSynced) {
                    // A slot known locally keeps only its REMOTE row before the resolved server
                    // slot is saved.
                    dao.deleteOtherStateSlot(profileId, deviceId, SlotState.REMOTE.ordinal)
                }
                // The stored row is built from the response by SlotResolver.remoteSlot and is
                // saved whether or not the slot was known locally.
                val result = SlotResolver.remoteSlot(profileId, response)
                dao.saveSlot(result)
                buildResult(
                    status = SyncStatus.OK,
                    snapshotId = response.slotId,
                    data = response.currentSnapshotId,
                    record = null,
                    debug = null,
                    message = response.traceId
                )
            }

            SyncStatus.SLOT_CONFLICT -> {
                val result = SlotResolver.remoteSlot(profileId, response)
                dao.saveSlot(result)
                // For a slot not known locally, the conflict is returned with status NETWORK
                // instead of SLOT_CONFLICT, and only the remote row saved above changes the table.
                if (!isSynced) {
                    buildResult(
                        status = SyncStatus.NETWORK,
                        snapshotId = response.slotId,
                        data = response.currentSnapshotId,
                        record = null,
                        debug = null,
                        message = response.traceId
                    )
                } else {
                    // The row keyed by the request UUID is removed before the conflict row built
                    // from the passed slot is saved, and fetchSlots reads only after both writes,
                    // so the returned record includes them.
                    dao.deleteSlot(profileId, deviceId, response.requestUuid)
                    val update = SlotResolver.conflictSlot(profileId, slot)
                    dao.saveSlot(update)
                    val updated = SlotResolver.fetchSlots(profileId, deviceId, dao)
                    buildResult(
                        status = response.responseStatus,
                        snapshotId = deviceId,
                        data = updated.local?.content,
                        record = updated,
                        debug = null,
                        message = response.traceId
                    )
                }
            }

            SyncStatus.BLOB_NAME_NOT_FOUND -> {
                if (isSynced) {
                    dao.deleteSlot(profileId, deviceId, response.requestUuid)
                }
                // The REMOTE-state row is deleted every time this branch runs, while the
                // request-UUID row is deleted only when the slot was known.
                dao.deleteSlot(profileId, deviceId, SlotState.REMOTE.ordinal)
                buildResult(
                    status = response.responseStatus,
                    snapshotId = response.slotId,
                    data = response.currentSnapshotId,
                    record = null,
                    debug = response.errorDescription,
                    message = response.traceId
                )
            }

            SyncStatus.PLAYER_NOT_SELECTED,
            SyncStatus.BLOB_NAME_INVALID,
            SyncStatus.BLOB_LIMIT_EXCEEDED,
            SyncStatus.BLOB_SIZE_LIMIT_EXCEEDED -> {
                // The in-flight row is deleted and the slot is stored again as
                // LOCAL_OFFLINE_WAITING_UPLOAD.
                dao.deleteSlot(profileId, deviceId, SlotState.LOCAL_IN_FLIGHT.ordinal)
                // This sets the state on the caller's own Slot object, and updateSlot then writes
                // that same object.
                slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                dao.updateSlot(slot)
                buildResult(
                    status = response.responseStatus,
                    snapshotId = response.slotId,
                    data = response.currentSnapshotId,
                    record = null,
                    debug = response.errorDescription,
                    message = response.traceId
                )
            }

            else -> {
                // The status goes to the reporter with a null second argument, yet the caller
                // still receives OK with null data after commitSlot.
                reporter.onError(response.responseStatus, null, accountId)
                // Fallback
                commitSlot(slot, true)
                buildResult(
                    status = SyncStatus.OK,
                    snapshotId = deviceId,
                    data = null,
                    record = null,
                    debug = null,
                    message = response.traceId
                )
            }
        }
    }

    /**
     * handleResponse calls this only with synced = true, so on that path the remote timestamp is
     * always refreshed.
     */
    open suspend fun commitSlot(slot: Slot, synced: Boolean) {
        // The timestamp is refreshed only for a synced commit; the state change and resolve run
        // either way.
        if (synced) {
            slot.remoteTimestamp = SyncResult.currentTag()
        }
        // pushSlot runs last, after both the delete and the update have been written for this
        // profile and device.
        dao.deleteOtherStateSlot(profileId, deviceId, SlotState.REMOTE.ordinal)
        dao.updateSlot(slot)
        SlotResolver.pushSlot(profileId, dao)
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
            // The label, detail and extra are printed before the status name, and a null detail or
            // extra shows as the text null through string templates.
            Log.d(logTag, "sendResponse: $label, $detail, $extra, ${status.name}, ")
        }
    }

}
