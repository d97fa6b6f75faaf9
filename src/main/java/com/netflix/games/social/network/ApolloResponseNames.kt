/*
 * Gives short extension names to Apollo response and error accessors and to generated query
 * fields, so request code can read them through those names; each is a plain pass-through except
 * the error-extensions mapping below.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery

// The obfuscated Apollo names some social requests read: a response's data (`a()`) and errors
// (`d`), an error's extensions (`a()`) and message (`b()`).
internal fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataOrThrow()

internal val <D : Operation.Data> ApolloResponse<D>.d: List<Error>? get() = errors

/**
 * Each extension value becomes its toString() and a null value stays null; when the error has no
 * extensions at all the result is null, not an empty map.
 */
internal fun Error.a(): Map<String, String?>? = extensions?.mapValues { it.value?.toString() }

internal fun Error.b(): String = message

// FetchListRequest reads the privacy settings as a result page of items.
internal val NpgPrivacySettingQuery.Data.result get() = ngpCurrentPlayer

internal val NpgPrivacySettingQuery.NgpCurrentPlayer.page get() = privacySettings

internal val NpgPrivacySettingQuery.PrivacySettings.items get() = settings

// CompositeMetricsCollector reads the current player's blocks as a social graph's blocked list.
internal val CpuMetricsCollector.Data.socialGraph get() = ngpCurrentPlayer

internal val CpuMetricsCollector.NgpCurrentPlayer.blockedList get() = onNGPCurrentPlayer

internal val CpuMetricsCollector.OnNGPCurrentPlayer.players get() = blocks
