package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.getPlayers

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
            val data = response.a() as getPlayers.Data

            // A missing social, invites or edges level is reported as error -1, while an empty
            // edges list succeeds with an empty list.
            val users = data.social()?.invites()?.edges()
                ?: return NetflixResult.withError(-1, "Empty response from server")

            return NetflixResult.withData(users.map {
                val user = it.player()
                val presence = SocialMapper.toPresenceStatus(
                    user.profileData().profile()?.presenceStatus()
                )
                // Stays null when the server sends no timestamp.
                val lastUpdated = user.lastActivity().event().timestamp()
                    ?.let { timestamp -> SocialMapper.parseLong(timestamp.toString()) }

                // Every entry here is tagged INCOMING_INVITE and, unlike suggestions, carries an
                // engagementId and timestampInfo.
                SocialPlayerServerEntry(
                    localPlayerId = localPlayerId,
                    member = user.playerInfo().id(),
                    relationship = SocialRelationship.INCOMING_INVITE,
                    state = user.playerInfo().status()?.state()?.value(),
                    activityDetails = user.playerInfo().activity()?.details()
                        ?.value().toString(),
                    presence = presence,
                    presenceTimestamp = SocialMapper.toPresenceTimestamp(
                        presence,
                        user.profileData().profile()?.presenceTimestamp().toString()
                    ),
                    profilePictureUrl = user.profileData().profile()
                        ?.avatar()?.image()?.url(),
                    profilePictureCopyright = user.profileData().profile()
                        ?.avatar()?.image()?.copyright(),
                    engagementId = SocialMapper.parseLong(it.engagementId().toString()),
                    lastUpdated = lastUpdated,
                    evidence = SocialMapper.toSocialEvidence(user.evidence()),
                    timestampInfo = it.timestampInfo()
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
            val containedErrors = response?.d?.let {
                // An empty list counts as absent, so the exception's own code and message are
                // returned.
                if (it.isNotEmpty()) it else null
            } ?: return NetflixResult.withError(code, message)

            // return the first error message from the server
            val error = containedErrors[0]
            val reason = error.a()?.get("reason")
            // Only the first server error is reported. A size-limit reason gives -2001 and any
            // other reason gives -7, even for a non-network exception.
            return NetflixResult.withError(
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    -2001 // payload size limit exceeded
                } else {
                    -7
                },
                error.b(),
            )
        }

    }

    companion object
}
