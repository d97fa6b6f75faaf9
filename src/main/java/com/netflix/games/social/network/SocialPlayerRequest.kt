/*
 * Looks up one player by running a GraphQL query on the IO dispatcher, then turns the first result
 * into a SocialPlayerServerEntry or an error result. execute sends the query built at construction
 * and passes the player list to mapResponse. Any ApolloException goes, with whatever response
 * arrived, to the shared errorResult. mapResponse branches on the first result's type name. A
 * player result is converted field by field through SocialConverters, two other known types become
 * social status-code errors, and any other name is logged and reported as -1.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialConverters
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected as SocialBlockStatusUpdated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SocialPlayerRequest(
    private val metricSet: GraphQLClient,
    private val playerId: String,
    private val settingId: String,
) {
    /**
     * The query is keyed by settingId alone. playerId is not sent and only fills the first field
     * of the returned entry.
     */
    val query = ProcFileReader(listOf(settingId))

    suspend fun execute(): NetflixResult<SocialPlayerServerEntry> = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch block can pass along a response that has arrived.
        // If query itself throws, it is still null and errorResult relies on the exception alone.
        var response: e_2<ProcFileReader.Data>? = null
        try {
            response = metricSet.query(query)
            mapResponse(response.a().players())
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun mapResponse(list: List<ProcFileReader.PlayerResult>?): NetflixResult<SocialPlayerServerEntry> {
        if (list == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        }

        // Only the first element is examined, and any further results are ignored.
        return when (list[0].typename()) {
            PreferredLanguageReset.type().a() -> {
                val libPlayer = list[0].onPlayer()!!

                val networkPresence = libPlayer.presenceFragment().presence()

                val networkPresenceStatus: PresenceStatus = SocialConverters.toPresenceStatus(networkPresence?.status())

                // Only the kinds are taken here to derive the relationship; the full evidence list
                // is converted separately below.
                val mutableEvidences = libPlayer.evidence().items().map { it.kind() }

                // The relationship combines the evidence kinds with the current relationship
                // status and the connection state.
                val socialRelationship: SocialRelationship = SocialConverters.toRelationship(
                    mutableEvidences,
                    libPlayer.relationship().current().status(),
                    libPlayer.connection().details().state()
                )

                // The since value is turned into text before parsing. When it is null, the
                // timestamp stays null.
                val relationshipTimestamp = libPlayer.connection().details().since()?.toString()?.let { SocialConverters.parseTimestamp(it) }

                // The presence time below is built with a string template, so a null
                // value becomes the text "null" rather than null.
                val profile = libPlayer.profile()

                val evidences: List<SocialEvidence> = SocialConverters.toEvidence(libPlayer.evidence())

                // Arguments after the explicit null are named so the remaining ones keep their defaults.
                NetflixResult.withData(
                    SocialPlayerServerEntry(
                        playerId,
                        profile.id(),
                        socialRelationship,
                        profile.icon()?.image()?.url(),
                        profile.name()?.current()?.value()?.toString(),
                        networkPresenceStatus,
                        SocialConverters.presenceSince(
                            networkPresenceStatus,
                            "${networkPresence?.updatedAt()}"
                        ),
                        networkPresence?.details()?.content()?.name(),
                        networkPresence?.details()?.content()?.count(),
                        null,
                        relationshipTimestamp = relationshipTimestamp,
                        evidence = evidences,
                    )
                )
            }
            // This type is reported as player not found, although its message text is the same as
            // the other error branches.
            SocialBlockStatusUpdated.type().a() -> {
                NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.code(),
                    "Empty response from server"
                )
            }
            // This type maps to a lookup failure instead, so callers can tell it apart from a
            // missing player by code alone.
            PreferredLanguageSetCached.type().a() -> {
                NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.code(),
                    "Empty response from server"
                )
            }
            else -> {
                // Example: a type name X is logged and returned as code -1 with message "Unknown
                // type X returned".
                Log.e(TAG, "Unknown type ${list[0].typename()} returned")
                NetflixResult.withError(-1, "Unknown type ${list[0].typename()} returned")
            }
        }
    }

    companion object {
        /**
         * Log tag used only by the unknown-type branch.
         */
        private const val TAG = "nf_social_playerByIdRequest"
    }
}
