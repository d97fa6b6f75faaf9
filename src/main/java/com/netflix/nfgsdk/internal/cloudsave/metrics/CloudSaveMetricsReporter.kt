/*
 * Turns cloud save activity into ClLogger events, one event per call. The request-side methods log
 * a read or write with status sent. The WithMetrics methods log the matching response with status
 * received, plus the CloudSaveStatus name and code. Conflict resolution is reported as a write
 * whose type depends on the chosen side, cacheSlots summarizes the stored slots, and onError logs
 * an error event. Every event carries the collector id, which is null when no provider was given,
 * and the platform's game SDK type.
 */
package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as ContentCodec
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.collector.MetricCollectorProvider

class CloudSaveMetricsReporter(
    private val logger: ClLogger,
    private val collectorProvider: MetricCollectorProvider?,
) : CloudSaveOperations {
    override fun read(requestUuid: String, type: CloudSaveReadType, slotId: String?, snapshotId: String?, content: ByteArray?) {
        val enriched = CloudSaveReadRequest(
            null,
            null,
            ContentCodec.encodeBase64(null)?.length?.toDouble(),
            null,
            slotId,
            null,
            null,
            CloudSaveRequestStatus.sent,
            type,
            requestUuid,
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * Builds one record per slot. In-flight and waiting-upload both report as local, so state 3
     * (LOCAL_IN_FLIGHT) gives local, and any ordinal outside SlotState also falls to local. The
     * size field is the character length of the stored content string, and it is null when content
     * is null.
     */
    override fun cacheSlots(slots: List<Slot>) {
        val cloudSaveDbRecords = slots.map { slot ->
            CloudSaveDbRecord(
                slot.lastSnapshotId,
                slot.content?.length?.toDouble(),
                when (slot.state) {
                    SlotState.LOCAL_IN_FLIGHT.ordinal,
                    SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
                    -> SlotStatus.local

                    SlotState.REMOTE.ordinal -> SlotStatus.remote
                    SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                    else -> SlotStatus.local
                },
                slot.profileGuid,
                slot.requestUuid,
                slot.slotId,
            )
        }.toTypedArray()
        val enriched = SummarizeCloudSaveDB(
            cloudSaveDbRecords,
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * The status name and code become the error details, with the code turned to text, so a code
     * of 5 gives "5". A stack trace string is attached only when a throwable is given, and
     * exceptionOp is passed through as the operation label.
     */
    override fun onError(metrics: CloudSaveStatus, throwable: Throwable?, exceptionOp: String?) {
        val enriched = ErrorOccurred(
            null,
            ErrorType.cloudSave,
            exceptionOp,
            ErrorDetails(
                metrics.name,
                "${metrics.code}",
                null,
                throwable?.let { Log.getStackTraceString(it) },
                null,
            ),
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * Logs two sizes: the length of the content after encodeBase64, and its raw byte count. The
     * raw count is null when content is null. The snapshot id and slot id are passed through
     * unchanged.
     */
    override fun write(requestUuid: String, type: CloudSaveWriteType, slotId: String?, snapshotId: String?, content: ByteArray?) {
        val enriched = CloudSaveWriteRequest(
            null,
            snapshotId,
            ContentCodec.encodeBase64(content)?.length?.toDouble(),
            null,
            slotId,
            content?.size?.toDouble(),
            null,
            CloudSaveRequestStatus.sent,
            type,
            requestUuid,
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * KEEP_REMOTE maps to resolveSlotRemote and every other resolution maps to resolveSlotLocal.
     * The result is logged through write with no snapshot id or content.
     */
    override fun resolve(requestUuid: String, conflictResolution: ConflictResolution, slotId: String?, snapshotId: String?) {
        val metricType = if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        write(requestUuid, metricType, slotId, null, null)
    }

    /**
     * Here content is the encoded string from the response. Its character length and its byte
     * count after decodeBase64 are both recorded, along with the status code as text, the status
     * name and the response request id. With null content the length field is null.
     */
    override fun readWithMetrics(requestUuid: String, type: CloudSaveReadType, slotId: String?, snapshotId: String?, metrics: CloudSaveStatus, content: String?, responseRequestId: String?) {
        val enriched = CloudSaveReadRequest(
            responseRequestId,
            snapshotId,
            content?.length?.toDouble(),
            "${metrics.code}",
            slotId,
            ContentCodec.decodeBase64(content)?.size?.toDouble(),
            metrics.name,
            CloudSaveRequestStatus.received,
            type,
            requestUuid,
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * Records the same fields as readWithMetrics, but as a write response event.
     */
    override fun writeWithMetrics(requestUuid: String, type: CloudSaveWriteType, slotId: String?, snapshotId: String?, metrics: CloudSaveStatus, content: String?, responseRequestId: String?) {
        val enriched = CloudSaveWriteRequest(
            responseRequestId,
            snapshotId,
            content?.length?.toDouble(),
            "${metrics.code}",
            slotId,
            ContentCodec.decodeBase64(content)?.size?.toDouble(),
            metrics.name,
            CloudSaveRequestStatus.received,
            type,
            requestUuid,
            collectorProvider?.collectorId(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        logger.log(enriched)
    }

    /**
     * Uses the same resolution-to-type mapping as resolve, then delegates to writeWithMetrics,
     * passing the snapshot id and response request id but no content.
     */
    override fun resolveWithMetrics(requestUuid: String, conflictResolution: ConflictResolution, slotId: String?, snapshotId: String?, metrics: CloudSaveStatus, content: String?, responseRequestId: String?) {
        val metricType = if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        writeWithMetrics(requestUuid, metricType, slotId, snapshotId, metrics, null, responseRequestId)
    }
}
