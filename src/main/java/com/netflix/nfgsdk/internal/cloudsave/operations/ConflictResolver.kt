/*
 * Resolves a cloud-save slot conflict for one profile and device, following the chosen
 * ConflictResolution. resolve() is the entry point. KEEP_REMOTE drops the device's non-remote
 * slots and reports the remote snapshot id. Any other choice copies the conflicting or
 * pending-upload local slot and commits it as waiting for upload. When online, that copy then goes
 * through a delete operation if isLocalPending() holds, or through the base fetchSlot otherwise;
 * offline, it is only kept and success is reported. Exceptions are reported, then follow the same
 * remote-or-local fallback.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor as OmniServiceLayer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotEntity
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveSession
import com.netflix.nfgsdk.internal.cloudsave.operation.SlotDeleter as PendingDeleteOperation
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncHandler as CloudSaveOperation
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as CloudSaveLogger

internal class ConflictResolver(
    private val operationId: String,
    gameId: String,
    slotName: String,
    userAgent: UserAgent,
    slotDao: SlotDao,
    private val resolution: ConflictResolution,
    session: CloudSaveSession,
    private val omniServiceLayer: OmniServiceLayer
) : CloudSaveOperation<Unit>(operationId, gameId, slotName, session, userAgent, slotDao) {
    companion object {
        private const val TAG = "nf_cloudsave_OperationResolveConflict"
        private const val PREVIOUS_UPLOAD_RESULT = "previousUpload result "
        private const val PENDING_DELETE_MESSAGE = "doing pending delete for local resolve case "
    }

    /**
     * Every commit from this class stores LOCAL_OFFLINE_WAITING_UPLOAD, replacing the
     * LOCAL_IN_FLIGHT state that findSlot set, before delegating to the base commit. This holds on
     * the offline, online and exception paths alike.
     */
    override suspend fun commitSlot(localSlotEntity: Slot, fromUser: Boolean) {
        localSlotEntity.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        super.commitSlot(localSlotEntity, fromUser)
    }

    override fun buildResult(
        status: CloudSaveStatus,
        gameId: String?,
        newLastSyncError: String?,
        updatedSlotEntity: SlotEntity?,
        telemetryErrorEvent: String?,
        filteredSlotName: String?
    ): NetflixResult<Unit> {
        // The incoming status is first normalised by resolveState against the current profile
        // guid. Metrics and the returned result both use that resolved status, which can differ
        // from the one passed in.
        val updatedStatus = CloudSaveLogger.resolveState(status, gameId, profileId, userAgent.currentProfileGuid)
        reporter.resolveWithMetrics(accountId, resolution, gameId, newLastSyncError, updatedStatus, null, filteredSlotName)
        return when (updatedStatus) {
            CloudSaveStatus.OK -> NetflixResult.withData(Unit)
            // A slot that is still in conflict is reported to the caller as an error.
            CloudSaveStatus.SLOT_CONFLICT -> NetflixResult.withError(updatedStatus.code, telemetryErrorEvent)
            else -> return NetflixResult.withError(updatedStatus.code, telemetryErrorEvent)
        }
    }

    /**
     * pushSlot runs only after a path finishes without throwing. Any exception skips it and goes
     * to handleException, whose own failures are not caught here.
     */
    suspend fun resolve(): NetflixResult<Unit> {
        Log.d(TAG, "$profileId, $deviceId, $accountId, data: ${resolution.name}")
        return try {
            val resolve = if (resolution == ConflictResolution.KEEP_REMOTE) resolveRemote() else resolveConflict()

            CloudSaveLogger.pushSlot(profileId, dao)

            return resolve
        } catch (ex: Exception) {
            handleException(ex)
        }
    }

    // Reports the failure, then falls back to the remote copy or to keeping the local slot for a later upload.
    private suspend fun handleException(e: Exception): NetflixResult<Unit> {
        reporter.onError(CloudSaveLogger.toErrorType(e), e, operationId)
        // If resolveRemote already failed and fails again here, the exception leaves resolve().
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            return resolveRemote()
        }
        // The snapshot id is kept here, unlike the online path, which drops it through findSlot(true).
        val localSlotEntity = findSlot(false) ?: return reportResult(null)
        return resolveLocal(localSlotEntity)
    }

    /**
     * Always reports OK, whatever happened before, and pushes the profile's slots. The given
     * snapshot id reaches buildResult only for reporting.
     */
    private suspend fun reportResult(telemetrySlotName: String?): NetflixResult<Unit> {
        val buildResult = buildResult(CloudSaveStatus.OK, deviceId, telemetrySlotName, null, null, null)
        CloudSaveLogger.pushSlot(profileId, dao)
        return buildResult
    }

    /**
     * Reports success carrying the slot's snapshot id. That id is null when the slot was found
     * with findSlot(true).
     */
    private suspend fun resolveLocal(localSlotEntity: Slot): NetflixResult<Unit> {
        commitSlot(localSlotEntity, true)
        return reportResult(localSlotEntity.lastSnapshotId)
    }

    private suspend fun resolveConflict(): NetflixResult<Unit> {
        // With no conflicting or pending local slot there is nothing to resolve, and OK is
        // reported with no snapshot id.
        val localSlotEntity = findSlot(true) ?: return reportResult(null)

        if (!omniServiceLayer.isConnected()) {
            return resolveLocal(localSlotEntity)
        }

        // The online commit passes fromUser as false, while the offline and exception paths pass
        // true.
        commitSlot(localSlotEntity, false)

        if (localSlotEntity.isLocalPending()) {
            Log.d(TAG, PENDING_DELETE_MESSAGE + "$profileId, $deviceId, $accountId")
            // The slot's requestUuid is used as the operation name, or a random id when it is
            // null. skipReporting is set, so the outcome is reported only through buildResult
            // below.
            val result = PendingDeleteOperation(
                userId=profileId,
                profileId=deviceId,
                userAgent=userAgent,
                database=dao,
                reporter=reporter,
                slotName=localSlotEntity.requestUuid ?: CloudSaveLogger.randomId(),
                skipReporting=true,
                onlineSupport=omniServiceLayer
            ).deleteSlot(TAG, localSlotEntity)

            Log.d(TAG, String.format("%s%s, %s, %s, %s", PREVIOUS_UPLOAD_RESULT, profileId, deviceId, accountId, result.result().error?.code))

            // A result with no error maps through fromCode(0). The error message becomes the
            // telemetry event, and the operation's message becomes the filtered slot name.
            return buildResult(CloudSaveStatus.fromCode(result.result().error?.code ?: 0), deviceId, null, null, result.result().error?.message, result.message())
        }

        return fetchSlot(TAG, localSlotEntity)
    }

    // Finds the conflicting local slot (or any other local one) and returns an in-flight copy of it.
    private suspend fun findSlot(dropSlotId: Boolean): Slot? {
        // Lookup order: a CONFLICT slot first, then any pending-upload slot. For example, a device
        // holding only a waiting-upload slot still yields a copy.
        val deviceSlot = dao.getSlot(profileId, deviceId, SlotState.CONFLICT.ordinal)
            ?: dao.getSlot(profileId, deviceId, SlotState.pendingUploadOrdinals())
            ?: return null

        return Slot(profileId, deviceId, deviceSlot.content, SlotState.LOCAL_IN_FLIGHT.ordinal, if (dropSlotId) null else deviceSlot.lastSnapshotId, accountId, null)
    }

    private suspend fun resolveRemote(): NetflixResult<Unit> {
        // After the delete only the REMOTE slot can remain. If there is none, success is still
        // reported, with a null snapshot id.
        dao.deleteOtherStateSlot(profileId, deviceId, SlotState.REMOTE.ordinal)
        val localSlotEntity = dao.getSlot(profileId, deviceId, SlotState.REMOTE.ordinal)

        return reportResult(localSlotEntity?.lastSnapshotId)
    }
}
