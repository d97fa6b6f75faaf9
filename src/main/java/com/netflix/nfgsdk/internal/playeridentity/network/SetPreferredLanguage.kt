/*
 * Saves a chosen preferred language for the current profile through a GraphQL mutation and maps
 * the reply to a NetflixResult. The language value is fixed into the mutation when the object is
 * built. save checks for a current profile, sends that mutation keyed by the profile GUID, and
 * picks a branch by the reply's __typename. Each of the three known typenames gives either the
 * saved language or an error code with the server's description. Apollo failures are caught and
 * split into network and other errors.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStartMobile
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkEnd
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkStart

class SetPreferredLanguage(
    private val userAgent: UserAgent,
    value: String
) {
    /**
     * The mutation is built once from the constructor's value. Because this is a public mutable
     * field, a caller can swap it out, and save sends whatever it holds at call time.
     */
    @JvmField
    var authError = AuthFailureError(value)

    suspend fun save(): NetflixResult<String> {
        return try {
            if (userAgent.getCurrentProfile() == null) {
                // No request is sent without a current profile; the result is error -3.
                return NetflixResult.withError(-3)
            }

            val apolloClient = userAgent.getGraphQLClient()
            val response = apolloClient.mutate(
                authError, playerId = userAgent.getCurrentProfileGuid() ?: ""
            )
            // dataOrThrow throws when the response carries no data.
            val data = response.dataOrThrow().ngpPlayer_savePreferredLanguage
            return when (data?.__typename) {
                CreateDeepLinkStart.metric.name -> {
                    val response = data?.onNGPPlayer_SavePreferredLanguageSuccess!!.preferredLanguageForGame
                    NetflixResult.withData(response)
                }
                CreateDeepLinkEnd.metric.name -> {
                    val errorInfo = data?.onNGPPlayer_SavePreferredLanguageError?.description
                    return NetflixResult.withError(-1, errorInfo)
                }
                // This is the only branch that returns -2004. It reads the description from the
                // invalid-language fragment rather than the general error fragment.
                ApiStartMobile.diff().name -> {
                    val errorInfo = data?.onNGPPlayer_PreferredLanguageInvalidError?.description
                    return NetflixResult.withError(-2004, errorInfo)
                }
                else -> {
                    Log.logError("nf_SetPreferredLanguageRequest", "Unknown type ${data?.__typename} returned")
                    return NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e : ApolloException) {
            // A failure counts as a network error (-7) when the exception or its direct cause is
            // an ApolloNetworkException; every other case gives -1.
            val errorCode = if (e is ApolloNetworkException || e.cause is ApolloNetworkException) {
                -7
            } else {
                -1
            }

            Log.logException("nf_SetPreferredLanguageRequest", e, "Failed to save language preference")
            // The exception's localized message becomes the error text and may be null.
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
