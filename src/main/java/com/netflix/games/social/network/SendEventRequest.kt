/*
 * Sends an invitation mutation for a single string given at construction and maps the outcome to a
 * NetflixResult of SocialOperationResult. sendEvent builds the input and mutation inside the try,
 * so an ApolloException raised while building or sending ends in errorResult. It then reads the
 * required data, treats a null field as an empty response, and branches on the type name, reading
 * the matching fragment for each case. A success needs a receiverId; every other known type
 * becomes a SystemMetrics failure with its own negative code and the fragment's description.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.api.a
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationInput as DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection

internal class SendEventRequest(
    private val client: GraphQLClient,
    private val eventType: String
) {

    suspend fun sendEvent(): NetflixResult<SocialOperationResult> {
        val response = try {
            // Built on each call, so every sendEvent sends a fresh mutation from the same
            // eventType.
            val queryData = DiscreteEvent(eventType)
            val request = CpuFrequencyMetricsCollector(queryData)
            client.mutate(request)
        } catch (ex: ApolloException) {
            return ex.errorResult()
        }

        return try {
            // The elvis return leaves sendEvent early and skips the type switch entirely.
            val friendIdResponse = response.dataOrThrow().ngpFriendship_sendInvitation
                ?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            // each error type of the result maps to its own status code
            when (friendIdResponse.__typename) {
                DataPerformanceTraceReported.getMetric().a() -> {
                    // A success type without a receiverId is still reported as a failure, with -1.
                    val friendUid = friendIdResponse.onNGPFriendship_SendInvitationSuccess?.receiverId
                    if (friendUid != null)
                        SystemMetrics.success(friendUid)
                    else
                        SystemMetrics.failure(-1, "Null friends id response from server")
                }

                // The description comes from the fragment read for this case; if that fragment is
                // null, the failure carries a null message.
                GameAppVersion.type.a() -> {
                    SystemMetrics.failure(
                        -6101,
                        friendIdResponse.onNGPFriendship_DuplicateInvitationError?.description
                    )
                }

                WiredConnection.diff().a() -> {
                    SystemMetrics.failure(
                        -6102,
                        friendIdResponse.onNGPFriendship_FriendshipAlreadyExistsError?.description
                    )
                }

                // Shares -6104 with the fallback below, so a caller cannot tell a send error from
                // an unmatched type by code alone.
                DebugEvent.putMetric().a() -> {
                    SystemMetrics.failure(
                        -6104,
                        friendIdResponse.onNGPFriendship_SendInvitationError?.description
                    )
                }

                AndroidWebViewPackageInfo.type.a() -> {
                    SystemMetrics.failure(
                        -6113,
                        friendIdResponse.onNGPFriendship_CurrentPlayerFriendshipLimitError?.description
                    )
                }

                TimeZone.type().a() -> {
                    SystemMetrics.failure(
                        -6114,
                        friendIdResponse.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.description
                    )
                }

                else -> {
                    // Any type name not matched above ends here.
                    SystemMetrics.failure(-6104, "unknown error response from server")
                }
            }
        } catch (ex: ApolloException) {
            // Response errors are not consulted here, so the exception's localizedMessage is
            // always the message.
            ex.errorResult()
        }
    }

    private fun ApolloException.errorResult(): NetflixResult<SocialOperationResult> {
        // Network failures get -7 and every other ApolloException gets -1.
        val localException = if (this is ApolloNetworkException)
            -7
        else
            -1

        return NetflixResult.withError(localException, localizedMessage)
    }
}
