/*
 * Fetches one profile's friend list through the GraphQL client and turns each friendship into a
 * SocialPlayerServerEntry, or into an error result. fetchMetrics runs the query, and any
 * ApolloException it raises goes to errorResult. errorResult picks a numeric code and a message
 * from the exception and, if present, from the response's server errors.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlApi
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as FriendsQuery

internal class FriendsRequest(
  private val api: GraphQlApi,
  private val profileId: String,
  private val userId: String,
  private val sessionId: String
) {
  companion object

  @JvmField
  var query = FriendsQuery()

  suspend fun fetchMetrics(): NetflixResult<List<SocialPlayerServerEntry>> {
    // Declared outside the try so errorResult can read server errors when dataOrThrow throws after
    // the query has returned; it stays null if the query call itself throws.
    var response: ApolloResponse<FriendsQuery.Data>? = null
    return try {
      response = api.query(
        query, playerId = profileId
      )
      // A null current player gives code -1 instead of an
      // exception.
      val friends = response.dataOrThrow().ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships
        ?: return NetflixResult.withError(-1, "Empty response from server")
      NetflixResult.withData(friends.map { friend ->
        val node = friend.player
        // Status is parsed once because parseLastSeen needs it with the raw activeAt value; a null
        // activeAt reaches parseLastSeen as the text "null" through toString on a nullable.
        val presenceStatus =
          SocialDataParser.parsePresenceStatus(node.presenceFields.presence?.status)
        // Every entry is marked CONNECTED, and each one carries the same userId as its first
        // field.
        SocialPlayerServerEntry(
          userId,
          node.playerFields.id,
          SocialRelationship.CONNECTED,
          node.playerFields.publicIdentity?.handle?.fullHandle,
          node.playerFields.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
          presenceStatus,
          SocialDataParser.parseLastSeen(
            presenceStatus, node.presenceFields.presence?.activeAt.toString()
          ),
          node.presenceFields.presence?.app?.game?.title,
          node.presenceFields.presence?.app?.game?.gameId,
          SocialDataParser.parseTimestamp(friend.createdAt.toString()),
          readAt = friend.readAt,
        )
      })
    } catch (exception: ApolloException) {
      errorResult(exception, response)
    }
  }

  private fun errorResult(
    exception: ApolloException, response: ApolloResponse<*>?
  ): NetflixResult<List<SocialPlayerServerEntry>> {
    // Starts at -1, or -7 for a network failure; a non-empty server error list replaces either,
    // giving -2001 when the first error's reason extension is INPUT_EXCEEDED_SIZE_LIMIT and -7
    // otherwise.
    var error = -1
    if (exception is ApolloNetworkException) {
      error = -7
    }

    // Errors reported by the server take precedence over the exception's message
    var errorMessage: String? = exception.localizedMessage
    if (response != null) {
      if (response.errors?.isNotEmpty() == true) {
        val extensions: Map<String, Any?>? = response.errors?.get(0)?.extensions
        error = if (extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
          -2001
        } else {
          -7
        }
        errorMessage = response.errors?.get(0)?.message
      }
    }
    return NetflixResult.withError(error, errorMessage)
  }
}
