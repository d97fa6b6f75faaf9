/*
 * Builds one acknowledgement mutation for a fixed list of player entries at construction and sends
 * it on demand, turning the GraphQL outcome into a NetflixResult. The constructor maps every entry
 * to an input carrying its ucid and the current time, so all timestamps come from construction,
 * not from the call to acknowledge. acknowledge sends the mutation and branches on the returned
 * type name. Any ApolloException goes through errorResult, which picks a code by exception kind
 * and prefers the first server error message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.e0_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.apollographql.apollo.api.a
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation as AcknowledgePlayersMutation
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput as InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import java.time.Instant

internal class AcknowledgeRequest(
    private val client: GraphQLClient,
    private val players: List<SocialPlayerEntry>
) {
    /**
     * Built once in init, so repeated calls to acknowledge resend the same mutation with the same
     * timestamps.
     */
    private val request: AcknowledgePlayersMutation

    init {
        // An empty player list still yields a mutation, with no inputs, and it is still sent.
        val input = players.map {
            // Every input shares roughly the same moment, written by Instant.toString as an
            // ISO-8601 UTC string.
            InitializationRestart(
                it.ucid,
                Optional.present(Instant.now().toString())
            )
        }
        request = AcknowledgePlayersMutation(input)
    }

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        val response = try {
            client.mutate(request)
        } catch (ex: ApolloException) {
            // No response exists yet, so there are no server errors to prefer and the exception's
            // own message is used.
            return ex.errorResult(null)
        }

        return try {
            val result = response.dataOrThrow().ngpSocial_acknowledgeFriend
            // the result's type name tells success apart from the error kinds
            when (result.__typename) {
                // On this type the whole input list is returned unchanged as data, with no
                // per-player outcome.
                UnrecoverableError.type().a() ->
                    NetflixResult.withData(players)

                BridgeMessageSent.putMetric().a(),
                BridgeMessageReceived.diff().a() -> {
                    // Checks the acknowledgement-error fragment first, then the generic error
                    // outcome, then falls back to a fixed text.
                    val message =
                        result.onNGPSocial_AcknowledgeNotificationError?.developerMessage ?:
                        result.onNGPSocial_ErrorOutcome?.developerMessage ?:
                            "Failed to acknowledge friend"
                    NetflixResult.withError(-1, message)
                }

                else ->
                    NetflixResult.withError(
                        -1,
                        "Unknown type: ${result.__typename} returned"
                    )
            }
        } catch (ex: ApolloException) {
            // Here a response exists, so its errors can replace the exception message.
            ex.errorResult(response.errors)
        }
    }

    private fun ApolloException.errorResult(errors: List<e0_2>?): NetflixResult<List<SocialPlayerEntry>> {
        // An ApolloNetworkException becomes -7 and any other ApolloException becomes -1; server
        // errors never change this code.
        var localException = if (this is ApolloNetworkException)
            -7
        else
            -1
        var exceptionMessage = localizedMessage
        if (errors?.isNotEmpty() == true) {
            // Only the first error's message is kept; with a null or empty list the exception's
            // localizedMessage stands.
            exceptionMessage = errors[0].message
        }
        return NetflixResult.withError(localException, exceptionMessage)
    }
}
