/*
 * Converts between cloud-save slot rows, server mutation responses and the public Conflict type,
 * and maps thrown errors and Error objects to statuses and strings. Each slot builder stamps a row
 * with a state ordinal and an ISO-8601 remoteTimestamp, using the current time when none is given.
 * fetchSlots and resolveBlob query the SlotDao by profile, slot name and state ordinal, in a fixed
 * order of precedence between states. The two Clock extensions at the end do all timestamp
 * formatting here.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock as TimeProvider
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.games.internal.Clock as CpuMetricsCollector
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveErrorType
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as ConflictResolutionState
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotPair
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as SaveEntry
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

class SlotHelpers {

    companion object {

        /**
         * Both slots.local and slots.remote must be non-null, or the !! throws a
         * NullPointerException. Only the timestamps may be null.
         */
        fun toConflict(slots: SlotPair): Conflict {
            return Conflict(
                Base64BlobContainer(
                    slots.local!!.remoteTimestamp,
                    slots.local!!.content,
                ),
                Base64BlobContainer(
                    slots.remote?.remoteTimestamp,
                    slots.remote!!.content,
                ),
            )
        }

        /**
         * Any SQLite or DatabaseException becomes DISK_ACCESS and any Apollo exception becomes
         * NETWORK. Everything else, including a cancellation or a plain RuntimeException, becomes
         * INTERNAL.
         */
        fun toErrorType(err: Throwable): CloudSaveErrorType {
            return when (err) {
                is SQLiteFullException, is SQLiteException, is DatabaseException ->
                    CloudSaveErrorType.DISK_ACCESS

                is ApolloNetworkException, is ApolloException ->
                    CloudSaveErrorType.NETWORK

                else ->
                    CloudSaveErrorType.INTERNAL
            }
        }

        // this will ensure that only a proper ISO entry is placed
        private fun normalizeTime(timestamp: String?): String {
            // A missing timestamp is replaced by the current time rather than kept as null.
            if (timestamp == null) {
                return TimeProvider.currentTimestamp()
            }

            try {
                // Instant.parse is called only as a check: on success the original string is
                // returned unchanged, not reformatted.
                Instant.parse(timestamp)
                return timestamp
            } catch (ex: DateTimeParseException) {
                // not ISO-8601, fall back to a numeric value below
            }

            // A numeric string is read as epoch milliseconds. For example, "1500" becomes the
            // instant 1.5 seconds after the epoch. A string that is neither ISO nor numeric falls
            // through to the current time.
            val unix = timestamp.toLongOrNull()

            return if (unix != null) {
                CpuMetricsCollector.formatTimestamp(unix)
            } else {
                TimeProvider.currentTimestamp()
            }!!
        }

        /**
         * Only remoteTimestamp changes; every other field is copied as is.
         */
        private fun Slot.normalize(): Slot {
            return copy(
                remoteTimestamp = normalizeTime(this.remoteTimestamp),
            )
        }

        fun isNetworkOrInternal(state: CloudSaveErrorType): Boolean {
            return state == CloudSaveErrorType.NETWORK || state == CloudSaveErrorType.INTERNAL
        }

        suspend fun runSynced(f: suspend () -> Unit) {
            // NonCancellable lets f finish even if the caller's coroutine is cancelled midway. The
            // inner context then runs f on the main thread.
            withContext(NonCancellable) {
                withContext(Dispatchers.Main) {
                    f()
                }
            }
        }

        fun crc32(data: String): String {
            val crc = CRC32()
            // toByteArray encodes as UTF-8. crc.value is the unsigned 32-bit checksum held in a
            // Long, returned as decimal text, so crc32("") gives "0".
            val dataBytes = data.toByteArray()
            crc.update(dataBytes)

            return crc.value.toString()
        }

        /**
         * The copy drops requestUuid and takes productionId as profileGuid, so the new CONFLICT
         * row is tied to no in-flight request.
         */
        fun conflictSlot(productionId: String, slot: Slot): Slot {
            return Slot(
                profileGuid = productionId,
                slotId = slot.slotId,
                content = slot.content,
                state = ConflictResolutionState.CONFLICT.ordinal,
                lastSnapshotId = slot.lastSnapshotId,
                requestUuid = null,
                remoteTimestamp = slot.remoteTimestamp ?: TimeProvider.currentTimestamp(),
            )
        }

        fun remoteSlot(productionId: String, entry: SaveEntry): Slot {
            return Slot(
                profileGuid = productionId,
                slotId = entry.slotId,
                content = entry.base64String,
                state = ConflictResolutionState.REMOTE.ordinal,
                lastSnapshotId = entry.currentSnapshotId,
                requestUuid = null,
                remoteTimestamp = entry.remoteTimestamp ?: TimeProvider.currentTimestamp(),
            )
        }

        /**
         * Parameters map to fields by position, not by name: blob is the slotId, version the
         * content, cookie the requestUuid and lastWrite the lastSnapshotId. A timestamp in epoch
         * millis is formatted to ISO; without one, the current time is used.
         */
        fun localInFlightSlot(
            productionId: String,
            blob: String,
            cookie: String,
            timestamp: Long? = null,
            version: String? = null,
            lastWrite: String? = null,
        ): Slot {
            return Slot(
                profileGuid = productionId,
                slotId = blob,
                content = version,
                state = ConflictResolutionState.LOCAL_IN_FLIGHT.ordinal,
                lastSnapshotId = lastWrite,
                requestUuid = cookie,
                remoteTimestamp = timestamp?.let { CpuMetricsCollector.formatTimestamp(it) }
                    ?: TimeProvider.currentTimestamp(),
            )
        }

        /**
         * printDb runs only for a known id, but logToCl is called even when productionId is null.
         */
        suspend fun pushSlot(productionId: String?, dao: SlotDao) {
            if (productionId != null) {
                dao.printDb(productionId)
            }
            dao.logToCl(productionId)
        }

        suspend fun fetchSlots(productionId: String, name: String, dao: SlotDao): SlotPair {
            // A CONFLICT row takes precedence as the local side. Only when none exists is a row in
            // any pending-upload state looked up.
            val local = dao.getSlot(productionId, name, ConflictResolutionState.CONFLICT.ordinal)
                ?: dao.getSlot(
                    productionId,
                    name,
                    ConflictResolutionState.pendingUploadOrdinals(),
                )

            val upstream = dao.getSlot(productionId, name, ConflictResolutionState.REMOTE.ordinal)

            // Only the local slot is normalized; the remote row is returned with its timestamp as
            // stored.
            return SlotPair(local?.normalize(), upstream)
        }

        fun buildEntry(
            productionId: String,
            blob: String,
            status: CloudSaveErrorType,
            cookie: String?,
            lastWrite: String?,
            timestamp: String?,
        ): SaveEntry {
            // SaveEntry is built positionally, so this order must match its constructor. The third
            // and fourth arguments are always null here.
            return SaveEntry(status, productionId, null, null, lastWrite, blob, cookie, timestamp)
        }

        fun errorCode(err: Error?): String {
            // Gives "0" both when err is null and when it carries no code.
            return err?.code?.toString() ?: "0"
        }

        fun resolveState(state: CloudSaveErrorType, expectedId: String?, expected: String, actual: String?): CloudSaveErrorType {
            // The player-switch check comes first. With expected "a", actual "b" and expectedId
            // null, the result is INTERRUPTED_BY_PLAYER_SWITCH, not BLOB_NAME_INVALID.
            return when {
                expected != actual -> CloudSaveErrorType.INTERRUPTED_BY_PLAYER_SWITCH
                expectedId == null -> CloudSaveErrorType.BLOB_NAME_INVALID
                else -> state
            }
        }

        fun errorString(err: Error?): String {
            return if (err == null) {
                "OK"
            } else {
                // An error whose code has no registered string also reports "OK".
                ErrorCodes.getErrorString(err.code) ?: "OK"
            }
        }

        fun randomId(): String {
            return UUID.randomUUID().toString()
        }

        suspend fun resolveBlob(productionId: String, blobId: String, dao: SlotDao): String? {
            // A conflict row wins outright: its lastSnapshotId is returned even when null, and the
            // other states are not consulted.
            val conflict = dao.getSlot(productionId, blobId, ConflictResolutionState.CONFLICT.ordinal)
            if (conflict != null) {
                return conflict.lastSnapshotId
            }

            val offline = dao.getSnapshotId(productionId, blobId, ConflictResolutionState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // A blank offline snapshot id counts as absent, so the REMOTE snapshot is used
            // instead.
            if (!offline.isNullOrBlank()) {
                return offline
            }

            return dao.getSnapshotId(productionId, blobId, ConflictResolutionState.REMOTE.ordinal)
        }

        fun encodeBase64(blob: ByteArray?): String {
            // Null gives "", the same result as an empty array, so the two cannot be told apart
            // afterwards.
            return if (blob == null) {
                ""
            } else {
                Base64.getEncoder().encodeToString(blob)
            }
        }

        fun decodeBase64(str: String?): ByteArray? {
            // Null stays null. Malformed Base64 makes the decoder throw IllegalArgumentException.
            return str?.let { Base64.getDecoder().decode(it) }
        }
    }
}

/** The time [millis] as an ISO-8601 instant, the form the server gives its snapshot times in. */
fun TimeProvider.formatTimestamp(millis: Long): String = Instant.ofEpochMilli(millis).toString()

/** The current time as [formatTimestamp] writes it. */
fun TimeProvider.currentTimestamp(): String = formatTimestamp(now())
