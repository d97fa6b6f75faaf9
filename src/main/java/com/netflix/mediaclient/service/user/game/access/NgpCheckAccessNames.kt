/*
 * Gives the access checker short names for the GraphQL client call and for the fields of the
 * generated NgpCheckAccess types. Every member is internal and a one-line pass-through, so the
 * results keep the generated nullability. Only a() on a response adds a rule of its own, and only
 * the two getters at the end accept a null receiver.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CompiledNamedType
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample

/*
 * The names NgpAccessChecker reads the NgpCheckAccess mutation (graphql/data/SystemMetrics) by,
 * joined to the mutation's own fields by shape: the granted access (NGPAccess) carries the renewed
 * gamer access token, the play token's expiry and the limits (the play token, or the limit that
 * was exceeded); a denial (NGPAccessDeniedError) carries its action, its text and the player's
 * active enforcement (ban, suspension until a date, warning with its id).
 */

internal fun UserAgent.graphQLClient(): GraphQLClient = getGraphQLClient()

/**
 * Sends the mutation with only a log tag; no player id or token refresh is passed, unlike the
 * profile switch.
 */
internal suspend fun <D : Mutation.Data> GraphQLClient.query(mutation: Mutation<D>, tag: String): ApolloResponse<D> =
    mutate(mutation, logTag = tag)

/** The response's data; a request that could not reach the server throws its network exception. */
internal fun <D : Operation.Data> ApolloResponse<D>.a(): D = (exception as? ApolloNetworkException)?.let { throw it } ?: dataOrThrow()

/**
 * The response's GraphQL errors, or null when it carried none.
 */
internal val <D : Operation.Data> ApolloResponse<D>.d: List<Error>? get() = errors

/**
 * A single error's extensions map, null when the error has none.
 */
internal fun Error.a(): Map<String, Any?>? = extensions

/**
 * The compiled type's GraphQL name, the form a response's __typename holds.
 */
internal fun CompiledNamedType.a(): String = name

internal val SystemMetrics.Data.checkAccess get() = ngpCheckAccess

/**
 * Apollo fills a fragment getter only when the typename matches, so at most one of granted and
 * denied is non-null for a response.
 */
internal val SystemMetrics.NgpCheckAccess.onNgpAccessGranted get() = onNGPAccess

internal val SystemMetrics.NgpCheckAccess.onNgpAccessDenied get() = onNGPAccessDeniedError

/**
 * With id below, this reads the renewed gamer access token's string.
 */
internal val SystemMetrics.OnNGPAccess.game get() = renewedAccessToken

internal val SystemMetrics.RenewedAccessToken.id get() = token

internal val SystemMetrics.OnNGPAccess.expiry get() = ngpTokenExpirationEpoch

internal val SystemMetrics.OnNGPAccess.detail get() = limits

/**
 * As with granted and denied, at most one of the limits' two fragments is non-null.
 */
internal val SystemMetrics.Limits.onNgpGameAccessInfo get() = onNGPLimits

internal val SystemMetrics.OnNGPLimits.value get() = ngpToken

internal val SystemMetrics.Limits.onNgpGameAccessError get() = onNGPLimitsExceededError

internal val SystemMetrics.OnNGPLimitsExceededError.code get() = reason

internal val SystemMetrics.OnNGPLimitsExceededError.message get() = localizedString

internal val SystemMetrics.LocalizedString.text get() = value

internal val SystemMetrics.OnNGPAccessDeniedError.moderation get() = player

internal val SystemMetrics.OnNGPAccessDeniedError.reason get() = action

/**
 * Reads the enum's raw string as sent by the server rather than the constant's name.
 */
internal val NetflixTraceEventTypeSample.code get() = rawValue

internal val SystemMetrics.OnNGPAccessDeniedError.details get() = localizedString

internal val SystemMetrics.LocalizedString1.message get() = value

internal val SystemMetrics.Player.action get() = activeEnforcement

internal val SystemMetrics.ActiveEnforcement.onBan get() = onNGPEnforcement_Ban

internal val SystemMetrics.ActiveEnforcement.onSuspend get() = onNGPEnforcement_Suspension

internal val SystemMetrics.ActiveEnforcement.onWarning get() = onNGPEnforcement_Warning

/**
 * The nullable receiver lets a caller read this from an absent suspension without a safe call:
 * null in gives null out.
 */
internal val SystemMetrics.Suspension?.until: Any? get() = this?.restrictedUntil

/**
 * Returns the warning's enforcement id, not any text, and null when there is no warning.
 */
internal val SystemMetrics.Warning?.message: String? get() = this?.enforcementId
