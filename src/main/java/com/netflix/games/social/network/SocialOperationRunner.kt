/*
 * Sends one GraphQL mutation built from the operation name string and turns the reply into a
 * NetflixResult. The payload is unwrapped and then routed by its __typename to a success result or
 * a coded error. Any ApolloException thrown along the way is caught and mapped to a numeric error
 * code.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation as SimpleOperationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.Event
import com.netflix.nfgsdk.internal.graphql.data.type.RemoveFriendErrorType as Remove
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RemoveFriendInput as SimpleOperation
import com.netflix.games.social.network.SystemMetrics as SocialOperationResults

// A SimpleOperation is a generic operation that takes a
// string and doesn't return data but an entity ID on success.
internal class SocialOperationRunner(private val client: GraphQLClient,
                                     private val operationName: String) {

    suspend fun runOperation(): NetflixResult<SocialOperationResult> {
        try {
            val response = client.mutate(
                    SimpleOperationMutation(SimpleOperation(operationName))
            )

            // A missing payload yields -1 instead of throwing, while any ApolloException from
            // dataOrThrow goes to the catch block below.
            val operationResponse = response.dataOrThrow()
                    .ngpFriendshipRemoveFriend ?: return NetflixResult.withError(-1, "Empty response from server")

            // Branches are checked top to bottom and the first matching name wins, so any
            // __typename not listed falls through to else.
            return when (operationResponse.__typename) {
                Event.removeFriend.name -> {
                    // success
                    val friendsID = operationResponse.onNGPFriendship_RemoveFriendSuccess
                        ?.playerId
                        ?: return SocialOperationResults.error(-1, "Null friends id response from server")
                    // Success needs both the success fragment and its playerId, because if either
                    // is null the call returns -1 above.
                    SocialOperationResults.success(friendsID)
                }
                EngagementState.getValue().name -> {
                    // error in bad response
                    val error = operationResponse.onNGPFriendship_FriendshipNotFoundError
                    // The fragment may be absent, so the message passed on can be null.
                    SocialOperationResults.error(-6103,
                            error?.description
                    )
                }
                Remove.getMetric().name -> {
                    // generic error
                    val error = operationResponse.onNGPFriendship_RemoveFriendError
                    // This shares -6109 with the else branch, so callers cannot tell the two apart
                    // by code alone.
                    SocialOperationResults.error(-6109,
                            error?.description
                    )
                }
                else -> {
                    // unknown data type, error
                    SocialOperationResults.error(-6109,
                            "unknown error response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // For example, an ApolloNetworkException gives -7 and every other ApolloException
            // gives -1.
            val code =  if (e is ApolloNetworkException) {
                -7 // network error
            } else {
                -1
            }

            return NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
