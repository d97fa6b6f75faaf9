/*
 * Sends one remove-block mutation for playerId and turns the reply into a NetflixResult. A send
 * failure returns early with -7 or -1. Otherwise the removePlayerBlock field is checked for null,
 * then its typename chooses between success carrying the unblocked id, a not-found error with
 * -6205, or -6203 for anything else. An exception while reading the data is mapped the same way as
 * a send failure.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.apollographql.apollo.api.a
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation as PlayerRowPresentedMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_PlayerBlockNotFoundError as SocialGetPresenceStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput as SocialPlayerRowPresented

/**
 * Unblocks playerId through NgpPlayerPrivacyRemoveBlock and maps the server's typed outcome to a
 * NetflixResult.
 */
internal class RemoveBlockRequest(
    private val client: GraphQlClient, private val playerId: String
) {
    suspend fun removeBlock(): NetflixResult<SocialOperationResult> {

        // Send failures return here before any parsing: -7 for a network failure, -1 otherwise.
        val response = try {
             // The mutation input wraps only playerId.
             val playerRowPresented = SocialPlayerRowPresented(playerId)
            client.mutate(PlayerRowPresentedMutation(playerRowPresented))
        } catch (e: ApolloException) {
            // The same -7/-1 split is repeated in the final catch, so both paths report network
            // trouble alike.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }

        try {
            // dataOrThrow can throw here; an ApolloException from it reaches the outer catch and
            // gets -7 or -1.
            val playerRowPresented =
                response.dataOrThrow().ngpPlayerPrivacy_removePlayerBlock

            // A missing field is -1, kept apart from the -6203 used for an unrecognised type.
            if (playerRowPresented == null) {
                return NetflixResult.withError(
                    -1, "Empty response from server"
                )
            }

            // The result's type name tells which outcome the server reported.
            val presentedResult = playerRowPresented.typename
            // Only this branch carries a friend id; a null id is still reported as -1.
            if (presentedResult == SocialNotificationSelected.type.a()) {
                // Null either when the success fragment is absent or when the server sent no id;
                // both cases end in -1.
                val returnedId =
                    playerRowPresented.onRemovePlayerBlockSuccess?.unblockedId
                return if (returnedId != null) {
                    // The id handed back is the server's unblockedId, not playerId, and it is not
                    // compared with playerId.
                    SystemMetrics.success(returnedId)
                } else {
                    SystemMetrics.error(
                        -1, "Null friends id response from server"
                    )
                }
            } else if (presentedResult == SocialGetPresenceStart.type
                    .a()
            ) {
                // The message is null when the blocked-user fragment is absent; the code is still
                // -6205.
                val error =
                    playerRowPresented.onPlayerBlockNotFoundError?.description
                return SystemMetrics.error(
                    -6205, error
                )
            } else {
                // -6203 here versus -6201 in the friendship-status update lets a caller tell which
                // call met the unknown outcome.
                return SystemMetrics.error(
                    -6203, "unknown error response from server"
                )
            }
        } catch (e: ApolloException) {
            // For example, an ApolloNetworkException thrown while reading the data returns -7 with
            // its localized message, exactly as a send failure would.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
