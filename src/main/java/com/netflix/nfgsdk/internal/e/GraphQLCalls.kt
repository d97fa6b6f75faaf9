/*
 * Each declaration forwards straight to one member of the client or of a response and adds no
 * checks or defaults, apart from the two nulls that execute(query) passes for profile guid and
 * synthetic request id. The logo lookup chains items, value and text to reach globalAssets,
 * artwork and url, and each step may yield null.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

// The GraphQL client's calls and the responses' members under the names these fetchers use.

internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>): ApolloResponse<D> = executeQuery(query, null, null)

/**
 * Unlike c, which returns data that may be null, a goes through Apollo's dataOrThrow and throws
 * instead of returning null.
 */
internal fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataOrThrow()

internal val <D : Operation.Data> ApolloResponse<D>.c: D? get() = data

/** The localized games logo: the first global asset's artwork URL. */
internal fun SystemMetricsLogger.Data.items(): List<SystemMetricsLogger.GlobalAsset?>? = globalAssets

internal fun SystemMetricsLogger.GlobalAsset.value(): SystemMetricsLogger.Artwork? = artwork

internal fun SystemMetricsLogger.Artwork.text(): String? = url

internal fun NgpCurrentPlatformGameQuery.Data.currentPlatformGame() = ngpCurrentPlatformGame

internal fun NgpInGameConfigQuery.Data.result() = ngpInGameConfig

internal fun NgpInGameConfigQuery.NgpInGameConfig.value(): Any? = overriddenInGameConfig

internal fun NgpSdkConfigQuery.Data.result() = ngpSdkConfig

/** The player's in-game config for [MetricsSerializer]'s context, as its callers ask for it. */
suspend fun MetricsSerializer.fetch(): String? = serialize()
