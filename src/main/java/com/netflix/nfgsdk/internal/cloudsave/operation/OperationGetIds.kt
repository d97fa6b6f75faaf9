/*
 * Lists the cloud-save slot ids stored under one key, fetching them remotely when the network
 * monitor reports a connection and reading them from the local database otherwise. getIdsResult
 * pushes pending slots first. It then either fetches ids remotely, drops REMOTE rows that are
 * absent from the response and merges in local and conflict ids, or builds the list from the
 * database through getIds. Most outcomes go through handleIdsResult, which logs read metrics and
 * turns the error code into a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor as RemoteSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as ErrorCode
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveRepository
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState as SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.request.ListMetricsRequest as GetIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as CloudSaveOperations

class OperationGetIds(
    private val key: String,
    private val userAgent: UserAgent,
    private val repository: CloudSaveRepository,
    private val logger: CloudSaveLogger,
    private val tag: String,
    private val remoteSource: RemoteSource,
) {
    private fun handleIdsResult(
        data: List<String>,
        errorCode: ErrorCode,
        message: String?
    ): NetflixResult<List<String>> {
        logger.readWithMetrics(tag, CloudSaveReadType.getIds, null, null, errorCode, null, message)
        Log.d(TAG_GET_IDS, "response: $tag errorCode: ${errorCode.name}, data: $data")
        // Only OK returns the list; any other code returns just its numeric code and discards
        // data.
        return when (errorCode) {
            ErrorCode.OK -> NetflixResult.withData(data)
            else -> NetflixResult.withError(errorCode.code)
        }
    }

    /**
     * Reconcile DB state with a successful remote response by pruning entries that
     * no longer exist remotely.
     *
     * @param result Non-error remote IDs result used as the source of truth.
     */
    private suspend fun pruneStaleRemoteEntries(result: NetflixResult<List<String>>) {
        // Error results skip pruning. A successful response with null data leaves dbIds whole, so
        // every REMOTE row for the key is deleted.
        if (result.error != null) return

        val dbIds = repository.getSlotIds(key, SlotStatus.REMOTE.ordinal).toMutableList()
        // For example, REMOTE rows [a, b, c] and remote ids [a, c] leave [b], which is deleted
        // below.
        result.data?.forEach { remoteId ->
            dbIds.remove(remoteId)
        }

        Log.d(TAG_GET_IDS, "pruneStaleRemoteEntries $tag pruned remote dbSlots: $dbIds")
        dbIds.forEach { pruneId ->
            repository.deleteSlot(key, pruneId, SlotStatus.REMOTE.ordinal)
        }
    }

    private suspend fun getIds(): NetflixResult<List<String>> {
        return try {
            // If any database step or pushSlot throws, the result becomes DISK_ACCESS instead of
            // the list.
            val ids = getPrunedIds()
            val result = handleIdsResult(ids, ErrorCode.OK, null)
            CloudSaveOperations.pushSlot(key, repository)
            result
        } catch (e: Exception) {
            logger.onError(ErrorCode.DISK_ACCESS, e, tag)
            NetflixResult.withError(ErrorCode.DISK_ACCESS.code)
        }
    }

    private suspend fun getDbIds(): List<String> {
        val ids = repository.getSlotIds(key).distinct()
        return ids
    }

    private suspend fun getPrunedIds(): List<String> {
        val dbIds = getDbIds()
        // An empty database returns at once and skips the local-slot lookups.
        if (dbIds.isEmpty()) return dbIds

        // For example, database ids [a, b, c] minus valid local ids [b] gives [a, c].
        val pruneIds = dbIds.minus(getLocalIds().toSet())
        return pruneIds
    }

    private suspend fun getLocalIds(): List<String> {
        val ids =
            repository
                .getSlotIds(key, SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                .mapNotNull { id ->
                    val isValid =
                        repository
                            .getSlot(key, id, SlotStatus.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                            ?.let { !it.isLocalPending() }
                    // A slot row that cannot be read gives a null isValid, so its id is dropped,
                    // as are pending slots.
                    if (isValid == true) id else null
                }
        return ids
    }

    /**
     * Returns the slot ids, fetched remotely when the remote source is available and
     * read from the local database otherwise or when the remote fetch fails.
     */
    suspend fun getIdsResult(): NetflixResult<List<String>> {
        Log.d(TAG_GET_IDS, "$key, $tag")
        CloudSaveOperations.pushSlot(key, repository)
        return try {
            if (!remoteSource.isConnected()) {
                // Returning from inside the try is fine here, because getIds catches its own
                // exceptions.
                return getIds()
            }
            val response = GetIdsRequest(userAgent, tag).fetch()
            val error = response.result().error
            if (error != null) {
                logger.onError(ErrorCode.fromCode(error.code), null, tag)
                // Error code -3 is reported with an empty id list.
                if (error.code == -3) {
                    // This path returns an error result carrying code -3.
                    return handleIdsResult(emptyList(), ErrorCode.fromCode(error.code), response.message())
                }
                // Any other remote error is reported as OK, with ids read from the database.
                return handleIdsResult(getPrunedIds(), ErrorCode.OK, response.message())
            }
            pruneStaleRemoteEntries(response.result())
            // Local and conflict ids minus the valid offline-waiting ids are merged with the
            // remote list. For example, remote [a, b] plus [b, d] gives [a, b, d]. Null remote
            // data yields only these database ids.
            val dbIds = repository.getLocalAndConflictIds(key).minus(getLocalIds().toSet())
            val ids = response.result().data?.plus(dbIds)?.distinct() ?: dbIds
            val result = handleIdsResult(ids, ErrorCode.OK, response.message())
            CloudSaveOperations.pushSlot(key, repository)
            result
        } catch (e: Exception) {
            val errorCode = CloudSaveOperations.toErrorType(e)
            logger.onError(errorCode, e, tag)
            // Any exception from the fetch or merge falls back to the database-only listing.
            getIds()
        }
    }

    companion object {
        private const val TAG_GET_IDS = "nf_cloudsave_OperationGetIds"
    }
}
