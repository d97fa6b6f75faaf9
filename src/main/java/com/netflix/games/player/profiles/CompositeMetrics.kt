package com.netflix.games.player.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.getReader
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A responsible of storing/queueing profile-level metrics. E.g. currently profile
 * language set by a title is a profile-level metric.
 */
class CompositeMetrics(
    private val storage: getReader,
    private val userAgent: UserAgent,
    private val mutation: Mutation,
    private val updater: Updater,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val maxAttempts: Int = 5,
    private val retryDelayMs: Long = 30_000,
) : CoroutineScope {
    /**
     * Represents a profile metrics mutation request.
     *
     * @param languageSetTo language set for the given profile; empty for a reset
     * @param profileGuid profile ID the request belongs to
     */
    data class QueuedRequest(
        val languageSetTo: String,
        val profileGuid: String,
    )

    /**
     * Specifies potential outcomes which can occur when executing mutations
     */
    enum class MutationResult {
        /** The mutation was interrupted; the queued request is kept for later processing. */
        INTERRUPT,

        /** The mutation was successful. */
        SUCCESS,

        /** An unexpected error occurred during mutation, and it may be retried. */
        FAILURE,
    }

    private val pending = AtomicReference<QueuedRequest?>(null)
    private val mutex = Mutex()

    /**
     * Only the current profile's request is restored, from the last stored value under its key.
     */
    init {
        pending.set(
            userAgent.getCurrentProfileGuid()?.let { profileId ->
                generateSequence { storage.lpop(getLanguageRequestKey(profileId)) }.lastOrNull()
                    ?.let { QueuedRequest(it, profileId).also(::persist) }
            },
        )
    }

    private fun persist(pk: QueuedRequest) {
        storage.del(getLanguageRequestKey(pk.profileGuid))
        storage.rpush(getLanguageRequestKey(pk.profileGuid), pk.languageSetTo)
        storage.expire()
    }

    fun queueReset(profileId: String) {
        val pk = QueuedRequest("", profileId)
        // An empty language marks a reset. It is sent through Mutation, not Updater.
        pending.set(pk)
        persist(pk)
    }

    fun queue(
        language: String,
        profileId: String,
    ) {
        val pk = QueuedRequest(language, profileId)
        pending.set(pk)
        persist(pk)
    }

    fun processQueue() {
        launch {
            // The mutex keeps overlapping processQueue calls from running the retry loop at the
            // same time.
            mutex.withLock {
                processQueuedRequests()
            }
        }
    }

    fun clearQueue(profileId: String) {
        // The in-memory request is cleared whatever its profile. Storage is cleared only for the
        // given profile.
        pending.set(null)
        storage.del(getLanguageRequestKey(profileId))
        storage.expire()
    }

    private suspend fun processQueuedRequests() {
        Log.i(PROFILE_SERVICE_TAG, "Starting to process queued language requests.")
        val pkToProcess = pending.get()
        when (val value = pkToProcess?.languageSetTo) {
            null -> {
                Log.i(TAG, "No queued mutation to process")
            }
            "" -> {
                // The empty string is a sentinel value indicating a reset.
                runWithRetries(pkToProcess) {
                    mutation.execute()
                }
            }
            else -> {
                runWithRetries(pkToProcess) {
                    updater.update(it.languageSetTo)
                }
            }
        }
    }

    private suspend fun runWithRetries(
        pk: QueuedRequest?,
        attempt: suspend (QueuedRequest) -> MutationResult,
    ) {
        pk ?: run {
            Log.i(TAG, "No mutation to process")
            return
        }
        repeat(maxAttempts) { attempts ->
            when {
                // QueuedRequest is a data class, so this compares by value. A newer request for
                // another language or profile stops the retries. Re-queuing an identical request
                // lets them continue.
                pk != pending.get() -> {
                    Log.i(TAG, "Mutation has changed, aborting retries")
                    return
                }
                // The stored request for a profile that is no longer current is deleted rather
                // than kept for later.
                pk.profileGuid != userAgent.getCurrentProfileGuid() -> {
                    Log.i(TAG, "Profile has changed, clearing queued mutation")
                    clearQueue(pk.profileGuid)
                    return
                }
                else -> when (attempt(pk)) {
                    MutationResult.SUCCESS -> {
                        Log.i(TAG, "Mutation was successful, finishing retries")
                        if (pending.compareAndSet(pk, null)) clearQueue(pk.profileGuid)
                        return
                    }
                    // Nothing is cleared here, so a later processQueue call retries the same
                    // request.
                    MutationResult.INTERRUPT -> {
                        Log.i(TAG, "Mutation was interrupted. The queue will be processed at a later time.")
                        return
                    }
                    else -> Unit // FAILURE, will try again after delay
                }
            }
            // The back-off grows linearly. With the defaults it waits 30, 60, 90, 120 and 150
            // seconds, about 450 seconds in total. It also waits after the final failed attempt
            // before giving up.
            delay(retryDelayMs * (attempts + 1))
        }
        // Reached only when every attempt returned FAILURE. The request is then dropped from
        // memory and storage.
        if (pending.compareAndSet(pk, null)) clearQueue(pk.profileGuid)
        Log.e(TAG, "Failed to execute mutation after $maxAttempts attempts")
    }

    companion object {
        private const val TAG = "OfflineLanguageRequestProcessor"
        private const val PROFILE_SERVICE_TAG = "ProfileServiceImpl"
        private const val LANGUAGE_KEY = "languageSetTo"
        /**
         * For profile "abc" this gives "languageSetTo_abc".
         */
        fun getLanguageRequestKey(profileId: String): String = "${LANGUAGE_KEY}_${profileId}"
    }

    /**
     * An interface responsible for executing mutations.
     */
    fun interface Mutation {
        /**
         * Executes the mutation.
         *
         * @return A [MutationResult] specifying the outcome of the mutation.
         */
        suspend fun execute(): MutationResult
    }

    /**
     * An interface responsible for updating a profile's metrics.
     */
    fun interface Updater {
        /**
         * Performs the update call.
         *
         * @param language The language to set the profile to.
         * @return A [MutationResult] specifying the outcome of the mutation.
         */
        suspend fun update(language: String): MutationResult
    }
}
