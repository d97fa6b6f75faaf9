/*
 * Fetches the list of slot client ids with a query sent through the agent's GraphQL client under
 * sessionId. An error code in the reply becomes an error NetflixResult. Otherwise each slot's
 * slotClientId is mapped, in the server's order, into a data result, and both paths carry the
 * trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery as SlotListQuery
import com.netflix.nfgsdk.internal.graphql.impl.resultCode as errorCode
import com.netflix.nfgsdk.internal.graphql.impl.traceId as requestId

class ListMetricsRequest(
    private val agent: UserAgent,
    private val sessionId: String
) {
    suspend fun fetch(): RequestResult<List<String>> {
        val query = SlotListQuery()

        val apolloClient = agent.graphQLClient

        val response = apolloClient.executeQuery(query, null, sessionId)

        response.errorCode()?.let { errorCode ->
            return RequestResult(
                NetflixResult.withError(errorCode),
                response.requestId()
            )
        }

        // Because dataOrThrow is used, a reply with neither an error code nor data leaves fetch as
        // an exception rather than as a result.
        val details = response.dataOrThrow().ngpProgress_slots
        val requestId = response.requestId()

        return RequestResult(
            NetflixResult.withData(details.map { it.slotClientId }),
            requestId
        )
    }
}
