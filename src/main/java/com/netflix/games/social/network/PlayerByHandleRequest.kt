/*
 * Looks up one player by handle through a GraphQL query and maps the answer into a
 * SocialPlayerServerEntry wrapped in NetflixResult. The query is built at construction from the
 * handle, with the other lookup field left absent, and getPlayer sends it. The response's
 * __typename chooses between building the entry through SocialMappers, returning one of two
 * StatusCode errors, or returning a generic -1 error. The response is held outside the try, so
 * GraphQL errors it carries can override the code and message when an Apollo exception occurs.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser as SocialMappers
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlService
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery as PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as Player
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached as PlayerLookupFailed
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached as PlayerLookupInput
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected as PlayerNotFound

internal class PlayerByHandleRequest(
    private val service: GraphQlService,
    private val viewerId: String,
    handle: String
) {
    @JvmField
    var query = PlayerByHandleQuery(PlayerLookupInput(Optional.absent(), Optional.present(handle)))

    suspend fun getPlayer(): NetflixResult<SocialPlayerServerEntry> {
        // This is declared outside the try so the catch block can read errors from a response that
        // arrived but had no data.
        var response: ApolloResponse<PlayerByHandleQuery.Data>? = null
        return try {
            response = service.query(query)
            val friend = response.dataOrThrow().ngpPlayer
            if (friend == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            }
            when (friend.__typename) {
                Player.ngpPlayerType.name -> {
                    // This relies on a player-typed result always having onNGPPlayer set.
                    val player = friend.onNGPPlayer!!
                    val presence = SocialMappers.parsePresenceStatus(player.presenceFields.presence?.status)
                    // activeAt is converted with toString() on a nullable value, so a missing
                    // activeAt reaches parseLastSeen as the text "null".
                    val presenceId = SocialMappers.parseLastSeen(presence, player.presenceFields.presence?.activeAt.toString())
                    val relationship = SocialMappers.relationship(
                        player.friendshipFields.friendship.status,
                        player.blockFields.block.status
                    )
                    // Nullable source fields pass through as null, except the blocked timestamp,
                    // which is parsed only when createdAt is present.
                    NetflixResult.withData(
                        SocialPlayerServerEntry(
                            currentProfileUcid = viewerId,
                            ucid = player.playerFields.id,
                            handle = player.playerFields.publicIdentity?.handle?.fullHandle,
                            socialRelationship = relationship,
                            avatarUrl = player.playerFields.profileIcon?.onNGPPlayerProfileIcon?.url?.toString(),
                            presence = presence,
                            presenceLatestTimestamp = presenceId,
                            presenceAppTitle = player.presenceFields.presence?.app?.game?.title,
                            presenceAppId = player.presenceFields.presence?.app?.game?.gameId,
                            playerBlockedTimestamp = player.blockFields.block.createdAt?.toString()
                                ?.let { SocialMappers.parseTimestamp(it) },
                            socialEvidences = SocialMappers.evidence(player.socialEvidenceFields.socialEvidence)
                        )
                    )
                }
                // Both lookup-error branches return their own StatusCode value but share the same
                // message text.
                PlayerNotFound.notFoundErrorType.name -> {
                    NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                        "Empty response from server"
                    )
                }
                PlayerLookupFailed.lookupErrorType.name -> {
                    NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
                        "Empty response from server"
                    )
                }
                else -> {
                    Log.w(
                        "nf_social_playerByHandleRequest",
                        "Unknown type ${friend.__typename} returned"
                    )
                    NetflixResult.withError(-1, "Unknown type ${friend.__typename} returned")
                }
            }
        } catch (e: ApolloException) {
            var code = if (e is ApolloNetworkException) -7 else -1
            var message = e.localizedMessage

            // GraphQL errors in the response take precedence over the exception itself
            response?.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    val error = errors[0]
                    val reason = error.extensions?.get("reason")
                    // Only the first GraphQL error is read. For example, a non-network exception
                    // whose first error has no reason ends with code -7 and that error's message.
                    code = if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                    message = error.message
                }
            }

            // With no response, or an empty error list, the code and message derived from the
            // exception remain.
            NetflixResult.withError(code, message)
        }
    }

    companion object
}
