/*
 * Fetches the current player's outgoing friendship invitations with one GraphQL query. Each
 * invitation's receiver becomes a SocialPlayerServerEntry owned by ownerUcid and marked
 * OUTGOING_INVITE. fetchPlayers sends whatever query the public query field holds, walks the
 * returned list in order and wraps the entries in a NetflixResult. A failure becomes an error
 * result whose code comes from the exception type, unless a received response carried GraphQL
 * errors, in which case the first of them sets both the code and the message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery as OutgoingInvitationsQuery

internal class SocialPlayersRequest(
    private val client: GraphqlClient,
    private val ownerUcid: String
) {
    /**
     * Exposed as a plain mutable field for Java callers, and the query it holds when fetchPlayers
     * runs is the one sent.
     */
    @JvmField
    var query: OutgoingInvitationsQuery = OutgoingInvitationsQuery()

    suspend fun fetchPlayers(): NetflixResult<List<SocialPlayerServerEntry>> {
        var error: ApolloResponse<OutgoingInvitationsQuery.Data>? = null
        return try {
            error = client.query(query)
            // A missing current player is an error, while an empty invitations list
            // is a success with no players.
            val responseData =
                error.dataOrThrow().ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipSentInvitations
                    ?: return NetflixResult.withError(-1, "Empty response from server")

            val allPlayers = mutableListOf<SocialPlayerServerEntry>()

            // Keeps the server's order, and the handle and icon URL stay null when the receiver
            // has no public identity or profile icon, while the id is read without a null check.
            for (user in responseData) {
                val player = user.receiver

                allPlayers.add(
                    SocialPlayerServerEntry(
                        ownerUcid,
                        player.playerFields.id,
                        SocialRelationship.OUTGOING_INVITE,
                        player.playerFields.publicIdentity?.handle?.fullHandle,
                        player.playerFields.profileIcon?.onNGPPlayerProfileIcon?.url?.toString()
                    )
                )
            }

            NetflixResult.withData(allPlayers)

        } catch (exception: ApolloException) {
            // For example, an ApolloNetworkException thrown before any response gives -7, while a
            // response with missing data but with errors is rewritten below to -2001 or -7.
            var errorCode =
                if (exception is ApolloNetworkException) -7 else -1
            var errorMessage: String? = exception.localizedMessage

            error?.errors?.takeIf {
                it.isNotEmpty()
            }?.run {
                // A size-limit rejection gets its own code; any other server error counts as a connection error
                errorCode =
                    if ((this[0].extensions?.get("reason")) == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = this[0].message
            }

            return NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
