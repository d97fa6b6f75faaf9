/*
 * Runs one GraphQL query and returns the first global asset's artwork URL, or null when any link
 * of that chain is missing.
 */
package com.netflix.nfgsdk.internal.logo

import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger as LocalizedNetflixGamesLogoQuery

/**
 * Fetches the URL of the games logo in the player's language (written from the menu's call; the
 * same query the sign-in screens send). Null where the server gives none.
 */
class LogoFetcher(private val client: GraphQLClient) {
    suspend fun fetchLogoUrl(): String? = try {
        client.query(LocalizedNetflixGamesLogoQuery()).data?.globalAssets?.firstOrNull()?.artwork?.url
    } catch (e: Exception) {
        // Every exception, a network failure included, also gives null.
        null
    }
}
