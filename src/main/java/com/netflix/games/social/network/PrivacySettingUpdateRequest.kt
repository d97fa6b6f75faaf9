/*
 * Builds the privacy-setting update mutation from the given id and value, sends it once on the
 * client, and folds every outcome into a NetflixResult. Send failures and data-reading failures
 * share one error-code mapping. A readable response is then split on its __typename into success,
 * server error or unknown, and only a success whose echoed id matches the request yields data.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.apollographql.apollo.api.a
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation as UpdateSettingMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput as SocialPresentActionSheetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB

/**
 * Sends UpdateSettingMutation for settingId with value and accepts success only when the server
 * echoes back the same setting id.
 */
class PrivacySettingUpdateRequest(private val client: GraphQLClient, private val settingId: String, private val value: SocialPresentActionSheetStart) {
    suspend fun updateSetting(): NetflixResult<SocialOperationResult> {
        // Declared before the try so the value assigned inside it stays usable after the catch,
        // which always returns.
        val metricsResponse: e_2<UpdateSettingMutation.Data>
        try {
            // The input type takes the setting id and the new value, in that order.
            metricsResponse = client.mutate(
                UpdateSettingMutation(
                    SocialPresentActionSheetEnd(
                        settingId, value
                    )
                ))
        } catch (e: ApolloException) {
            // A failed mutate call returns at once: a network failure maps to -7 and any other
            // Apollo failure to -1.
            return NetflixResult.withError(errorCode(e), e.localizedMessage)
        }
        return try {
            // Missing data makes dataOrThrow throw here, after the send already succeeded, so that
            // case is handled by the catch at the end and not by the one above.
            val result = metricsResponse.dataOrThrow().ngpPlayerPrivacy_updatePrivacySetting
            // The expected typenames come from the generated types' names through a(), so any
            // typename the client does not know falls through to the else branch.
            when (result.__typename) {
                SummarizeSocialDB.type.a() -> {
                    val queryMetricsMutation =
                        result.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.setting
                    // A success typename alone is not enough: a missing id gives -1, and so does
                    // an id that differs from the one sent.
                    if (queryMetricsMutation == null) {
                        SystemMetrics.error(
                            -1,
                            "Success but setting id response from server is null"
                        )
                    } else if (queryMetricsMutation != settingId) {
                        // For example, sending GAME_PRESENCE and getting back any other id returns
                        // -1 with no data, even though the server reported success.
                        SystemMetrics.error(
                            -1,
                            "Success but setting id response from server is different than expected"
                        )
                    } else {
                        // The returned id equals settingId here, so the caller gets back exactly
                        // the id it asked to update.
                        SystemMetrics.success(queryMetricsMutation)
                    }
                }
                SocialPresenceUpdated.type.a() -> {
                    // An error typename maps to -6301 with the server's message, which may be
                    // null.
                    SystemMetrics.error(-6301, result.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description)
                }
                else -> SystemMetrics.error(
                    -6301,
                    "unknown error response from server"
                )
            }
        } catch (e: ApolloException) {
            // Reading the response data can also throw ApolloException; it maps to the same codes
            // as a failed call.
            NetflixResult.withError(errorCode(e), e.localizedMessage)
        }
    }

    /**
     * -7 for ApolloNetworkException, -1 for every other ApolloException.
     */
    private fun errorCode(e: ApolloException) =
        if (e is ApolloNetworkException) -7 else -1
}
