/*
 * Requests a player authorization code through a GraphQL mutation and turns the outcome into a
 * success or error result. The AuthErrorListener is notified on every failure path, including
 * thrown exceptions.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AuthErrorListener
import com.netflix.nfgsdk.internal.graphql.client.GraphQLNetflixService
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation as AuthCodeOperation
import com.netflix.nfgsdk.internal.graphql.data.type.Action

class AuthCodeFetcher(
    private val graphQLNetflixService: GraphQLNetflixService,
    private val authListener: AuthErrorListener
) {

    /**
     * The field is mutable so another mutation instance can be set, and each fetch sends whatever
     * instance it holds at that moment.
     */
    var operation: AuthCodeOperation = AuthCodeOperation()

    suspend fun fetchAuthCode(): NetflixResult<String> {
        try {
            val response = graphQLNetflixService.execute(operation)
            val data = (response as e_2<*>).a() as AuthCodeOperation.Data
            // Only a result whose __typename equals Action.type.a() is read for an auth code; any
            // other type takes the error branch, which uses the server's message or "Invalid
            // response" when there is none.
            return if (data.result.__typename == Action.type.a()) {
                val authCode = data.result.authCode
                if (authCode != null) {
                    authCode.code?.let {
                        return NetflixResult.withData(it)
                    }
                }
                // Reached when either authCode or its code is null; the listener gets -1 with no
                // detail.
                authListener.onError(-1, null)
                return NetflixResult.withError(-1, "Null authorization code")
            } else {
                val errorMessage = data.result.error?.message
                    ?: "Invalid response"
                authListener.onError(-1, null)
                return NetflixResult.withError(-1, errorMessage)
            }
        } catch (ex: Exception) {
            // Network failures map to -7 and every other exception to -1; the listener receives
            // the full stack trace, while the result carries only the exception message.
            val code = if (ex is ApolloNetworkException) -7 else -1
            authListener.onError(code, ex.stackTraceToString())
            return NetflixResult.withError(code, ex.message)
        }
    }
}
