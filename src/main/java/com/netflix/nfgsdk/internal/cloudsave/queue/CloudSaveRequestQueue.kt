/*
 * Replays cloud-save requests stored in a local queue database once the current profile is active.
 * start stores the collaborators, registers a user-status listener and makes a first flush
 * attempt; login and profile-ready events attempt further flushes. A flush runs in a coroutine on
 * the supplied context. For each stored row that has no callback in the dispatcher, it registers a
 * callback that only logs, then launches slotStore.processQueue for that row's profile and slot.
 * start must run before any flush, because the flush reads the lateinit fields.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseManager as QueueDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.PendingOperation as QueuedRequest
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore as RequestDispatcher
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationType as RequestType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudSaveRequestQueue(
    private val slotStore: QueueProcessor,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    /**
     * Reading these lateinit fields before start assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var queueDb: QueueDatabase
        private set
    lateinit var dispatcher: RequestDispatcher
        private set

    fun start(userAgent: UserAgent, queueDb: QueueDatabase, dispatcher: RequestDispatcher) {
        this.userAgent = userAgent
        this.queueDb = queueDb
        this.dispatcher = dispatcher

        val profileListener = object : UserStatusListener {
            override fun onLogin() {
                triggerFlush("onAccountActivated")
            }

            override fun onCurrentProfileReadyToUse() {
                triggerFlush("onProfileActivated")
            }

        }
        // The listener is added before the first flush attempt, so a profile that is not yet
        // active is still picked up later through onLogin or onCurrentProfileReadyToUse.
        this.userAgent.addListener(profileListener)
        triggerFlush("onPlatformInit")
    }

    // Re-sends a persisted request; its result is only logged.
    private suspend fun processEntry(entry: QueuedRequest) {
        // The stored type is an int compared against enum ordinals, so reordering the RequestType
        // entries would change how rows already in the database are interpreted.
        val type = entry.type()

        // The when has no else branch: a type that matches no ordinal registers no callback, but
        // the caller still launches processQueue for that row.
        when {
            type == RequestType.SAVE.ordinal -> {
                val slotName = entry.slotName()
                val profileGuid = entry.profileGuid()
                val requestId = entry.requestId()
                dispatcher.put(requestId, Callback<Any?> { result ->
                    logSaveResult(slotName, profileGuid, requestId, result)
                })
            }

            type == RequestType.READ.ordinal -> {
                val slotName = entry.slotName()
                val profileGuid = entry.profileGuid()
                val requestId = entry.requestId()
                dispatcher.put(requestId, Callback<Any?> { result ->
                    logReadResult(slotName, profileGuid, requestId, result)
                })
            }

            type == RequestType.DELETE.ordinal -> {
                val slotName = entry.slotName()
                val profileGuid = entry.profileGuid()
                val requestId = entry.requestId()
                dispatcher.put(requestId, Callback<Any?> { result ->
                    logDeleteResult(slotName, profileGuid, requestId, result)
                })
            }

            // Both resolve variants share logResolveResult, so their log lines read the same.
            type == RequestType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                val slotName = entry.slotName()
                val profileGuid = entry.profileGuid()
                val requestId = entry.requestId()
                dispatcher.put(requestId, Callback<Any?> { result ->
                    logResolveResult(slotName, profileGuid, requestId, result)
                })
            }

            type == RequestType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                val slotName = entry.slotName()
                val profileGuid = entry.profileGuid()
                val requestId = entry.requestId()
                dispatcher.put(requestId, Callback<Any?> { result ->
                    logResolveResult(slotName, profileGuid, requestId, result)
                })
            }

            type == RequestType.GET_IDS.ordinal -> {
                // should not be in the queue
                error("GetIds should not be in the queue ${entry.slotName()}, ${entry.profileGuid()}, ${entry.requestId()}")
            }
        }
    }

    private fun triggerFlush(reason: String) {
        // Both a non-null profile guid and an activated profile are required; otherwise the flush
        // is skipped, with only a debug log.
        if (userAgent.currentProfileGuid == null || !userAgent.isCurrentProfileActivated) {
            Log.d( "nf_cloudsave_requestQueueFlush",
                "triggerFlush $reason - Skip, currentProfile not active"
            )
            return
        }

        launch {
            val queueSize = queueDb.count()
            val callbadckCount = dispatcher.size()

            Log.d( "nf_cloudsave_requestQueueFlush",
                "triggerFlush reason: $reason, db.size:${queueSize}, callbacks.size:${callbadckCount}"
            )
            // Shortcut based on counts alone: 3 rows with 3 callbacks skips the pass, while 4 rows
            // with 3 callbacks walks every row and checks each by id.
            if (queueSize <= callbadckCount) return@launch

            queueDb.getAll().forEach { nextRequestToFlush ->
                val nextRequestId = nextRequestToFlush.requestId()

                // A row whose id already has a callback is skipped, so repeated flush triggers do
                // not register or launch the same request again while its callback stays in the
                // dispatcher.
                val locallyPendingRequest = dispatcher.get(nextRequestId)

                // no callback pending for this request yet
                if (locallyPendingRequest == null) {
                    processEntry(nextRequestToFlush)

                    // This child launch lets the loop move on without waiting for processQueue,
                    // and the callback from processEntry is already registered when processing is
                    // launched.
                    launch {
                        slotStore.processQueue(
                            nextRequestToFlush.profileGuid(),
                            nextRequestToFlush.slotName(),
                        )
                    }
                }
            }

        }
    }

    /**
     * This and the three helpers below only write result.error and the request identifiers under
     * the flush log tag. Nothing is passed back to a caller.
     */
    private fun logDeleteResult(
        slotName: String,
        profileGuid: String,
        requestId: String,
        result: NetflixResult<*>,
    ) {
        Log.d( "nf_cloudsave_requestQueueFlush",
            "pending deleteSlot req result:${result.error}, $slotName, $profileGuid, $requestId"
        )
    }

    private fun logSaveResult(
        slotName: String,
        profileGuid: String,
        requestId: String,
        result: NetflixResult<*>,
    ) {
        Log.d( "nf_cloudsave_requestQueueFlush",
            "pending saveSlot req result:${result.error}, $slotName, $profileGuid, $requestId"
        )
    }

    private fun logResolveResult(
        slotName: String,
        profileGuid: String,
        requestId: String,
        result: NetflixResult<*>,
    ) {
        Log.d( "nf_cloudsave_requestQueueFlush",
            "pending resolveConflict result:${result.error}, $slotName, $profileGuid, $requestId"
        )
    }

    private fun logReadResult(
        slotName: String,
        profileGuid: String,
        requestId: String,
        result: NetflixResult<*>,
    ) {
        Log.d( "nf_cloudsave_requestQueueFlush",
            "pending readSlot req result:${result.error}, $slotName, $profileGuid, $requestId"
        )
    }

    companion object
}

/**
 * These file-private extensions map the stored column names to the names used in processEntry and
 * triggerFlush.
 */
private fun QueuedRequest.slotName() = slotId
private fun QueuedRequest.profileGuid() = profileGuid
private fun QueuedRequest.requestId() = requestUuid
private fun QueuedRequest.type() = type
