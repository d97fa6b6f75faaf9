/*
 * Extension properties that expose the link context query's generated Apollo types under the names
 * the request code reads them by. The top-level result is one of three cases: a success payload, a
 * not-found error or a general link error. The other properties carry the error messages, the
 * link's Base64 payload and the creating player's handle, reached through the player fields
 * fragment.
 */
package com.netflix.games.messaging.deeplinks.requests

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred as GetLinkContextSuccess

// The link context query's response under the names GetLinkContextRequest reads it by.

internal fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataOrThrow()

/**
 * Null when the response data holds no link context result.
 */
internal val Query.Data.getLinkContext: Query.NgpLinks_getLinkContext? get() = ngpLinks_getLinkContext

internal val Query.NgpLinks_getLinkContext.typename: String get() = __typename

/**
 * Apollo fills an inline fragment only when the typename matches it, so the request can branch on
 * which of payload, notFoundError and error is non-null.
 */
internal val Query.NgpLinks_getLinkContext.payload: Query.OnNGPLinks_GetLinkContextSuccess? get() = onNGPLinks_GetLinkContextSuccess

internal val Query.NgpLinks_getLinkContext.notFoundError: Query.OnNGPLinks_LinkNotFoundError? get() = onNGPLinks_LinkNotFoundError

internal val Query.NgpLinks_getLinkContext.error: Query.OnNGPLinks_LinkError? get() = onNGPLinks_LinkError

/**
 * Both error kinds expose their developer message as message, so either can be logged the same
 * way.
 */
internal val Query.OnNGPLinks_LinkNotFoundError.message: String? get() = developerMessage

internal val Query.OnNGPLinks_LinkError.message: String? get() = developerMessage

/** The link's payload, Base64 encoded. */
internal val Query.Link.encoded: String? get() = payload

/** The player who made the link. */
internal val Query.Link.extras: Query.Player? get() = player

/**
 * The fragment itself is never null; only the steps below it can be.
 */
internal val Query.Player.profileData: PlayerFields get() = playerFields

internal val PlayerFields.details: PlayerFields.PublicIdentity? get() = publicIdentity

internal val PlayerFields.PublicIdentity.nameInfo: PlayerFields.Handle? get() = handle

/**
 * The handle text is reached through a chain of nullable steps, so it is null whenever the
 * identity or the handle is missing.
 */
internal val PlayerFields.Handle.name: String? get() = fullHandle

/**
 * The ObjectType of the type imported as GetLinkContextSuccess, read from its companion's occurred
 * property.
 */
internal val GetLinkContextSuccess.Companion.type: ObjectType get() = occurred
