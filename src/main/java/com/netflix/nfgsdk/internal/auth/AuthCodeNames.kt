/*
 * Short accessors over the generated vend-authorization-code mutation for AuthCodeFetcher. A
 * response helper rethrows network failures and otherwise takes the data or throws.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation as Mutation

/*
 * The names AuthCodeFetcher reads the vend-authorization-code mutation by, joined to its fields:
 * the result, its success (the code) and its error (the description).
 */

/** The response's data; a request that could not reach the server throws its network exception. */
internal fun ApolloResponse<*>.a(): Operation.Data = (exception as? ApolloNetworkException)?.let { throw it } ?: dataOrThrow()

/**
 * The type's GraphQL schema name.
 */
internal fun CompiledNamedType.a(): String = name

internal val Mutation.Data.result get() = ngpVendPlayerAuthorizationCode

/**
 * Non-null only when the result is the success variant; error is its counterpart for the error
 * variant.
 */
internal val Mutation.NgpVendPlayerAuthorizationCode.authCode get() = onNGPVendPlayerAuthorizationCodeSuccess

internal val Mutation.NgpVendPlayerAuthorizationCode.error get() = onNGPVendPlayerAuthorizationCodeError

internal val Mutation.OnNGPVendPlayerAuthorizationCodeError.message get() = description
