/*
 * Builds the field list for an "ngpCreateGamingWebSocketAccessToken" entry and returns it through
 * TimeoutError.metric. The entry takes one argument, made from
 * LoggingSchema.mslMasterTokenB64Definition under the name "mslMasterTokenCbor". Its result splits
 * by __typename into a success case, with the access token and nonceB64, or a failure case with a
 * reason.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * These lists are private top-level declarations, so they do not clash with the same-named lists
 * in SystemMetricsLoggerDelegate.kt.
 */
private val tokenFields = listOf(
    q_2.a_2("gamingWebSocketAccessToken", s_2.b(StringType.type)).c(),
    q_2.a_2("nonceB64", s_2.b(StringType.type)).c(),
)

private val reasonFields = listOf(
    q_2.a_2("reason", s_2.b(NetworkConnection.typeDef)).c(),
)

private val responseSelections = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type)).c(),
    r_2.a_2("NGPCreateGamingWebSocketAccessTokenSuccess",
        listOf("NGPCreateGamingWebSocketAccessTokenSuccess")).b(tokenFields)
    .a(),
    r_2.a_2("NGPCreateGamingWebSocketAccessTokenFailure",
        listOf("NGPCreateGamingWebSocketAccessTokenFailure")).b(reasonFields)
    .a(),
)

private val mutationFields = listOf(
    q_2.a_2(
        "ngpCreateGamingWebSocketAccessToken",
        s_2.b(MobileConnection.type)
    ).b(listOf(
        p_2.a_2(
            LoggingSchema.mslMasterTokenB64Definition
        ).b(y_2("mslMasterTokenCbor"))
        .a(),
    ))
    .d(responseSelections)
    .c(),
)

object TimeoutError {
    // Every call returns the same mutationFields instance.
    @JvmStatic
    @get:JvmName("getMetric")
    val metric: List<w_2> get() = mutationFields
}
