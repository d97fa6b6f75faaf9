/*
 * Looks up presence for a list of player ids in one GraphQL query and returns a map from player id
 * to a per-player success or failure result. The ids are de-duplicated when the query is built.
 * fetchPresence sorts each returned entry by its __typename into an online or offline
 * PresenceInfo, a -8001 or -8002 failure, or a dropped entry. Any ApolloException goes to
 * errorResult, which derives a single error code for the whole request from the exception and the
 * first server error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.PresenceInfoResults.failure as presenceErrorOf
import com.netflix.games.social.PresenceInfoResults.success as presenceResultOf
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlApi
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery as PlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as OnlineStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as Player
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected as PlayerNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached as PlayerUnavailableError

internal class PlayersPresenceRequest(
  private val api: GraphQlApi,
  playerIds: List<String>,
) {
  companion object

  @JvmField
  var request = PlayersPresenceQuery(playerIds.distinct())

  suspend fun fetchPresence(): NetflixResult<Map<String, PresenceInfoResult>> {
    // Kept outside the try so errorResult can see server errors that came with a response that
    // dataOrThrow rejects; it stays null if the query call itself throws.
    var response: ApolloResponse<PlayersPresenceQuery.Data>? = null
    return try {
      response = api.query(request)
      val data = response.dataOrThrow().ngpPlayers
        ?: return NetflixResult.withError(-1, "Empty response from server")

      // associate keeps the last pair for a repeated key, so all skipped entries collapse into one
      // null key, which the filter after this block removes; null values only ever pair with null
      // keys, so the later non-null assertions hold.
      NetflixResult.withData(data.associate {
        when (it.__typename) {
          Player.ngpPlayerType.name -> {
            val playerId = it.onNGPPlayer?.id
            if (playerId != null) {
              Pair(
                playerId, presenceResultOf(
                  PresenceInfo(
                    playerId,
                    if (it.onNGPPlayer?.presence?.status == OnlineStatus.ONLINE) {
                      PresenceStatus.ONLINE
                    } else {
                      PresenceStatus.OFFLINE
                    },
                    it.onNGPPlayer?.presence?.isPlayingSameGame
                  )
                )
              )
            } else {
              Pair(null, null)
            }
          }

          // Players that were not found still appear in the map, keyed by the returned playerId,
          // with failure code -8001; lookup errors below get -8002 instead.
          PlayerNotFoundError.notFoundErrorType.name -> {
            val payload = it.onNGPPlayerNotFoundError!!
            Log.d(
              "nf_playersPresenceRequest", "Player ${payload.playerId} not found"
            )
            Pair(payload.playerId, presenceErrorOf(-8001))
          }

          PlayerUnavailableError.lookupErrorType.name -> {
            val error = it.onNGPPlayerLookupError!!
            Log.d(
              "nf_playersPresenceRequest", "Player ${error.playerId} not found"
            )
            Pair(error.playerId, presenceErrorOf(-8002))
          }

          else -> {
            // Unrecognised types are logged and left out of the map rather than failing the whole
            // request.
            Log.d(
              "nf_playersPresenceRequest", "Unknown type ${it.__typename} returned"
            )
            Pair(null, null)
          }
        }
      }.filterKeys { it != null }.mapKeys { it.key!! }
        .mapValues { it.value!! })
    } catch (exception: ApolloException) {
      errorResult(exception, response)
    }
  }

  private fun errorResult(
    exception: ApolloException, response: ApolloResponse<*>?
  ): NetflixResult<Map<String, PresenceInfoResult>> {
    // Starts at -1, or -7 for a network failure; a non-empty server error list then overrides
    // this, for example a first error with reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001 and any
    // other gives -7.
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
