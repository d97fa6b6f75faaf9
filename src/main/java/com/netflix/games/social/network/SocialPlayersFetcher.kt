package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser as SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendshipInvitationsReceivedQuery as getPlayers

// convenience collection containing query, response, and network side logic
internal class SocialPlayersFetcher(
    private val client: GraphQLClient,
    private val localPlayerId: String,
) {
    var query = getPlayers()

    suspend fun fetchPlayers(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Declared outside the try so the catch block can still read whatever the query returned;
        // it stays null if the query itself throws.
        var response: e_2<*>? = null
        try {
            response = client.query(query)
            val data = response.dataOrThrow() as getPlayers.Data

            // A missing current player is reported as error -1, while an empty
            // invitations list succeeds with an empty list.
            val users = data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipReceivedInvitations
                ?: return NetflixResult.withError(-1, "Empty response from server")

            return NetflixResult.withData(users.map {
                val user = it.sender
                val presence = SocialMapper.parsePresenceStatus(
                    user.presenceFields.presence?.status
                )

                // Every entry here is tagged INCOMING_INVITE and, unlike suggestions, carries when
                // the invitation was received and read.
                SocialPlayerServerEntry(
                    currentProfileUcid = localPlayerId,
                    ucid = user.playerFields.id,
                    socialRelationship = SocialRelationship.INCOMING_INVITE,
                    handle = user.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = user.playerFields.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
                    presence = presence,
                    presenceLatestTimestamp = SocialMapper.parseLastSeen(
                        presence,
                        user.presenceFields.presence?.activeAt.toString()
                    ),
                    presenceAppTitle = user.presenceFields.presence?.app?.game?.title,
                    presenceAppId = user.presenceFields.presence?.app?.game?.gameId,
                    playerInviteReceivedTimestamp = SocialMapper.parseTimestamp(it.createdAt.toString()),
                    socialEvidences = SocialMapper.evidence(user.socialEvidenceFields.socialEvidence),
                    readAt = it.readAt
                )
            })
        } catch (e: ApolloException) {
            // Network exceptions map to -7 and others to -1; this code is used only when no server
            // errors are attached.
            val code =  if (e is ApolloNetworkException) {
                -7 // connectivity error
            } else {
                -1
            }

            var message = e.localizedMessage

            // Even though there's an exception, the response may still carry non-null
            // "errors" in case of an exception
            val containedErrors = response?.errors?.let {
                // An empty list counts as absent, so the exception's own code and message are
                // returned.
                if (it.isNotEmpty()) it else null
            } ?: return NetflixResult.withError(code, message)

            // return the first error message from the server
            val error = containedErrors[0]
            val reason = error.extensions?.get("reason")
            // Only the first server error is reported. A size-limit reason gives -2001 and any
            // other reason gives -7, even for a non-network exception.
            return NetflixResult.withError(
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    -2001 // payload size limit exceeded
                } else {
                    -7
                },
                error.message,
            )
        }

    }

    companion object
}
