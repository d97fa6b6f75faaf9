/*
 * Two TimerTasks end stats requests that outlived their deadline. Both run on the Timer's thread,
 * and each stands down when the request has already been answered, so a late timer cannot answer
 * twice.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithRequestId
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Finishes a submitStatNow stat that got no server answer in time; the code for a timeout is not
 * named anywhere, so the generic failure code -1 is used.
 */
internal class SetTimeout(private val repository: StatsRepositoryImpl, private val key: String) : TimerTask() {
    override fun run() {
        // A key no longer queued means the stat was already finished, so there is nothing to do.
        val queued = repository.queuedCallbacks[key] ?: return
        // The error result has no request id and is finished with the stat still queued under the
        // key.
        repository.finishSubmitStat(
            ResultWithRequestId(NetflixResult.withError<SubmitStatRecordResult>(-1), null),
            queued.getStat()
        )
    }
}

/** Answers a getAggregatedStat caller whose fetch did not finish in time (code -1, see [SetTimeout]). */
internal class AggregatedStatTimeoutTask(
    private val callbackReference: AtomicReference<Callback<AggregatedStat>?>,
    repository: StatsRepositoryImpl,
    private val statName: String,
    private val requestUuid: String
) : TimerTask() {
    override fun run() {
        // Whoever takes the callback first answers it: the fetch or this timeout.
        val callback = callbackReference.getAndSet(null) ?: return
        // The callback runs on the main thread in a new MainScope, with the stat name and request
        // id in the message.
        MainScope().launch { callback.onResult(NetflixResult.withError(-1, "getAggregatedStat($statName) timed out, request $requestUuid")) }
    }
}
