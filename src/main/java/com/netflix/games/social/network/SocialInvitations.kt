/*
 * Acknowledges the invitations of a batch of social players with one GraphQL mutation and, on
 * success, returns the same players. The mutation is built once, at construction, from every
 * player's ucid and a timestamp. acknowledgeInvitations sends it and branches on the response
 * __typename. Rejected, failed or unknown outcomes become error -1. Apollo exceptions become -7 or
 * -1, and the first GraphQL error message is preferred whenever a response was received.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation as AcknowledgeInvitationsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput as AcknowledgeInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived as AcknowledgeInvitationsFailed
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent as AcknowledgeInvitationsRejected
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError as AcknowledgeInvitationsSuccess
import java.time.Instant

class SocialInvitations(
    private val client: GraphqlClient,
    private val players: List<SocialPlayerEntry>
) {

    /**
     * Built eagerly, so Instant.now() is read for each player while the object is constructed, in
     * ISO-8601 form, and later calls resend those same timestamps. An empty players list gives a
     * mutation with an empty input list.
     */
    private val requestBody: AcknowledgeInvitationsMutation = AcknowledgeInvitationsMutation(players.map {
        AcknowledgeInvitationInput(it.ucid, Optional.Present(Instant.now().toString()))
    })

    suspend fun acknowledgeInvitations(): NetflixResult<List<SocialPlayerEntry>> {
        // Holds the raw response, not only errors, and it stays null if mutate itself throws,
        // which lets the catch tell a failed send from a response without data.
        var error: ApolloResponse<AcknowledgeInvitationsMutation.Data>? = null
        return try {
            error = client.mutate(requestBody)
            val setResponse = error.dataOrThrow().ngpSocial_acknowledgeInvitation
            return when (setResponse.__typename) {
                AcknowledgeInvitationsSuccess.type().name -> {
                    // The constructor's list is returned unchanged, so the caller gets back
                    // exactly the players it passed in.
                    NetflixResult.withData(players)
                }
                AcknowledgeInvitationsRejected.putMetric().name, AcknowledgeInvitationsFailed.diff().name -> {
                    // Tries the acknowledge-specific fragment's developerMessage first, then the
                    // generic error outcome, then a fixed text, so the message here is never null.
                    val message = setResponse.onNGPSocial_AcknowledgeNotificationError?.developerMessage
                        ?: setResponse.onNGPSocial_ErrorOutcome?.developerMessage
                        ?: "Failed to acknowledge invitation"
                    val errorCode = -1
                    NetflixResult.withError(errorCode, message)
                }
                else -> {
                    // The unexpected typename is embedded in the message so the caller can see
                    // what the server returned.
                    NetflixResult.withError(
                        -1, "Unknown type: ${setResponse.__typename} returned"
                    )
                }
            }
        } catch (exception: ApolloException) {
            val errorCode =
                if (exception is ApolloNetworkException) -7 else -1
            var errorMessage: String? = exception.localizedMessage

            // The first GraphQL error's message replaces the exception's only when a response
            // arrived and carried errors, and the error code stays as computed above.
            error?.errors?.takeIf {
                it.isNotEmpty()
            }?.run {
                errorMessage = this[0].message
            }
            NetflixResult.withError(errorCode, errorMessage)
        }
    }
}
