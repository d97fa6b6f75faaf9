/*
 * Serves player-blob requests by running each through one path: record the request under a fresh
 * request id, then, on the coroutine scope, make sure the platform is initialised and a current
 * profile exists. If either check fails, the failure goes to the metrics log and the callback;
 * otherwise the request passes to the operation queue with the profile guid. initPlatform sets the
 * shared state status and userAgent under the mutex and initialises the queue once, with userAgent
 * and database. The init block starts this at construction, so early requests find it under way or
 * done.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkMonitor as MetricSink
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext as GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as BlobKeys
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CloudSaveError
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl as BlobDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as BlobStorage
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationQueueManager as BlobQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The default scope runs on the IO dispatcher with a SupervisorJob, so a failure in one launched
 * request does not cancel the other coroutines in the scope.
 */
class BlobStoreClientImpl(
    private val cloudSave: CloudSaveLogger,
    gameAppContext: GameAppContext,
    private val platform: NetflixPlatform,
    private val metric: MetricSink,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) : BlobStoreApi {

    /**
     * JvmField exposes this to Java as a plain field. The value set here is the one handed to
     * queue.initialize on the first successful init.
     */
    @JvmField
    var database: BlobStorage = BlobDatabase(gameAppContext.getContext(), cloudSave)

    /**
     * The queue gets the scope's coroutine context, so its work shares the same dispatcher and
     * job.
     */
    private val queue = BlobQueue(cloudSave, gameAppContext.getContext(), metric, scope.coroutineContext)

    /**
     * Holds the last init result. Only OK stops further attempts, so a failed init is tried again
     * on the next request.
     */
    private var status: StatusCode = StatusCode.UNKNOWN
    /**
     * Stays null until platform init succeeds.
     */
    private var userAgent: UserAgent? = null
    /**
     * Serialises init attempts, so concurrent requests cannot run platform.initialize and
     * queue.initialize twice.
     */
    private val mutex = Mutex()

    init {
        // Starts init eagerly. Requests launched meanwhile wait on the mutex, then find status OK
        // and skip.
        scope.launch {
            initPlatform()
        }
    }

    /**
     * Leaves status and userAgent untouched, so later requests do not run init again.
     */
    fun release() {
        database.clearDatabase()
        queue.clear()
    }

    // Initialises the platform once; later calls return the cached status.
    private suspend fun initPlatform(): StatusCode {
        // Lock-free fast path once init has succeeded.
        if (status == StatusCode.OK) {
            return status
        }
        mutex.withLock {
            // Re-checked under the lock. A coroutine that waited while another succeeded sees OK
            // here and skips a second initialize.
            if (status != StatusCode.OK) {
                val result = platform.initialize()
                if (result.isSucceeded) {
                    userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)
                    // The queue is initialised only after a successful init, and it needs the user
                    // agent fetched just above.
                    queue.initialize(userAgent!!, database)
                    Log.d("nf_BlobStoreClientImpl", "Netflix platform init success")
                } else {
                    Log.e("nf_BlobStoreClientImpl", "Netflix platform init failed with ${result.statusCode}")
                }
                // Stored on failure too. errorFor turns a non-OK status into Error(-2) carrying
                // the status text.
                status = result.statusCode
            }
        }
        return status
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        // The same id tags the first log call and the later metrics or queue call, so the two can
        // be matched.
        val requestId = BlobKeys.randomId()
        // Logged before the launch, so the request is recorded even when init later fails.
        cloudSave.read(requestId, CloudSaveReadType.getIds, null, null, null)
        scope.launch {
            // For example, a non-OK status yields -2 whatever the guid is. An OK status with no
            // current profile yields -3.
            val error = errorFor(initPlatform(), userAgent?.currentProfileGuid)
            if (error != null) {
                // The error code is mapped through CloudSaveError.Codes.fromCode before it reaches
                // the metrics log.
                cloudSave.readWithMetrics(requestId, CloudSaveReadType.getIds, null, null, CloudSaveError.Codes.fromCode(error.code), null, null)
                BlobKeys.runSynced { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // errorFor returned null, so the guid was non-null when it was checked.
                queue.getIds(requestId, userAgent?.currentProfileGuid!!, callback)
            }
        }
    }

    override fun writePlayerBlob(id: String, blobContainer: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val requestId = BlobKeys.randomId()
        // The blob is logged before it is validated, so an empty write is still recorded.
        cloudSave.write(requestId, CloudSaveWriteType.saveSlot, id, null, blobContainer.blob)
        scope.launch {
            val blob = blobContainer.blob
            var error = errorFor(initPlatform(), userAgent?.currentProfileGuid)
            // A missing or empty blob cannot be written.
            if (error == null && (blob == null || blob.isEmpty())) {
                error = Error(-1005)
            }
            if (error != null) {
                cloudSave.writeWithMetrics(requestId, CloudSaveWriteType.saveSlot, id, null, CloudSaveError.Codes.fromCode(error.code), null, null)
                BlobKeys.runSynced { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // The queue receives the encoded blob, not the container.
                val hash = BlobKeys.encodeBase64(blob)
                queue.saveBlob(requestId, userAgent?.currentProfileGuid!!, id, hash, callback)
            }
        }
    }

    companion object {
        // Platform not ready gives -2, no current profile gives -3.
        private fun errorFor(status: StatusCode, guid: String?): Error? {
            if (status != StatusCode.OK) {
                return Error(-2, status.toString())
            }
            // Status is checked first, so with no profile on an unready platform the result is
            // still -2.
            if (guid == null) {
                return Error(-3)
            }
            return null
        }
    }

    override fun readPlayerBlob(id: String, callback: Callback<ReadPlayerBlobResult>) {
        val requestId = BlobKeys.randomId()
        // Same flow as getPlayerBlobs, with the slot id included in both log calls.
        cloudSave.read(requestId, CloudSaveReadType.readId, id, null, null)
        scope.launch {
            val error = errorFor(initPlatform(), userAgent?.currentProfileGuid)
            if (error != null) {
                cloudSave.readWithMetrics(requestId, CloudSaveReadType.readId, id, null, CloudSaveError.Codes.fromCode(error.code), null, null)
                BlobKeys.runSynced { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.readBlob(requestId, userAgent?.currentProfileGuid!!, id, callback)
            }
        }
    }

    override fun deletePlayerBlob(id: String, callback: Callback<DeletePlayerBlobResult>) {
        val requestId = BlobKeys.randomId()
        // Deletes are logged as write events with no blob payload.
        cloudSave.write(requestId, CloudSaveWriteType.deleteSlot, id, null, null)
        scope.launch {
            val error = errorFor(initPlatform(), userAgent?.currentProfileGuid)
            if (error != null) {
                cloudSave.writeWithMetrics(requestId, CloudSaveWriteType.deleteSlot, id, null, CloudSaveError.Codes.fromCode(error.code), null, null)
                BlobKeys.runSynced { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.deleteBlob(requestId, userAgent?.currentProfileGuid!!, id, callback)
            }
        }
    }

    override fun resolveConflict(id: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        val requestId = BlobKeys.randomId()
        // The chosen resolution passes unchanged to the log, the metrics call and the queue.
        cloudSave.resolve(requestId, resolution, id, null)
        scope.launch {
            val error = errorFor(initPlatform(), userAgent?.currentProfileGuid)
            if (error != null) {
                cloudSave.resolveWithMetrics(requestId, resolution, id, null, CloudSaveError.Codes.fromCode(error.code), null, null)
                BlobKeys.runSynced { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.resolveConflict(requestId, userAgent?.currentProfileGuid!!, id, resolution, callback)
            }
        }
    }
}
