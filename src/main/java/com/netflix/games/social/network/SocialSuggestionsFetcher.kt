package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser as SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery as Suggestions

// convenience collection containing query, response, and network side logic
internal class SocialSuggestionsFetcher(
    private val client: GraphQLClient,
    private val localPlayerId: String,
) {
    var query = Suggestions()

    suspend fun fetchSuggestions(): NetflixResult<List<SocialPlayerServerEntry>> {
        // Kept outside the try so the catch block can inspect the response; it is null when the
        // query throws before returning.
        var response: e_2<*>? = null
        try {
            response = client.query(query);

            val data = response.dataOrThrow() as Suggestions.Data
            // A missing current player is error -1, while an empty recommendations list
            // succeeds with an empty list.
            val suggestions = data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipRecommendations
                ?: return NetflixResult.withError(-1, "Empty response from server")

            return NetflixResult.withData(suggestions.map {
                val suggestion = it.player
                val presence = SocialMapper.parsePresenceStatus(
                    suggestion.presenceFields.presence?.status
                )

                // Suggestions are always tagged SUGGESTED, with no invitation or read time.
                SocialPlayerServerEntry(
                    currentProfileUcid = localPlayerId,
                    ucid = suggestion.playerFields.id,
                    socialRelationship = SocialRelationship.SUGGESTED,
                    handle = suggestion.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = suggestion.playerFields.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
                    presence = presence,
                    presenceLatestTimestamp = SocialMapper.parseLastSeen(
                        presence,
                        suggestion.presenceFields.presence?.activeAt.toString()
                    ),
                    presenceAppTitle = suggestion.presenceFields.presence?.app?.game?.title,
                    presenceAppId = suggestion.presenceFields.presence?.app?.game?.gameId,
                    socialEvidences = SocialMapper.evidence(suggestion.socialEvidenceFields.socialEvidence)
                )
            })
        } catch (e: ApolloException) {
            // Used only when the response holds no server errors.
            val code =  if (e is ApolloNetworkException) {
                -7 // connectivity error
            } else {
                -1
            }

            var message = e.localizedMessage

            // Even though there's an exception, the response may still carry non-null
            // "errors" in case of an exception
            val containedErrors = response?.errors?.let {
                // An empty error list is treated as no list and falls back to the exception's code
                // and message.
                if (it.isNotEmpty()) it else null
            } ?: return NetflixResult.withError(code, message)

            // return the first error message from the server
            val error = containedErrors[0]
            val reason = error.extensions?.get("reason")
            // Only the first server error counts. The size-limit reason maps to -2001 and any
            // other reason maps to -7, whatever the exception type.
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
