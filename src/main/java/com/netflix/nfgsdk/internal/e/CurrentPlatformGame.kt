/*
 * Runs one current-platform-game query through the GraphQL client and returns
 * currentPlatformGame() from response.a(), which may be null; client exceptions are not caught
 * here.
 */
package com.netflix.nfgsdk.internal.e

import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery

class CurrentPlatformGame(private val apolloClient: GraphQLClient) {

    suspend fun fetch() : NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame? {
        val gameQuery = NgpCurrentPlatformGameQuery()

        val response = apolloClient.execute(gameQuery)
        return response.a().currentPlatformGame()
    }
}
