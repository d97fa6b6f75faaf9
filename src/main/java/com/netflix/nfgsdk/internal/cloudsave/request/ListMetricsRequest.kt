package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery as SlotListQuery
import com.netflix.nfgsdk.internal.graphql.impl.errorCode
import com.netflix.nfgsdk.internal.graphql.impl.requestId

class ListMetricsRequest(
    private val agent: UserAgent,
    private val sessionId: String
) {
    suspend fun fetch(): RequestResult<List<String>> {
        val query = SlotListQuery()

        val apolloClient = agent.graphqlClient()

        val response = apolloClient.query(query, sessionId = sessionId)

        response.errorCode()?.let { errorCode ->
            return RequestResult(
                NetflixResult.withError(errorCode),
                response.requestId()
            )
        }

        // Reached only when no error code is present. Each slot contributes its id in the order
        // returned, and no slots gives an empty list.
        val details = response.a().slots
        val requestId = response.requestId()

        return RequestResult(
            NetflixResult.withData(details.map { it.id }),
            requestId
        )
    }
}
