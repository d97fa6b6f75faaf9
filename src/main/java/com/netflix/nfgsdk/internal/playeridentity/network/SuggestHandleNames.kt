/*
 * Every function here forwards to one member with no logic of its own, so each one fails or
 * returns null just as that member does. The exception is a() on a response, which throws through
 * dataOrThrow when data is absent. SuggestHandleRequest uses typename() to choose which of the
 * three branch accessors to read.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile

// The obfuscated names SuggestHandleRequest reads the upiSuggestHandle mutation (ServerError) by: the
// client's call with the profile's id, a response's data (`a()`) and errors (`d`), an error's
// extensions (`a()`), a type's name (`a()`) and the outcome's members.

internal suspend fun <M : Mutation.Data> GraphQLClient.execute(mutation: Mutation<M>, id: String): ApolloResponse<M> =
    mutate(mutation, playerId = id)

/**
 * Throws when the response has no data; SuggestHandleRequest relies on this to reach its catch
 * block, where it inspects the errors.
 */
internal fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataOrThrow()

/**
 * Null when the server sent no errors; the request's catch block scans this list for an
 * UNAVAILABLE errorType.
 */
internal val <D : Operation.Data> ApolloResponse<D>.d: List<Error>? get() = errors

/**
 * The error's extensions map, or null; the errorType key is read from it.
 */
internal fun Error.a(): Map<String, Any?>? = extensions

internal fun ObjectType.a(): String = name

internal val ApiEndMobile.set.type: ObjectType get() = putMetric()

internal fun ServerError.Data.result() = ngpPlayer_suggestHandle

internal fun ServerError.NgpPlayerSuggestHandle.typename() = __typename

/**
 * The request compares typename() against an ObjectType's a() before reading this or the two error
 * branches below.
 */
internal fun ServerError.NgpPlayerSuggestHandle.onSuccess() = onNGPPlayer_SuggestedHandle

internal fun ServerError.NgpPlayerSuggestHandle.onNoMoreSuggestions() = onNGPPlayer_HandleSuggestionsPoolExhaustedError

internal fun ServerError.NgpPlayerSuggestHandle.onThrottled() = onNGPPlayer_SuggestHandleThottledError

internal fun ServerError.OnNGPPlayer_SuggestedHandle.handle() = handle

/**
 * The request turns a null here into 0.
 */
internal fun ServerError.OnNGPPlayer_SuggestedHandle.retryMs() = nextAvailableAfterMillis

internal fun ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError.description() = message

internal fun ServerError.OnNGPPlayer_SuggestHandleThottledError.description() = message
