/*
 * Saves one named slot for a profile and device, either by sending it over the network or by
 * storing it locally for later upload, and answers the caller with a NetflixResult. execute builds
 * an in-flight slot and records it through commitSlot, which picks the stored state. It then
 * either calls fetchSlot or acknowledges the save at once with OK. handleError turns any exception
 * into a status, replaces the in-flight record, and reports network and internal failures as
 * successful offline saves. buildResult reports every outcome to the reporter before turning the
 * status into data or an error.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor as ConnectivityChecker
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as ServerSlot
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.sync.SlotSyncHandler as CloudSaveOperation
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SlotRepository

/**
 * The constructor passes baseUrl to the base handler as accountId and apiKey as profileId, and the
 * methods below use those base names.
 */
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
        accountId = baseUrl,
        profileId = apiKey,
        deviceId = deviceId,
        reporter = reporter,
        userAgent = userAgent,
        dao = database
    ) {

    suspend fun execute(): NetflixResult<WritePlayerBlobResult> {
        // eventGuid may be null and is passed unchanged into the new slot.
        val eventGuid: String? = SlotRepository.resolveBlob(profileId, deviceId, dao)
        // currentSlot is built before the try block so that handleError can store the same object
        // again when any later step throws.
        var currentSlot = SlotRepository.localInFlightSlot(profileId, deviceId, accountId, null, slotName, eventGuid)
        try {
            // Only save to network if we have connectivity AND we aren't flagged offline
            if (connectivity.isConnected() && !offline) {
                // The slot is recorded before the request, so a failure can find it in the
                // dao.
                commitSlot(currentSlot, false)
                val result: NetflixResult<WritePlayerBlobResult> =
                    fetchSlot("nf_cloudsave_OperationSaveSlot", currentSlot)
                // pushSlot is called on every path that returns a successful save, including the
                // one handleError takes after downgrading an error.
                SlotRepository.pushSlot(profileId, dao)
                Log.d("nf_cloudsave_OperationSaveSlot", "Online save response")
                return result
            }

            // Without a network request the slot is stored locally and acknowledged as saved
            if (offline) {
                Log.d("nf_cloudsave_OperationSaveSlot", "skipping network!! request $profileId, $deviceId, $accountId")
            }
            // This is reached when there is no connection or the offline flag is set; pending true
            // stores the slot as waiting for upload unless a conflict already exists.
            commitSlot(currentSlot, true)
            val result = buildResult(CloudSaveStatus.OK, deviceId, null, null, null, null)
            SlotRepository.pushSlot(profileId, dao)
            Log.d("nf_cloudsave_OperationSaveSlot", "Offline save response")
            return result
        } catch (e: Exception) {
            Log.d("nf_cloudsave_OperationSaveSlot", "Exception save response")
            // An exception from commitSlot, fetchSlot or pushSlot on either path ends here, so a
            // failing offline store also goes through handleError.
            return handleError(currentSlot, e)
        }
    }

    private suspend fun handleError(currentSlot: Slot, e: Exception): NetflixResult<WritePlayerBlobResult> {
        val currentMetric = SlotRepository.toErrorType(e)
        reporter.onError(currentMetric, e, accountId)

        try {
            // The in-flight record written before the request is removed first. For NETWORK and
            // INTERNAL the same slot is then stored again with pending true, so it moves from
            // in-flight to waiting for upload, or to conflict.
            dao.deleteSlot(profileId, deviceId, SlotStatus.LOCAL_IN_FLIGHT.ordinal)
            val status = currentMetric

            // Any status other than NETWORK or INTERNAL is passed straight to buildResult, which
            // turns it into an error unless it is OK or SLOT_CONFLICT.
            when (status) {
                CloudSaveStatus.NETWORK, CloudSaveStatus.INTERNAL -> {
                    commitSlot(currentSlot, true)
                    SlotRepository.pushSlot(profileId, dao)
                    // Offline saves are quick acknowledged to the client as successful saves.
                    return buildResult(CloudSaveStatus.OK, deviceId, null, null, null, null)
                }

                else -> return buildResult(status, deviceId, null, null, null, null)
            }
        } catch (ex: Exception) {
            // A failure while deleting or re-storing the slot replaces the original outcome. The
            // original error has already been reported above, so both are recorded.
            reporter.onError(CloudSaveStatus.DISK_ACCESS, ex, accountId)
            return buildResult(CloudSaveStatus.DISK_ACCESS, deviceId, null, null, null, null)
        }
    }

    override suspend fun commitSlot(data: Slot, pending: Boolean) {
        // If a slot of this game is already in conflict, this slot is marked as conflict too;
        // otherwise it waits for upload when pending, or is marked in flight.
        val saves = dao.getSlot(profileId, deviceId, SlotStatus.CONFLICT.ordinal)

        val status = if (saves != null) SlotStatus.CONFLICT
        else if (pending) SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD
        else SlotStatus.LOCAL_IN_FLIGHT
        // The state is stored as the enum ordinal, so reordering SlotStatus would change the
        // meaning of rows already saved.
        data.state = status.ordinal
        super.commitSlot(data, pending)
    }

    override fun buildResult(
        metric: CloudSaveStatus,
        name: String?,
        warning: String?,
        serverSlot: ServerSlot?,
        detail: String?,
        bytes: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // The write is reported on every call, before the status is examined, so each outcome,
        // errors included, is recorded once per buildResult call.
        reporter.writeWithMetrics(
            accountId,
            CloudSaveWriteType.saveSlot,
            deviceId,
            warning,
            metric,
            null,
            bytes
        )

        // Any status other than OK and SLOT_CONFLICT becomes an error built from its code and the
        // detail, which is null for every call in this class.
        return when (metric) {
            // Slot conflicts are returned as a successful result.
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT ->
                if (serverSlot == null) {
                    // The calls in this class pass no server slot, so they take this branch and
                    // return a result with a null timestamp.
                    CloudSaveOperation.logResponse(
                        "nf_cloudsave_OperationSaveSlot",
                        metric,
                        profileId,
                        name,
                        accountId
                    )
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    serverSlot.log()
                    // The timestamp is null when the server slot has no remote part.
                    NetflixResult.withData(
                        WritePlayerBlobResult(
                            serverSlot.remote?.remoteTimestamp
                        )
                    )
                }

            else -> NetflixResult.withError(
                metric.code,
                detail
            )
        }
    }

    companion object
}
