/*
 * Looks up a profile's GUID through a GraphQL query and wraps the outcome in a NetflixResult. The
 * query text and the profile GUID are fixed when the object is built, and fetch is a suspending
 * call. Apollo exceptions become error results with code -7 for network failures and -1 otherwise.
 * Every other error path also uses -1.
 */
package com.netflix.mediaclient.service.user.signup

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProfileGuidQuery

class ProfileDataFetcher(
    private val profileGuid: String?,
    private val query: String,
    private val client: GraphQLClient,
) {
    /**
     * Checks in this order: a null GUID, GraphQL errors, a missing result, a success, then the
     * result's own error. The first match decides the outcome. A success whose profile is null
     * yields a NetflixResult with a null value and no error.
     */
    suspend fun fetch(): NetflixResult<String> {
        return try {
            if (profileGuid == null) {
                NetflixResult.withError(-1, "Profile GUID is null.")
            } else {
                val profileQuery = ProfileGuidQuery(query)
                val response = client.execute(profileQuery, profileGuid = profileGuid)
                val errors = response.errors
                // A non-null errors list fails the call even when data is also present. The
                // messages are joined with ", ", for example "GraphQL errors: a, b".
                if (errors != null) {
                    NetflixResult.withError(-1, "GraphQL errors: " + errors.joinToString(transform = ::errorMessage))
                } else {
                    // This return leaves fetch directly from inside the try, covering both null
                    // data and a null result.
                    val result = response.data?.result
                        ?: return NetflixResult.withError(-1, "Received nil response from server.")
                    val success = result.success
                    if (success != null) {
                        NetflixResult(success.profile?.guid, null)
                    } else {
                        val error = result.error
                        if (error != null) {
                            NetflixResult.withError(-1, error.message)
                        } else {
                            NetflixResult.withError(-1, "An unknown error occurred.")
                        }
                    }
                }
            }
        } catch (e: ApolloException) {
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }

    companion object {
        /**
         * Used as the transform for joinToString above.
         */
        private fun errorMessage(error: Error): CharSequence = error.message
    }
}
