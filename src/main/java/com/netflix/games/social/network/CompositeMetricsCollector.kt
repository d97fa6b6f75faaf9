/*
 * Fetches blocked players for one player with a GraphQL query and turns each returned entry into a
 * PlayerData marked BLOCKED and OFFLINE, wrapped in a NetflixResult. fetchBlockedPlayers sends
 * friendsQuery with the constructor's playerId and tags every record with viewerId. A missing list
 * gives error -1. Apollo failures map to -7, -1 or -2001.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataParser as IdHasher
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector as FriendsListQuery

internal class CompositeMetricsCollector(
    private val client: GraphQlClient,
    private val viewerId: String,
    private val playerId: String
) {

    @JvmField
    var friendsQuery: FriendsListQuery = FriendsListQuery()

    /**
     * Only ApolloException is caught here; any other exception reaches the caller.
     */
    suspend fun fetchBlockedPlayers(): NetflixResult<List<PlayerData>> {
        // The result variable is initialized here so that it can be accessed in the catch block.
        var response: e_2<FriendsListQuery.Data>? = null

        try {
            // If this call throws, response stays null, so the catch block keeps the exception's
            // own code and message.
            response = client.query(friendsQuery, playerId = playerId)

            // A null at any step of this chain leaves friends null.
            var friends =
                response.a().socialGraph?.blockedList
                    ?.players

            // A non-null empty list skips this branch and gives success with an empty list.
            if (friends == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            } else {
                var friendsList = ArrayList<PlayerData>()

                var idHasher = IdHasher

                for (friend in friends) {

                    var relationship = SocialRelationship.BLOCKED

                    var nsid = friend.player.playerFields.id
                    var mkt = friend.player.playerFields.publicIdentity?.handle?.fullHandle
                    var displayName =
                        friend.player.playerFields.profileIcon?.onNGPPlayerProfileIcon
                            ?.url?.toString()

                    // Every entry gets BLOCKED and OFFLINE whatever the server sent.
                    var status = PresenceStatus.OFFLINE
                    // platformPlayerId holds when the block was made.
                    var xuid = idHasher.hash(friend.createdAt.toString())

                    // mobileId, mobileName, web2Name and avatarUrl are always null in these
                    // records.
                    var player = PlayerData(
                        viewerId,
                        nsid,
                        relationship,
                        mkt,
                        displayName,
                        status,
                        mobileId = null,
                        mobileName = null,
                        web2Name = null,
                        avatarUrl = null,
                        platformPlayerId = xuid
                    )
                    friendsList.add(player)
                }
                return NetflixResult.withData(friendsList)
            }

        } catch (e: ApolloException) {
            var errCode =
                if (e is ApolloNetworkException) {
                    -7
                } else {
                    -1
                }

            var errMessage = e.localizedMessage
            if (response != null) {
                var errors = response?.d

                // A server error list overrides the exception-based code. A first "reason" equal
                // to the size-limit text gives -2001; any other value, or none, gives -7.
                if (errors != null && !errors.isNullOrEmpty()) {
                    // An oversized request is reported through the "reason" entry of the first error.
                    errCode =
                        if (errors[0].a()?.get("reason")
                                .equals(
                                    "INPUT_EXCEEDED_SIZE_LIMIT"
                                )
                        ) {
                            -2001
                        } else {
                            -7
                        }
                    errMessage = errors[0].b()
                }
            }

            // For example, a network exception with no response returns -7 and the exception's
            // message.
            return NetflixResult.withError(errCode, errMessage)

        }
    }

    companion object
}
