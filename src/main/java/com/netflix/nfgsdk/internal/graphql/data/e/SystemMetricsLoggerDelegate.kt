/*
 * Builds, innermost first, the field lists for an "ngpCheckAccess" entry taking gameplaySessionId,
 * gamerAccessToken and ngpToken arguments, and returns the outermost list through
 * SystemMetricsLoggerDelegate.metric. The result splits by __typename into two cases. NGPAccess
 * carries token expiry, a renewed access token, and a limits result with its own success and
 * limits-exceeded cases. NGPAccessDeniedError carries an action, a localized string and the
 * player's active enforcement, which splits into ban, suspension and warning. Top-level vals
 * initialize in textual order, so each list must stay below the lists it embeds.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.CLContext
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState
import com.netflix.nfgsdk.internal.graphql.data.type.PushTokenRequested
import com.netflix.nfgsdk.internal.graphql.data.type.Selected
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLFloat as flush
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as init

/**
 * These lists are private top-level declarations, so they do not clash with the same-named lists
 * in TimeoutError.kt in this package.
 */
private val tokenFields = listOf(
    q_2.a_2("token", s_2.b(cancelSession.type)).c(),
)

private val ngpTokenFields = listOf(
    q_2.a_2("ngpToken", s_2.b(cancelSession.type)).c(),
)

private val valueFields = listOf(
    q_2.a_2("value", cancelSession.type).c(),
)

private val reasonFields = listOf(
    q_2.a_2("reason", Selected.type).c(),
    q_2.a_2("localizedString", CrossPlatformSharedMetadata.metric).d(valueFields).c(),
)

private val limitsFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
    r_2.a_2("NGPLimits", listOf("NGPLimits")).b(ngpTokenFields).a(),
    r_2.a_2("NGPLimitsExceededError", listOf("NGPLimitsExceededError")).b(reasonFields).a(),
)

private val tokenExpirationFields = listOf(
    q_2.a_2("ngpTokenExpirationEpoch", flush.type).c(),
    q_2.a_2("renewedAccessToken", NetlixAppState.type).d(tokenFields).c(),
    q_2.a_2("limits", s_2.b(PushTokenRequested.type)).d(limitsFields).c(),
)

/**
 * This list has the same content as valueFields but is a separate instance; the denied-error
 * action uses this one, while the limits-exceeded reason uses valueFields.
 */
private val valueOnlyFields = listOf(
    q_2.a_2("value", cancelSession.type).c(),
)

private val enforcementIdFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.type)).c(),
)

private val restrictedUntilFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.type)).c(),
    q_2.a_2("restrictedUntil", s_2.b(init.type)).c(),
)

private val enforcementIdOnlyFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.type)).c(),
)

/**
 * enforcementId is requested both outside the type cases and inside each of them; only the
 * suspension case adds restrictedUntil.
 */
private val enforcementFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.type)).c(),
    r_2.a_2("NGPEnforcement_Ban", listOf("NGPEnforcement_Ban")).b(enforcementIdFields).a(),
    r_2.a_2("NGPEnforcement_Suspension", listOf("NGPEnforcement_Suspension")).b(restrictedUntilFields).a(),
    r_2.a_2("NGPEnforcement_Warning", listOf("NGPEnforcement_Warning")).b(enforcementIdOnlyFields).a(),
)

private val activeEnforcementFields = listOf(
    q_2.a_2("activeEnforcement", Esn.enforcement).d(enforcementFields).c(),
)

private val actionFields = listOf(
    q_2.a_2("action", s_2.b(NetflixTraceEventTypeSample.type)).c(),
    q_2.a_2("localizedString", CrossPlatformSharedMetadata.metric).d(valueOnlyFields).c(),
    q_2.a_2("player", NetflixTraceStatus.type).d(activeEnforcementFields).c(),
)

private val accessFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
    r_2.a_2("NGPAccess", listOf("NGPAccess")).b(tokenExpirationFields).a(),
    r_2.a_2("NGPAccessDeniedError", listOf("NGPAccessDeniedError")).b(actionFields).a(),
)

/**
 * Each argument pairs a LoggingSchema definition with a name. ngpPlayTokenDefinition is paired
 * with "ngpToken", not with a name matching the definition.
 */
private val checkAccessSelections = listOf(
    q_2.a_2(
        "ngpCheckAccess",
        CLContext.putMetric.set()
    ).b(listOf(
        p_2.a_2(
            LoggingSchema.gameplaySessionIdDefinition
        ).b(y_2("gameplaySessionId"))
        .a(),
        p_2.a_2(
            LoggingSchema.gamerAccessTokenDefinition
        ).b(y_2("gamerAccessToken"))
        .a(),
        p_2.a_2(
            LoggingSchema.ngpPlayTokenDefinition
        ).b(y_2("ngpToken"))
        .a(),
    ))
    .d(accessFields)
    .c(),
)

object SystemMetricsLoggerDelegate {
    // Java callers see this as getMetric(), and every call returns the same list instance.
    @JvmStatic
    @get:JvmName("getMetric")
    val metric: List<w_2> get() = checkAccessSelections
}
