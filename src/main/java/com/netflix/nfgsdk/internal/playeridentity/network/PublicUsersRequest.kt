/*
 * Looks up public player profiles by id through a GraphQL query and turns the reply into a
 * NetflixResult. The constructor builds the query once from the de-duplicated names. execute sends
 * it and sorts each returned entry by its __typename into either a success holding a Profile or a
 * failure carrying one of the companion codes. Any ApolloException goes to errorResult, which
 * reads the response's first GraphQL error when one exists.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResults
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleEnd

class PublicUsersRequest(private val userAgent: UserAgent, names: List<String>) {

    /**
     * distinct keeps the first occurrence of each name in order, so the names ["a", "b", "a"]
     * query ["a", "b"].
     */
    var request = PublicUsersQuery(names.distinct())

    /**
     * These are failure codes. NONE is errorResult's default, SIZE_EXCEEDED comes from a server
     * error reason, and PRIVATE_PROFILE and EXPIRED_FILE mark per-user failures inside an
     * otherwise successful map.
     */
    companion object ResultType {
        const val NONE: Int = -7
        const val SIZE_EXCEEDED: Int = -2001
        const val PRIVATE_PROFILE: Int = -2002
        const val EXPIRED_FILE: Int = -2003
    }

    /** Looks up the requested players; every result is keyed by the id the server returns. */
    suspend fun execute(): NetflixResult<Map<String, ProfileResult>> {
        val response = try {
            userAgent.getGraphQLClient().query(request)
        } catch (e: ApolloException) {
            // No response exists yet, so the result carries only the exception's message and the
            // code NONE.
            return errorResult(e, null)
        }

        try {
            // dataOrThrow raises an ApolloException when the response has no data, and the catch
            // below hands that exception to errorResult together with the response.
            val users = response.dataOrThrow().ngpPublicUsers
                ?: return NetflixResult.withError(-1,
                    "Empty response from server")

            val finalResult = mutableMapOf<String, ProfileResult>()

            users.forEach { result ->
                when (result.__typename) {
                    PlayerAccessGuestTransferError.type().name -> {
                        // Entries of this typename are read through onNGPPublicUser. The !! throws
                        // if that fragment is null, and only ApolloException is caught below.
                        val publicProfile = result.onNGPPublicUser!!
                        val handle = publicProfile.publicIdentity?.handle?.fullHandle

                        if (handle == null) {
                            // A user without a full handle is reported as EXPIRED_FILE rather than
                            // as a Profile.
                            finalResult[publicProfile.id] = ProfileResults.failure(EXPIRED_FILE)
                        } else {
                            val profile = Profile(publicProfile.id, handle)

                            finalResult[publicProfile.id] = ProfileResults.success(profile)
                        }
                    }
                    SavePlayerHandleEnd.type.name -> {
                        val private = result.onNGPPublicUserNotFoundError!!
                        finalResult[private.userId] = ProfileResults.failure(PRIVATE_PROFILE)
                    }
                    RequestPlayerAccessEnd.type.name -> {
                        val expired = result.onNGPPublicUserLookupError!!
                        finalResult[expired.userId] = ProfileResults.failure(EXPIRED_FILE)
                    }
                    else -> {
                        // Entries of any other typename are logged and left out, so their ids are
                        // absent from the returned map.
                        Log.error("nf_PublicUsersRequest", "Unknown type ${result.__typename} returned")
                    }
                }
            }

            return NetflixResult.withData(finalResult)
        } catch (e: ApolloException) {
            return errorResult(e, response)
        }
    }

    private fun errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<Map<String, ProfileResult>> {
        var error: Int = NONE
        var message = e.localizedMessage

        // Only the first error is read. Its message replaces the exception's, and the code
        // becomes SIZE_EXCEEDED only for reason "INPUT_EXCEEDED_SIZE_LIMIT"; any other reason
        // leaves NONE.
        if (!response?.errors.isNullOrEmpty()) {
            if (response?.errors?.get(0)?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                error = SIZE_EXCEEDED
            }
            message = response?.errors?.get(0)?.message
        }

        return NetflixResult.withError(error, message)
    }
}
