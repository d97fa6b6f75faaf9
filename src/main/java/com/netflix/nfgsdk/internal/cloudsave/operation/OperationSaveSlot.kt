package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityChecker
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.reporting.CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.ServerSlot
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotStatus

class OperationSaveSlot(
    baseUrl: String,
    apiKey: String,
    deviceId: String,
    userAgent: UserAgent,
    database: CloudSaveDatabase,
    private val slotName: String,
    reporter: CloudSaveReporter,
    private val offline: Boolean,
    private val connectivity: ConnectivityChecker,
) :
    CloudSaveOperation<WritePlayerBlobResult>(
        baseUrl = baseUrl,
        apiKey = apiKey,
        deviceId = deviceId,
        cloudSaveReporter = reporter,
        userAgent = userAgent,
        database = database
    ) {

    suspend fun execute(): NetflixResult<WritePlayerBlobResult> {
        val eventGuid: String = SlotRepository.nextEventGuid(userId, gameId, database)
        var currentSlot = SlotRepository.createSlot(userId, gameId, slotId, null, slotName, eventGuid)
        try {
            // Only save to network if we have connectivity AND we aren't flagged offline
            if (connectivity.isConnected() && !offline) {
                // The slot is recorded before the request, so a failure can find it in the
                // database.
                updateSlotStatus(currentSlot, false)
                val result: NetflixResult<WritePlayerBlobResult> =
                    sendRequest("nf_cloudsave_OperationSaveSlot", currentSlot)
                SlotRepository.refreshSlots(userId, database)
                Log.d("nf_cloudsave_OperationSaveSlot", "Online save response")
                return result
            }

            // Without a network request the slot is stored locally and acknowledged as saved
            if (offline) {
                Log.d("nf_cloudsave_OperationSaveSlot", "skipping network!! request $userId, $gameId, $slotId")
            }
            // Reached when there is no connectivity or the offline flag is set; the slot waits
            // locally for a later upload.
            updateSlotStatus(currentSlot, true)
            val result = buildResult(CloudSaveStatus.OK, gameId, null, null, null, null)
            SlotRepository.refreshSlots(userId, database)
            Log.d("nf_cloudsave_OperationSaveSlot", "Offline save response")
            return result
        } catch (e: Exception) {
            Log.d("nf_cloudsave_OperationSaveSlot", "Exception save response")
            return handleError(currentSlot, e)
        }
    }

    private suspend fun handleError(currentSlot: Slot, e: Exception): NetflixResult<WritePlayerBlobResult> {
        val currentMetric = SlotRepository.statusOf(e)
        reporter.reportError(currentMetric, e, slotId)

        try {
            // In-flight slots of this game are dropped before deciding the outcome, so a failed
            // upload never stays marked as in flight; if this throws, the DISK_ACCESS branch below
            // answers instead.
            database.deleteSlotsWithStatus(userId, gameId, SlotStatus.LOCAL_IN_FLIGHT.ordinal)
            val status = currentMetric

            when (status) {
                // Network and internal failures fall back to the offline path: the slot is kept as
                // waiting for upload (or conflict) and the caller still gets OK.
                CloudSaveStatus.NETWORK, CloudSaveStatus.INTERNAL -> {
                    updateSlotStatus(currentSlot, true)
                    SlotRepository.refreshSlots(userId, database)
                    // Offline saves are quick acknowledged to the client as successful saves.
                    return buildResult(CloudSaveStatus.OK, gameId, null, null, null, null)
                }

                else -> return buildResult(status, gameId, null, null, null, null)
            }
        } catch (ex: Exception) {
            // Failure while cleaning up or storing locally means the save is not kept, so it is
            // reported as a disk error, not the original status.
            reporter.reportError(CloudSaveStatus.DISK_ACCESS, ex, slotId)
            return buildResult(CloudSaveStatus.DISK_ACCESS, gameId, null, null, null, null)
        }
    }

    override suspend fun updateSlotStatus(data: Slot, pending: Boolean) {
        // If a slot of this game is already in conflict, this slot is marked as conflict too;
        // otherwise it waits for upload.
        val saves = database.findSlotWithStatus(userId, gameId, SlotStatus.CONFLICT.ordinal)

        // Once any slot of this game is in conflict, every new save joins it rather than queueing
        // for upload.
        val status = if (saves != null) SlotStatus.CONFLICT else SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD
        data.updateStatus(status.ordinal)
        super.updateSlotStatus(data, pending)
    }

    override fun buildResult(
        metric: CloudSaveStatus,
        name: String?,
        warning: String?,
        serverSlot: ServerSlot?,
        detail: String?,
        bytes: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // Every result, including errors, is reported as a write before being returned.
        reporter.reportWrite(
            slotId,
            CloudSaveWriteType.saveSlot,
            gameId,
            warning,
            metric,
            null,
            bytes
        )

        return when (metric) {
            // Slot conflicts are returned as a successful result.
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT ->
                if (serverSlot == null) {
                    CloudSaveOperation.logResult(
                        "nf_cloudsave_OperationSaveSlot",
                        metric,
                        userId,
                        name,
                        slotId
                    )
                    // Without a server slot, the result carries a null etag.
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    // The server slot is prepared before its etag is read for the result.
                    ServerSlot.prepare(serverSlot)
                    NetflixResult.withData(
                        WritePlayerBlobResult(
                            SlotRepository.etagOf(serverSlot)
                        )
                    )
                }

            else -> NetflixResult.withError(
                metric.toErrorType(),
                detail
            )
        }
    }

    companion object
}
