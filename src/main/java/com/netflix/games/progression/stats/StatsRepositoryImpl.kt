/*
 * Game stats are turned into Stat rows, written to a local store and sent to the server in
 * batches, one profile at a time. Work runs on a coroutine scope with a single thread.
 * submitStatNow also keeps the caller's callback and a timeout task in queuedCallbacks.
 * finishSubmitStat deletes the row, drops that entry and answers the callback on the main thread.
 * Sending starts after each write, when a network becomes available, and before an aggregated stat
 * fetch. userAgent stays null until the platform is ready, and until then submissions end at once
 * with an error code from cannotSyncServerReason.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.HandlerThread
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithRequestId
import com.netflix.games.performance.crashreporting.ErrorReporterFactory
import com.netflix.games.progression.stats.api.StatsApiClient
import com.netflix.games.progression.stats.request.SubmitStatBatchRequest
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.StatsDatabaseManager as StatsStore
import com.netflix.games.progression.stats.logging.DefaultStatsLogger
import com.netflix.games.progression.stats.logging.StatsLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProvider as DatabaseConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Buffers submitted stats in a local database and sends them to the server in batches.
 */
class StatsRepositoryImpl private constructor(
    private val statsLogger: StatsLogger,
    context: Context,
    platform: NetflixPlatform,
    private val timeoutMillis: Long = 30000,
    // Factory for the stats database; null uses the default one.
    statsDatabaseFactory: ((DatabaseConfig, String) -> StatsDatabase)? = null,
    private val statsApiClientFactory: (UserAgent) -> StatsApiClient = { userAgent -> createStatsApiClient(userAgent) }
) : StatsRepository {
    // Assigned only in registerUserStatusListener, after the user agent is ready; reading it
    // earlier throws.
    internal lateinit var userStatusListener: UserStatusListener

    // Null until the platform reports ready. It is read from the caller's thread, the dispatcher
    // thread and the network callback thread.
    var userAgent: UserAgent? = null

    // Keyed by Stat.uniqueKey. submitStatNow adds entries, and finishSubmitStat or
    // cleanupPendingCallbacks removes them; it is reached from caller, dispatcher and timer
    // threads.
    internal val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    // Reports a failure in any launched job with error code -1 and no request id.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleException(-1, throwable as Exception, null)
    }

    /**
     * Processes jobs in order on the following context:
     * <p>
     * * - a single-thread executor, so jobs run one at a time
     * * - SupervisorJob so an exception in one job doesn't cancel the whole scope
     * * - a handler that reports exceptions from jobs
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // With one thread, a running send loop holds up every later job, such as writes and fetches,
    // until it returns.
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    // Holds at most one send job per profile guid; scheduleSendStats replaces the entry and
    // sendStats removes it when it ends.
    private val sendStatsJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /**
     * Database instance to buffer stats.
     */
    val statsDb = statsDatabaseFactory?.let {
        // A given factory goes to the store's factory constructor; otherwise the default
        // constructor is used.
        StatsStore(context, statsLogger, it)
    } ?: StatsStore(context, statsLogger)

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        val initializationListener = object : AgentReadyListener<UserAgent> {
            override fun onFailed() {
                Log.e(TAG, "onInitializationFailed")
            }

            // userAgent must be set before registering, because registerUserStatusListener
            // dereferences it with !!.
            override fun onReady(agent: UserAgent) {
                userAgent = agent
                Log.d(TAG, "onInitialized")
                registerUserStatusListener()
            }
        }
        // Told once the platform has started: its user agent, or a failure when it has none.
        scope.launch {
            // awaitReady suspends this job. The agent is null when the platform failed or the
            // registry has no UserAgent.
            val agent = if (platform.awaitReady().isSucceeded) platform.agentRegistry.getAgent(UserAgent::class.java) else null
            // On a null agent only the failure is logged, so userAgent stays null and every
            // submission fails with -2.
            agent?.let { initializationListener.onReady(it) } ?: initializationListener.onFailed()
        }

        HandlerThread("nf_StatsNetworkHandler").start()
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d(TAG, "NetworkCallback onAvailable")
                // Flushes only the current profile's stats. Nothing happens while no agent or
                // profile is known.
                userAgent?.currentProfileGuid?.let { scheduleSendStats(it) }
            }
        }

        // Matches networks with internet capability over either Wi-Fi or cellular transport.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    companion object {
        private const val TAG = "nf_stats"

        /** The stats API of the platform's process; set as the game's statsApi when the platform is created. */
        fun create(context: Context, platform: NetflixPlatform): StatsRepositoryImpl =
            StatsRepositoryImpl(DefaultStatsLogger(), context, platform)

        private fun createStatsApiClient(userAgent: UserAgent): StatsApiClient {
            return StatsApiClient(userAgent)
        }
    }

    /**
     * Registers a listener for user status changes.
     */
    private fun registerUserStatusListener() {
        userStatusListener = StatsUserStatusListener(this)
        userAgent!!.addListener(userStatusListener)
    }

    /**
     * Remove all persisted stats that do not belong to a profile of the current account.
     */
    internal fun cleanupStatsFromOldAccount() {
        Log.d(TAG, "cleanupStatsFromOldAccount")

        // When the profile list is null nothing is cleaned. The current guids are captured on the
        // caller's thread before the job runs.
        userAgent?.allProfiles?.let { profiles ->
            val currentGuids = profiles.mapTo(LinkedHashSet<String>()) { it.profileGuid }
            scope.launch {
                val allProfiles = statsDb.getProfileGuids()
                val toBeDeleted = ArrayList<Stat>()
                allProfiles.forEach { guid ->
                    if (guid !in currentGuids) {
                        val stats = statsDb.getStatsForProfile(guid)
                        Log.d(TAG, "Deleting ${stats.size} stat entries for profile $guid")
                        toBeDeleted.addAll(stats)
                    }
                }
                if (toBeDeleted.isNotEmpty()) {
                    statsDb.deleteStats(toBeDeleted)
                    Log.d(
                        TAG, "cleanupStatsFromOldAccount: deleted ${toBeDeleted.size} stats"
                    )
                } else {
                    Log.d(TAG, "cleanupStatsFromOldAccount: nothing to delete")
                }
                // Each removed stat is still logged as completed, with the same -3 code that
                // cannotSyncServerReason uses for no current profile.
                toBeDeleted.forEach { stat ->
                    statsLogger.logSubmitCompleted(stat, -3, false, null)
                }
            }
        }
    }

    /**
     * Answers every queued callback with [errorCode] and deletes their stats.
     */
    internal fun cleanupPendingCallbacks(errorCode: Int) {
        Log.d(TAG, "cleanupPendingCallbacks start")
        val queuedStats = ArrayList<Stat>()
        // Runs on the caller's thread. Each timeout task is cancelled before its callback is
        // answered, and the answer counts as a server-sync result.
        queuedCallbacks.values.forEach {
            val stat = it.getStat()
            Log.d(TAG, "Early return callback for $stat")
            it.timerTask().cancel()
            logAndInvokeCallbacks(
                ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(errorCode), null),
                stat,
                syncServerRequestResult = true,
                restoreCallback = it.callback(),
            )
            queuedStats.add(stat)
        }
        // The map is cleared before the deletes run. A send job that later finishes these stats
        // therefore finds no queued callback and answers nobody.
        queuedCallbacks.clear()
        // Remove the stats after they are notified of the early return.
        scope.launch {
            queuedStats.forEach { stat: Stat ->
                Log.d(TAG, "cleanupPendingCallbacks: $stat deleted")
                statsDb.deleteStat(stat)
            }
        }
        Log.d(TAG, "cleanupPendingCallbacks end")
    }

    // Each call creates a new MainScope, so the callback always runs on the main thread.
    private fun invokeCallback(callback: Callback<AggregatedStat>, result: NetflixResult<AggregatedStat>) {
        MainScope().launch {
            callback.onResult(result)
        }
    }

    // A null errorCode means success and is logged as 0.
    private fun logSubmitStatResult(
        errorCode: Int?,
        statItem: Stat,
        syncServerRequestResult: Boolean,
        requestId: String?,
    ) {
        Log.d(TAG, "logSubmitStatResult $statItem")
        if (errorCode != null) {
            Log.e(
                TAG,
                "submitStat(\"${statItem.name}\", ${statItem.value.toInt()}) failed with error code $errorCode",
            )
        }

        statsLogger.logSubmitCompleted(
            statItem, errorCode ?: 0, syncServerRequestResult, requestId,
        )
    }

    internal fun finishSubmitStat(
        result: ResultWithRequestId<SubmitStatRecordResult>, statItem: Stat
    ) {
        // A result of 0 means another path, such as cleanupPendingCallbacks or an earlier finish,
        // already removed the row, so nothing is answered or logged twice.
        if (statsDb.deleteStat(statItem) == 0) {
            Log.d(TAG, "finishSubmitStat done. $statItem entry not found. ")
            // Entry was already deleted.
            return
        }
        Log.d(TAG, "finishSubmitStat: $statItem deleted")
        val queueValue = queuedCallbacks.remove(statItem.uniqueKey)
        queueValue?.timerTask()?.cancel()
        // Even a server success becomes an error when the state has changed. For example, a stat
        // of profile "A" finished while "B" is current becomes -4, keeping the server's request
        // id.
        val cannotSyncServerReasonCode = cannotSyncServerReason(statItem.profileGuid)
        logAndInvokeCallbacks(
            cannotSyncServerReasonCode?.let {
                ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(it), result.requestId)
            } ?: result,
            statItem,
            syncServerRequestResult = queueValue != null,
            restoreCallback = queueValue?.callback(),
        )
    }

    // Callers pass syncServerRequestResult as true only when the stat had a queued callback, which
    // comes from submitStatNow.
    private fun logAndInvokeCallbacks(
        result: ResultWithRequestId<SubmitStatRecordResult>,
        statItem: Stat,
        syncServerRequestResult: Boolean,
        restoreCallback: Callback<SubmitStatRecordResult>?,
    ) {
        Log.d(TAG, "logAndInvokeCallbacks $statItem")
        // The callback is null for submitStat and for stats whose queued entry was already
        // removed.
        if (restoreCallback != null) {
            val finalResult: NetflixResult<SubmitStatRecordResult> = result.result
            MainScope().launch {
                val errorCode = finalResult.error?.code ?: 0
                Log.d(
                    TAG,
                    "Callback result for statItem(${finalResult.data?.submittedStat?.name}, ${finalResult.data?.submittedStat?.value}) is $errorCode",
                )
                restoreCallback.onResult(finalResult)
            }
        } else {
            Log.d(TAG, "Callback is null for stat $statItem")
        }
        // Logging runs on the current thread, so it can happen before the main-thread callback
        // runs.
        logSubmitStatResult(
            result.result.error?.code,
            statItem,
            syncServerRequestResult = syncServerRequestResult,
            requestId = result.requestId,
        )
    }

    /**
     * Checks if the system is in valid state to send stats or save stats to DB.
     * Returns an error code, or null when it is.
     */
    private fun cannotSyncServerReason(
        requestedProfileId: String?,
    ): Int? {
        // Returns -2 when there is no agent and -3 when there is no current profile. Otherwise it
        // returns -4 only when a profile was requested and differs from the current one. With
        // current "A", request "B" gives -4, while request null or "A" gives null.
        userAgent ?: return -2
        userAgent?.currentProfileGuid ?: return -3
        return requestedProfileId?.takeIf { profileId ->
            userAgent?.currentProfileGuid != profileId
        }?.let {
            -4
        }
    }

    private fun handleException(
        errorCode: Int,
        exception: Exception,
        requestUuid: String?,
    ) {
        Log.e(TAG, "handleException $errorCode, $exception")
        // Stack traces are printed only in debug builds. The exception always goes to the error
        // reporter and the stats logger.
        if (DebugUtils.isDebugBuild()) {
            exception.printStackTrace()
        }
        ErrorReporterFactory.getErrorReporter().logHandledException(exception)
        statsLogger.logError(errorCode, exception, requestUuid)
    }

    private fun writeStatToDb(stat: Stat) {
        statsDb.insertStat(stat)
        Log.d(TAG, "writeStatToDb $stat")
    }

    /**
     * Cancels a running send for [callerGuid] and starts a new one.
     */
    private fun scheduleSendStats(callerGuid: String) {
        // Cancelling only stops a job that has not started. A sendStats already running has no
        // suspension point, so it runs to its end.
        sendStatsJobs[callerGuid]?.let { j ->
            j.cancel()
        }
        val sendStatsRunnable = Runnable { sendStats(callerGuid) }
        sendStatsJobs[callerGuid] = scope.launch {
            // Throws CancellationException if this job was cancelled before its body runs.
            ensureActive()
            sendStatsRunnable.run()
        }
    }

    /**
     * Sends the stored stats of [callerGuid] in batches while that profile stays the current one.
     */
    private fun sendStats(callerGuid: String) {
        Log.d(
            TAG,
            "sendStats start callerGuid=$callerGuid, currentProfileGuid=${userAgent?.currentProfileGuid}"
        )
        // Fetches the first batch for this profile. The loop refetches after each pass, because
        // finished rows have been deleted.
        var loopStats = statsDb.getStatsBatch(callerGuid)
        // Stops once the current profile changes, leaving the remaining rows for a later send.
        while (userAgent?.currentProfileGuid == callerGuid && loopStats.isNotEmpty()) {
            try {
                Log.d(TAG, "sendStats loop batch size: ${loopStats.size}")
                // Results are paired with loopStats by index, so the request must return one
                // result per stat, in the same order.
                SubmitStatBatchRequest(userAgent!!, loopStats, callerGuid).execute()
                    .forEachIndexed { index, result ->
                        finishSubmitStat(result, loopStats[index])
                    }
            } catch (e: Exception) {
                Log.d(TAG, "StatsException $e")
                // Only a StatsException carries its own code; any other exception becomes -1.
                val code = (e as? StatsException)?.errorCode ?: -1

                loopStats.forEach { statItem ->
                    queuedCallbacks[statItem.uniqueKey]?.let {
                        finishSubmitStat(
                            ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(code), null),
                            statItem
                        )
                    } ?: run {
                        // Otherwise -8 on a fresh stat marks it invalid, and -7 leaves the row as
                        // it is. Any other code deletes it. For example, -7 on a plain submitStat
                        // row keeps it for a later send.
                        if (code == -8 && StatUtils.isFresh(statItem)) {
                            statsDb.markInvalid(statItem)
                        } else if (code != -7) {
                            finishSubmitStat(
                                ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(code), null),
                                statItem
                            )
                        }
                    }
                }
                // Code -7 is not reported as an exception.
                if (code != -7) {
                    handleException(code, e, loopStats.first().uniqueKey)
                }
                // Any failure ends this pass; the remaining stats wait for the next schedule.
                break
            }
            loopStats = statsDb.getStatsBatch(callerGuid)
        }
        sendStatsJobs.remove(callerGuid)

        Log.d(TAG, "sendStats end")
    }

    /**
     * Fetches the aggregated stat [statName] for the current profile.
     */
    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>) {
        val requestUuid = StatUtils.newId()
        // Shared with AggregatedStatTimeoutTask. The fetch job answers only while the reference is
        // still non-null, then clears it.
        val callbackReference = AtomicReference<Callback<AggregatedStat>?>(callback)
        statsLogger.logFetchStarted(statName, requestUuid)
        // Passing null checks only for the agent and the current profile, not a particular
        // profile.
        cannotSyncServerReason(null)?.let {
            val result = NetflixResult.withError<AggregatedStat>(it)
            invokeCallback(callback, result)
            statsLogger.logFetchCompleted(statName, it, requestUuid, null)
            return
        }
        // Each call starts a Timer with its own thread, cancelled once the fetch completes.
        val timer = Timer().apply {
            schedule(
                AggregatedStatTimeoutTask(callbackReference, this@StatsRepositoryImpl, statName, requestUuid),
                timeoutMillis
            )
        }
        /**
         * Flush the queue for the logged in profile before fetching.
         */
        try {
            // The send job is queued on the single thread before the fetch job below, so the fetch
            // runs only after that flush ends. A profile that has become null throws here, is
            // caught and skips the flush.
            scheduleSendStats(userAgent?.currentProfileGuid!!)
        } catch (ex: Exception) {
            Log.error(TAG, "Failed to flush stats queue before fetching aggregated stat $statName", ex)
        }
        // fetch stat
        scope.launch {
            Log.d(TAG, "getAggregatedStat start")
            // Any failure becomes a -1 result with no request id.
            val result = try {
                statsApiClientFactory(userAgent!!).fetchAggregatedStat(statName, requestUuid)
            } catch (ex: Exception) {
                Log.error(TAG, "Failed to fetch aggregated Stat $statName", ex)
                handleException(
                    -1,
                    ex,
                    requestUuid,
                )
                ResultWithRequestId(NetflixResult.withError<AggregatedStat>(-1), null)
            }
            callbackReference.get()?.let {
                invokeCallback(
                    it,
                    result.result
                )
            }
            callbackReference.set(null)

            // Stop the timeout timer.
            timer.cancel()

            // Logged as 0 on success, with the server's request id when there is one.
            statsLogger.logFetchCompleted(
                statName,
                result.result.error?.code ?: 0,
                requestUuid,
                result.requestId
            )
            Log.d(TAG, "getAggregatedStat end")
        }
    }

    override fun submitStatNow(
        statRecord: StatRecord,
        callback: Callback<SubmitStatRecordResult>
    ) {
        Log.d(
            TAG, "submitStatNow(\"${statRecord.name}\", ${statRecord.value})"
        )
        val callerGuid = userAgent?.currentProfileGuid
        val statItem =
            StatUtils.toStat(statRecord, callerGuid ?: "null")
        statsLogger.logSubmitStarted(statItem, true)
        if (callerGuid == null) {
            // callerGuid is null, so the check must return -2 or -3, never null.
            val errorCode = cannotSyncServerReason(null)!!
            // The stat is not queued, so the callback is answered right away.
            logAndInvokeCallbacks(
                ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(errorCode), null),
                statItem,
                syncServerRequestResult = true,
                restoreCallback = callback,
            )
            return
        }
        val key = statItem.uniqueKey
        // The timeout task is keyed by uniqueKey, and each call starts its own Timer thread.
        val task = SetTimeout(this, key)
        Timer("callbackTimer").schedule(task, timeoutMillis)
        // The entry is registered before the write job runs, so finishSubmitStat in the send loop
        // finds it.
        queuedCallbacks[statItem.uniqueKey] =
            QueuedCallback(callback, statItem, task)
        Log.d(TAG, "Adding queued callback for requestUuid ${statItem.uniqueKey}")
        // Writing and scheduling share one job, so the row is stored before the send job that
        // should pick it up is queued.
        scope.launch {
            writeStatToDb(statItem)
            scheduleSendStats(callerGuid)
        }
    }

    override fun submitStat(
        statRecord: StatRecord
    ) {
        Log.d(
            TAG, "submitStat(\"${statRecord.name}\", ${statRecord.value})"
        )
        val callerGuid = userAgent?.currentProfileGuid
        val statItem = StatUtils.toStat(statRecord, callerGuid ?: "null")
        statsLogger.logSubmitStarted(statItem, false)
        // There is no callback, so the failure code from cannotSyncServerReason is only logged.
        if (callerGuid == null) {
            logSubmitStatResult(
                cannotSyncServerReason(null),
                statItem,
                syncServerRequestResult = false,
                requestId = null,
            )
            return
        }
        scope.launch {
            writeStatToDb(statItem)
            scheduleSendStats(callerGuid)
        }
    }

    // Groups a submitStatNow caller's callback, its stat and its pending timeout task, so that
    // whichever path finishes first can cancel the task and answer the callback.
    internal data class QueuedCallback(
        private val callback: Callback<SubmitStatRecordResult>,
        private val stat: Stat,
        private val timerTask: TimerTask
    ) {
        fun timerTask(): TimerTask {
            return timerTask
        }

        fun getStat(): Stat {
            return stat
        }

        fun callback(): Callback<SubmitStatRecordResult> {
            return callback
        }
    }
}
