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
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.flush
import com.netflix.nfgsdk.internal.graphql.data.type.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.init

private val tokenFields = listOf(
    q_2.a_2("token", s_2.b(cancelSession.diff.getMetric())).c(),
)

private val ngpTokenFields = listOf(
    q_2.a_2("ngpToken", s_2.b(cancelSession.diff.getMetric())).c(),
)

private val valueFields = listOf(
    q_2.a_2("value", cancelSession.diff.getMetric()).c(),
)

private val reasonFields = listOf(
    q_2.a_2("reason", Selected.set.CompositeMetrics()).c(),
    q_2.a_2("localizedString", CrossPlatformSharedMetadata.getMetric.diff()).d(valueFields).c(),
)

private val limitsFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.diff.getMetric())).c(),
    r_2.a_2("NGPLimits", listOf("NGPLimits")).b(ngpTokenFields).a(),
    r_2.a_2("NGPLimitsExceededError", listOf("NGPLimitsExceededError")).b(reasonFields).a(),
)

private val tokenExpirationFields = listOf(
    q_2.a_2("ngpTokenExpirationEpoch", flush.CompositeMetrics.putMetric()).c(),
    q_2.a_2("renewedAccessToken", NetlixAppState.set.putMetric()).d(tokenFields).c(),
    q_2.a_2("limits", s_2.b(PushTokenRequested.getMetric.set())).d(limitsFields).c(),
)

private val valueOnlyFields = listOf(
    q_2.a_2("value", cancelSession.diff.getMetric()).c(),
)

private val enforcementIdFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.set.diff())).c(),
)

private val restrictedUntilFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.set.diff())).c(),
    q_2.a_2("restrictedUntil", s_2.b(init.diff.putMetric())).c(),
)

private val enforcementIdOnlyFields = listOf(
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.set.diff())).c(),
)

private val enforcementFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.diff.getMetric())).c(),
    q_2.a_2("enforcementId", s_2.b(getAllSnapshotsToSend.set.diff())).c(),
    r_2.a_2("NGPEnforcement_Ban", listOf("NGPEnforcement_Ban")).b(enforcementIdFields).a(),
    r_2.a_2("NGPEnforcement_Suspension", listOf("NGPEnforcement_Suspension")).b(restrictedUntilFields).a(),
    r_2.a_2("NGPEnforcement_Warning", listOf("NGPEnforcement_Warning")).b(enforcementIdOnlyFields).a(),
)

private val activeEnforcementFields = listOf(
    q_2.a_2("activeEnforcement", Esn.set.set()).d(enforcementFields).c(),
)

private val actionFields = listOf(
    q_2.a_2("action", s_2.b(NetflixTraceEventTypeSample.putMetric.CompositeMetrics())).c(),
    q_2.a_2("localizedString", CrossPlatformSharedMetadata.getMetric.diff()).d(valueOnlyFields).c(),
    q_2.a_2("player", NetflixTraceStatus.diff.putMetric()).d(activeEnforcementFields).c(),
)

private val accessFields = listOf(
    q_2.a_2("__typename", s_2.b(cancelSession.diff.getMetric())).c(),
    r_2.a_2("NGPAccess", listOf("NGPAccess")).b(tokenExpirationFields).a(),
    r_2.a_2("NGPAccessDeniedError", listOf("NGPAccessDeniedError")).b(actionFields).a(),
)

private val checkAccessSelections = listOf(
    q_2.a_2(
        "ngpCheckAccess",
        CLContext.putMetric.set()
    ).b(listOf(
        p_2.a_2(
            LoggingSchema.getMetric.CpuFrequencyMetricsCollectorInitializer()
        ).b(y_2("gameplaySessionId"))
        .a(),
        p_2.a_2(
            LoggingSchema.getMetric.getProcessorCountFromProc()
        ).b(y_2("gamerAccessToken"))
        .a(),
        p_2.a_2(
            LoggingSchema.getMetric.accept()
        ).b(y_2("ngpToken"))
        .a(),
    ))
    .d(accessFields)
    .c(),
)

object SystemMetricsLoggerDelegate {
    @JvmStatic
    @get:JvmName("getMetric")
    val metric: List<w_2> get() = checkAccessSelections
}
