/*
 * Runs cloud-save requests for each blob one at a time. Each public request (read, save, delete,
 * conflict resolution) is written as a RequestEntry to a request store built from the context. Its
 * callback is stored under the request uuid, and a coroutine then calls processQueue for that
 * namespace/key pair. processQueue holds that pair's Mutex while it takes one entry, removes the
 * entry and its callback, and dispatches to the blob client by the stored type ordinal. initialize
 * must run before any entry is processed or getIds is called, because both read the lateinit db.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.network.NetworkMonitor as GamesCore
import com.netflix.games.internal.Clock as TimeUtil
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationManager as BlobClient
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as SlotMapper
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore as CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseManager as RequestStore
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveOperations as CloudSaveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/**
 * The OperationQueueManager provides a single threaded queue to serially execute the operations on the blob object in order.
 *
 * Write, read and delete operations are added to the queue and processed in order. The result of the request is passed to the callback if registered with it.
 */
class OperationQueueManager(
    cloudSave: CloudSaveService,
    context: Context,
    games: GamesCore,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, QueueProcessor {
    /**
     * The blob client is given this scope's coroutine context, so its work runs in the same
     * context as the queue.
     */
    private val blobClient = BlobClient(cloudSave, context, coroutineContext, games)
    private val requestDb = RequestStore(context)

    private val callbacks = CallbackStore()
    /**
     * Makes concurrent enqueue calls run one at a time, so one request's insert and callback
     * registration are not interleaved with another's.
     */
    private val queueLock: Mutex = Mutex()
    /**
     * One Mutex per (namespace, key), created on first use. Operations on different blobs can run
     * concurrently, while operations on the same blob are serialized.
     */
    private val mutexes = mutableMapOf<Pair<String, String>, Mutex>()

    /**
     * Assigned only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var db: SlotDatabase

    /**
     * Started in initialize with the same request store and callback store that this class uses.
     */
    private val metricsHandler = CloudSaveRequestQueue(this, coroutineContext)

    private suspend fun enqueue(
        namespace: String,
        key: String,
        operation: OperationType,
        value: String?,
        callback: Any?,
        userId: String,
    ) {
        // The unlock sits in finally, so a failed insert does not leave later enqueue calls
        // suspended on the lock.
        queueLock.lock()
        try {
            // The caller's userId is stored as requestUuid, which is the key for the callback
            // store. The type is stored as an ordinal, so reordering OperationType changes how
            // existing entries are read back.
            val entry = RequestEntry(
                profileGuid = namespace,
                slotId = key,
                base64Content = value,
                localSystemTimeMs = TimeUtil.now(),
                requestUuid = userId,
                type = operation.ordinal,
            )
            requestDb.insert(entry)
            // A null callback throws here, after the entry has already been inserted.
            callbacks.put(entry.requestUuid, callback!!)
            Log.d(
                "nf_cloudsave_operationQueueManager",
                "queuing operation $namespace, $key, $operation, ${entry.requestUuid}," +
                    "${entry.sequentialId}, reqDb.size: ${requestDb.count()} callback.size: ${callbacks.size()}}"
            )
        } finally {
            queueLock.unlock()
        }
    }

    override suspend fun processQueue(
        namespace: String,
        key: String,
    ) {
        // getOrPut creates the pair's mutex the first time that blob is processed.
        val lock = mutexes.getOrPut(Pair(namespace, key)) {
            Mutex()
        }
        lock.lock()

        try {
            val entry = requestDb.getEntry(namespace, key)
            // Each enqueue launches its own processQueue. If another run has already taken the
            // only entry for the pair, this run finds nothing and returns.
            if (entry == null) {
                Log.d("nf_cloudsave_operationQueueManager", "no entry to dequeue. $namespace $key")
                return
            } else {
                val userId = entry.requestUuid
                val operation = entry.type
                Log.d(
                    "nf_cloudsave_operationQueueManager",
                    "got lock $namespace $key, $userId, $operation, reqDb.size: ${requestDb.count()}, " +
                            "callback.size: ${callbacks.size()}"
                )
                val callback = callbacks.get(userId)
                // only fails fast here in debug; otherwise the missing callback surfaces at the cast below
                if (callback == null && Log.isDebugEnabled()) {
                    throw IllegalStateException("entry present but callback is null $userId, $entry, ${requestDb.count()}keys: ${callbacks.keys()}")
                }

                val slot = SlotMapper.localInFlightSlot(namespace, key, userId, entry.localSystemTimeMs, entry.base64Content)
                Log.d(
                    "nf_cloudsave_operationQueueManager",
                    "processing $namespace, $key, $userId, callback.size: ${callbacks.size()}"
                )
                // The entry and callback are removed before dispatch, so an exception in the blob
                // client or in the branches below does not leave them for the next run.
                requestDb.delete(namespace, key, userId)
                callbacks.remove(userId)

                when (operation) {
                    OperationType.READ.ordinal -> {
                        blobClient.readSlot(
                            namespace,
                            key,
                            slot.requestUuid ?: SlotMapper.randomId(),
                            db,
                            callback as Callback<ReadPlayerBlobResult>
                        )
                    }

                    OperationType.SAVE.ordinal -> {
                        // tells the client whether another save for the same blob is already queued
                        val next = requestDb.getEntry(namespace, key)
                        val hasPendingSave = next != null && next.type == OperationType.SAVE.ordinal
                        blobClient.saveSlot(
                            slot,
                            hasPendingSave,
                            db,
                            callback as Callback<WritePlayerBlobResult>
                        )
                    }

                    OperationType.DELETE.ordinal -> {
                        blobClient.deleteSlot(
                            slot,
                            db,
                            callback as Callback<DeletePlayerBlobResult>
                        )
                    }

                    OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                        // KEEP_LOCAL and KEEP_REMOTE differ only in the resolution passed to the
                        // blob client. A null requestUuid on the slot is replaced with a random
                        // id.
                        blobClient.resolveConflict(
                            slot.requestUuid ?: SlotMapper.randomId(),
                            namespace,
                            key,
                            ConflictResolution.KEEP_LOCAL,
                            db,
                            callback as Callback<Unit>
                        )
                    }

                    OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                        blobClient.resolveConflict(
                            slot.requestUuid ?: SlotMapper.randomId(),
                            namespace,
                            key,
                            ConflictResolution.KEEP_REMOTE,
                            db,
                            callback as Callback<Unit>
                        )
                    }

                    OperationType.GET_IDS.ordinal -> {
                        // No public method enqueues GET_IDS, because getIds calls the blob client
                        // directly. This throw runs after the entry and callback have been
                        // removed, and the finally block still releases the mutex.
                        throw IllegalStateException("GetIds should not be in the queue $namespace, $key")
                    }

                    else -> {}
                }
            }
        } finally {
            lock.unlock()
        }
    }

    private fun enqueueAndProceed(
        namespace: String,
        key: String,
        operation: OperationType,
        value: String?,
        callback: Any?,
        userId: String,
    ) {
        // Enqueue and process run in the same launched coroutine, so each request triggers one
        // processQueue call for its pair.
        launch {
            Log.d("nf_cloudsave_operationQueueManager", "enqueueAndProceed $key $operation, $userId")
            enqueue(namespace, key, operation, value, callback, userId)
            processQueue(namespace, key)
        }
    }

    /**
     * Drops every queued entry and every stored callback. Requests still waiting are never
     * dispatched, and their callbacks are never invoked.
     */
    fun clear() {
        requestDb.clearBlocking()
        callbacks.clear()
    }

    fun resolveConflict(
        userId: String,
        namespace: String,
        key: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>,
    ) {
        // Every resolution other than KEEP_REMOTE is queued as RESOLVE_CONFLICT_LOCAL.
        enqueueAndProceed(
            namespace,
            key,
            if (resolution == ConflictResolution.KEEP_REMOTE)
                OperationType.RESOLVE_CONFLICT_REMOTE
            else OperationType.RESOLVE_CONFLICT_LOCAL,
            null,
            callback,
            userId
        )
    }

    fun readBlob(
        userId: String,
        namespace: String,
        key: String,
        callback: Callback<ReadPlayerBlobResult>,
    ) {
        enqueueAndProceed(namespace, key, OperationType.READ, null, callback, userId)
    }

    fun saveBlob(
        userId: String,
        namespace: String,
        key: String,
        value: String,
        callback: Callback<WritePlayerBlobResult>,
    ) {
        enqueueAndProceed(namespace, key, OperationType.SAVE, value, callback, userId)
    }

    fun deleteBlob(
        userId: String,
        namespace: String,
        key: String,
        callback: Callback<DeletePlayerBlobResult>,
    ) {
        enqueueAndProceed(namespace, key, OperationType.DELETE, null, callback, userId)
    }

    /**
     * Sets the user agent and database used by the dispatch branches and passes them on to the
     * blob client. It then starts the metrics handler with the request store and callback store.
     */
    fun initialize(userAgent: UserAgent, db: SlotDatabase) {
        this.userAgent = userAgent
        this.db = db
        blobClient.initialize(userAgent, db)
        metricsHandler.start(userAgent, requestDb, callbacks)
    }

    /**
     * Not queued and not serialized with the per-blob mutexes. The blob client is called
     * immediately with the lateinit db.
     */
    fun getIds(userId: String, namespace: String, callback: Callback<List<String>>) {
        return blobClient.getSlotIds(namespace, userId, db, callback)
    }

    companion object
}
