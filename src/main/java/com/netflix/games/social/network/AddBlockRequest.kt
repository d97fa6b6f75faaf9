/*
 * Sends the add-block mutation for one player and turns the outcome into a result. The flow is:
 * send, read the data, check the block field, then branch on its __typename. Success yields the
 * blocked id, three known errors yield fixed codes with the server's description, and anything
 * else yields -6201. Apollo failures at either step become -7 or -1.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.apollographql.apollo.api.a
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation as FriendshipStatusUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput as SocialFriendshipStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockSuccess as SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerCardPresented

/**
 * Blocks playerId through NgpPlayerPrivacyAddBlock and maps the server's typed outcome to a
 * NetflixResult.
 */
internal class AddBlockRequest(
    private val client: GraphQlClient, private val playerId: String
) {
    /**
     * ApolloException never escapes, because both the send and the read are wrapped and every path
     * returns a result.
     */
    suspend fun addBlock(): NetflixResult<SocialOperationResult> {

        // Only the send is guarded here, so a failed send returns before any response field is
        // read: -7 for a network failure, -1 for any other Apollo failure.
        val response = try {
            // The mutation input holds only the target player id.
            val notificationPresented = SocialFriendshipStatusUpdated(playerId)
            // The call suspends until the server answers; the response still needs checking,
            // because the block outcomes come back as typed results rather than exceptions.
            client.mutate(FriendshipStatusUpdateMutation(notificationPresented))
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }

        // Reading the response can also throw ApolloException; it is mapped to the same codes as a
        // failed send.
        try {
            // dataOrThrow throws when the response has no data, which lands in the catch below;
            // the null check after it covers only an absent block field.
            val friendshipStatusUpdated =
                response.dataOrThrow().ngpPlayerPrivacy_addPlayerBlock

            // A missing field is reported as -1, not as the -6201 used for an unrecognised
            // outcome.
            if (friendshipStatusUpdated == null) {
                return NetflixResult.withError(
                    -1, "Empty response from server"
                )
            }

            // The result's type name tells which outcome the server reported.
            val presentedResult = friendshipStatusUpdated.__typename
            // Only this branch yields a friend id; the others map to fixed codes (-6202, -6204,
            // -6205) and pass a null message when their fragment is absent.
            if (presentedResult == SocialGetPresenceEnd.type.a()) {
                // Success is recognised by its type name, but the id is still read through the
                // optional fragment, which may be null.
                val returnedId =
                    friendshipStatusUpdated.onNGPPlayerPrivacy_AddPlayerBlockSuccess?.blockedId
                return if (returnedId != null) {
                    // Example: a success carrying blockedId p2 returns success(p2); the same
                    // success with a null blockedId returns -1.
                    SystemMetrics.success(returnedId)
                } else {
                    SystemMetrics.error(
                        -1, "Null friends id response from server"
                    )
                }
            } else if (presentedResult == SocialNotificationPresented.type.a()) {
                // Self-block error fragment; its description becomes the error message.
                val error = friendshipStatusUpdated.onNGPPlayerPrivacy_SelfPlayerBlockError
                return SystemMetrics.error(
                    -6202, error?.description
                )
            } else if (presentedResult == SocialListFriendsStart.type.a()) {
                // Duplicate-block error fragment, handled the same way with -6204.
                val error = friendshipStatusUpdated.onNGPPlayerPrivacy_DuplicatePlayerBlockError
                return SystemMetrics.error(
                    -6204, error?.description
                )
            } else if (presentedResult == SocialPlayerCardPresented.type.a()) {
                // Player-not-found error fragment, handled the same way with -6205.
                val error = friendshipStatusUpdated.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError
                return SystemMetrics.error(
                    -6205, error?.description
                )
            } else {
                // Any other type name, including ones added on the server later, falls through to
                // -6201.
                return SystemMetrics.error(
                    -6201, "unknown error response from server"
                )
            }
        } catch (e: ApolloException) {
            // Covers errors raised while reading the response, such as missing data from
            // dataOrThrow.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
