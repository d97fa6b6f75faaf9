/*
 * Rejects a friendship invitation identified by operationId with one GraphQL mutation and turns
 * the server's answer into a NetflixResult. runOperation sends the mutation, reads the
 * ngpFriendship_rejectInvitation field and branches on its __typename. The result is either a
 * success carrying the sender id or an error code with the server's description, built through
 * SocialOperationResultFactory. Apollo exceptions are caught and mapped to -7 for network failures
 * and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SystemMetrics as SocialOperationResultFactory
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation as SocialOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as Operation
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext as SocialOperationFailed
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs as SocialOperationRejected
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat as SocialOperationSuccess

/**
 * Sends the social operation for [operationId] to the backend and
 * maps the returned response type to a [SocialOperationResult].
 */
class OperationRunner(
    private val client: GraphqlClient,
    private val operationId: String
) {
    /**
     * Each call builds a new mutation from operationId, so calling it twice sends the rejection
     * twice.
     */
    suspend fun runOperation(): NetflixResult<SocialOperationResult> {
        return try {
            val response = client.mutate(SocialOperationMutation(Operation(operationId)))
            // dataOrThrow throws when the response has no data, while a response whose field is
            // null returns -1 early without reaching the typename checks.
            val returnValue = response.dataOrThrow().ngpFriendship_rejectInvitation
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // Each branch compares __typename with a name taken from one of the imported aliases,
            // and a typename that matches none of them falls to the else branch.
            when (returnValue.__typename) {
                SocialOperationSuccess.putMetric().name -> {
                    val friendId = returnValue.onNGPFriendship_RejectInvitationSuccess?.senderId
                    if (friendId != null) {
                        // A success needs the sender id from the success fragment, so a success
                        // typename without that fragment or id still becomes error -1.
                        SocialOperationResultFactory.success(friendId)
                    } else {
                        SocialOperationResultFactory.error(-1, "Null friends id response from server")
                    }
                }
                SocialOperationRejected.type.name -> {
                    // The description is null when the matching fragment is absent, so this error
                    // can carry a null message.
                    SocialOperationResultFactory.error(-6101, returnValue.onNGPFriendship_InvitationNotFoundError?.description)
                }
                SocialOperationFailed.type.name -> {
                    SocialOperationResultFactory.error(-6107, returnValue.onNGPFriendship_RejectInvitationError?.description)
                }
                else -> {
                    // Unrecognised typenames share -6107 with the explicit failure branch, so the
                    // code alone does not tell the two apart.
                    SocialOperationResultFactory.error(-6107, "unknown error response from server")
                }
            }

        } catch (exception: ApolloException) {
            // ApolloNetworkException maps to -7, and any other ApolloException maps to -1.
            val errorCode =
                if (exception is ApolloNetworkException) -7 else -1
            val errorMessage: String? = exception.localizedMessage

            NetflixResult.withError(errorCode, errorMessage)
        }
    }
}
