/*
 * execute is not suspending, so the calling thread waits for the whole request.
 */
package com.netflix.games.progression.stats.request

import com.netflix.games.ResultWithRequestId
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** A stats request sent to the server; one result per submitted stat, in order. */
internal interface StatsRequest {
    fun execute(): List<ResultWithRequestId<SubmitStatRecordResult>>
}
