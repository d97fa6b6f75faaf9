/*
 * Submits a batch of stats in one GraphQL mutation and turns the reply into one CorrelatedResult
 * per stat, in input order. The constructor builds the mutation inputs once; execute blocks the
 * calling thread with runBlocking while the mutation runs. Each reply entry's __typename decides
 * whether that stat succeeded, with its aggregated value, or failed with a code. Apollo failures
 * of the whole batch are rethrown as StatsException carrying a numeric code.
 */
package com.netflix.games.progression.stats.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.ResultWithRequestId as CorrelatedResult
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatUtils
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.network.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as Presentation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStatUnknownStatDefinitionErrorType as StatNotFound
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import kotlinx.coroutines.runBlocking

internal class SubmitStatBatchRequest(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val correlationId: String?
) : StatsRequest {

    companion object

    /**
     * One input per stat, in the same order as stats, so reply entry i can later be paired with
     * stats[i]; the value is narrowed with toInt.
     */
    private val presentations: List<Presentation> = stats.map { Presentation(it.name, it.value.toInt(), it.uniqueKey) }
    /**
     * The mutation is built once here and reused by every execute call on this instance.
     */
    internal val networkError: NetworkError = NetworkError(presentations)

    private fun toResults(
        list: List<NetworkError.NgpStat_submitStatValuesAsInt>?,
        correlationId: String?
    ): List<CorrelatedResult<SubmitStatRecordResult>> {
        // Pairing is by position, so a null reply or one whose length differs from the input gives
        // every stat error -1 rather than a guess.
        if (list == null || list.size != stats.size) {
            Log.e(
                "nf_SubmitStatBatchRequest",
                "Result list size ${list?.size} does not match input list size ${stats.size}"
            )
            return StatUtils.toResults(-1, stats, correlationId)
        }
        val result = ArrayList<CorrelatedResult<SubmitStatRecordResult>>()
        for (i in 0 until stats.size) {
            val data = list[i]
            val typename = data.__typename
            // Only the typename treated as success can carry an aggregated value, and only when
            // its success fragment is present; every other case gives null.
            val stat: AggregatedStat? = if (typename == SessionCanceled.type.name) {
                val aggregation = data.statOutcome.onNGPStat_SubmitStatValueAsIntSuccess
                if (aggregation != null) AggregatedStat(
                    aggregation.statDefinitionName,
                    aggregation.aggregatedStatValue
                ) else null
            } else {
                null
            }

            // The typename selects the outcome: SessionCanceled's name means success (null error),
            // StatNotFound gives -3001, the archived type gives -3003, and any other name is
            // logged and gives -1.
            val error: NetflixResult<SubmitStatRecordResult>? =
                when (typename) {

                    SessionCanceled.type.name ->
                        null

                    StatNotFound.type().name ->
                        NetflixResult.withError(
                            -3001,
                            "Stat name \"${stats[i].name}\" not found"
                        )

                    ProfileGuid.archivedStatErrorType.name ->
                        NetflixResult.withError(
                            -3003,
                            "Stat name \"${stats[i].name}\" has been archived"
                        )

                    else -> {
                        Log.e("nf_SubmitStatBatchRequest", "Unknown typename: ${data.__typename}")
                        NetflixResult.withError(
                            -1,
                            "Unknown typename in response when submitting stat record {\"${stats[i].name}\", ${stats[i].value}}"
                        )
                    }
                }
            // On success the stat is returned as a StatRecord, with its value narrowed again by
            // toInt, next to the aggregated stat, which may still be null.
            result.add(
                CorrelatedResult(
                    error ?: NetflixResult.withData(
                        SubmitStatRecordResult(
                            StatUtils.toRecord(stats[i]),
                            stat
                        )
                    ),
                    correlationId
                )
            )
        }
        return result
    }

    override fun execute(): List<CorrelatedResult<SubmitStatRecordResult>> = runBlocking {
        Log.d("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
        stats.forEach {
            Log.d("nf_SubmitStatBatchRequest", it.toString())
        }
        // Kept outside the try so the catch block can read the response's GraphQL errors when
        // choosing a code.
        var response: ApolloResponse<NetworkError.Data>? = null
        try {
            val ex = userAgent.graphQLClient.executeMutation(
                networkError,
                RequestPriority.NORMAL,
                correlationId,
                false, null
            )
            response = ex
            // The client hands a failed request back in the response; it is thrown here as the batch's failure.
            ex.exception?.let { throw it }

            val result = ex.dataOrThrow().ngpStat_submitStatValuesAsInts

            // Results carry the reply's traceId as their correlation id, not the correlationId
            // passed to the constructor.
            toResults(result, ex.traceId())
        } catch (e: ApolloException) {
            Log.e("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
            // Codes: a network exception gives -7; any GraphQL error whose errorType extension is
            // "UNAVAILABLE" gives -8; anything else gives -1. Only ApolloException is caught, so
            // other throwables propagate unchanged.
            throw StatsException(
                when {
                    e is ApolloNetworkException -> -7
                    response?.errors?.any {
                        it.extensions?.get("errorType") == "UNAVAILABLE"
                    } == true -> -8

                    else -> -1
                },
                "SubmitStatsBatchRequest threw an exception",
                e
            )
        }
    }
}
