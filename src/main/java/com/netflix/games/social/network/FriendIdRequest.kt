/*
 * Sends one GraphQL operation built from the stored handle and turns its typed result into a
 * NetflixResult of SocialOperationResult. The service's send call is the only network step. The
 * result's __typename picks the branch that maps it: each error type gets a fixed negative code
 * and the message from whichever field that type carries. Apollo exceptions are caught and
 * returned as error results instead of being thrown.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlService
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics as FriendsIdOperation
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations as FriendsId
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput as FriendsIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs as InputExceededSizeLimit
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs as InternalRequestFailed
import com.netflix.nfgsdk.internal.graphql.data.type.UserInput as InvalidInput
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo as NotReady
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone as PollTimedOut

internal class FriendIdRequest(
    private val service: GraphQlService,
    private val handle: String
) {
    /**
     * dataOrThrow throws an ApolloException when the response has no data, and the catch below
     * handles that; a response with data but no friendsIdResult returns early with code -1.
     */
    suspend fun getFriendId(): NetflixResult<SocialOperationResult> {
        return try {
            val input = FriendsIdInput(handle)
            val query = FriendsIdOperation(input)
            val response = service.send(query)
            val result = response.dataOrThrow().friendsIdResult
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // Matching compares type name strings, so any __typename not listed here falls to the
            // else branch.
            when (result.__typename) {
                FriendsId.type.name -> {
                    // A success-typed result can still carry a null id, and that case is reported
                    // as failure code -1 rather than as a success.
                    val friendsId = result.friendsId?.id
                    if (friendsId != null) {
                        SocialOperationResults.success(friendsId)
                    } else {
                        SocialOperationResults.failure(
                            -1,
                            "Null friends id response from server"
                        )
                    }
                }
                InternalRequestFailed.type.name -> {
                    SocialOperationResults.failure(
                        -6101,
                        result.error?.message
                    )
                }
                InputExceededSizeLimit.type.name -> {
                    SocialOperationResults.failure(
                        -6105,
                        result.error?.message
                    )
                }
                InvalidInput.type.name -> {
                    SocialOperationResults.failure(
                        -6106,
                        result.errorDetails?.message
                    )
                }
                NotReady.type.name -> {
                    SocialOperationResults.failure(
                        -6111,
                        result.info?.message
                    )
                }
                PollTimedOut.type.name -> {
                    SocialOperationResults.failure(
                        -6112,
                        result.status?.message
                    )
                }
                else -> {
                    SocialOperationResults.failure(-6106, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            // Network-level Apollo failures map to -7, and every other Apollo failure maps to -1.
            val code = if (e is ApolloNetworkException) -7 else -1
            NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
