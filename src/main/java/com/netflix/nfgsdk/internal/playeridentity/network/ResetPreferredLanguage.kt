/*
 * Resets the current profile's preferred language through a GraphQL mutation and turns the reply
 * into a NetflixResult. reset first requires a current profile. It then sends the mutation held in
 * receive through the user agent's GraphQL client, keyed by the profile GUID. The branch taken
 * depends on the reply's __typename, and Apollo failures become error results.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveWriteRequest

class ResetPreferredLanguage(
    private val userAgent: UserAgent
) {
    /**
     * This is exposed as a plain mutable field, so callers can replace the mutation before calling
     * reset, which reads it on every call.
     */
    @JvmField
    var receive = ResetPreferredLanguageMutation()

    suspend fun reset(): NetflixResult<String> {
        return try {
            // Without a current profile, no request is sent and error -3 is returned.
            if (userAgent.getCurrentProfile() == null) {
                return NetflixResult.withError(-3)
            }

            val apolloClient = userAgent.getGraphQLClient()
            val response = apolloClient.mutate(
                receive, playerId = userAgent.getCurrentProfileGuid() ?: ""
            )
            // dataOrThrow throws when the response has no data, so the field is read only from a
            // present payload.
            val data = response.dataOrThrow().ngpPlayer_resetPreferredLanguage
            return when (data?.__typename) {
                CloudSaveWriteRequest.type.name -> {
                    val response = data?.onNGPPlayer_ResetPreferredLanguageSuccess!!.preferredLanguageForGame
                    NetflixResult.withData(response)
                }

                // A typename matching this name returns code -1 with the error fragment's
                // description, which may be null.
                AuthCheckSucceeded.getMetric().name -> {
                    val errorInfo = data?.onNGPPlayer_ResetPreferredLanguageError?.description
                    return NetflixResult.withError(-1, errorInfo)
                }

                else -> {
                    Log.logError(
                        "nf_SetPreferredLanguageRequest",
                        "Unknown type ${data?.__typename} returned"
                    )
                    return NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // A network failure yields -7 whether it is thrown directly or wrapped as the cause;
            // any other Apollo failure yields -1.
            val errorCode = if (e is ApolloNetworkException || e.cause is ApolloNetworkException) {
                -7
            } else {
                -1
            }

            Log.logException(
                "nf_SetPreferredLanguageRequest",
                e,
                "Failed to reset language preference"
            )
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
