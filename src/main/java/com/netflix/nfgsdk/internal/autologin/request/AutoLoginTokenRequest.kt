/*
 * Requests an auto-login token through a GraphQL mutation and turns every outcome into a Result
 * rather than throwing.
 */
package com.netflix.nfgsdk.internal.autologin.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.autologin.AutoLoginStatus
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/**
 * Asks the server, through the user agent's GraphQL client, for a token that signs the current
 * account in on the web for [scope].
 */
class AutoLoginTokenRequest(private val userAgent: UserAgent, private val scope: TokenScope) {
    data class Result(val status: AutoLoginStatus, val token: String?)

    suspend fun execute(): Result = try {
        val token = userAgent.getGraphQLClient().mutate(CreateAutoLoginTokenMutation(scope)).data?.createAutoLoginToken
        /**
         * Missing data and a missing token both give Unknown, with a null token.
         */
        Result(if (token != null) AutoLoginStatus.Ok else AutoLoginStatus.Unknown, token)
    } catch (e: ApolloNetworkException) {
        Result(AutoLoginStatus.NetworkError, null)
    } catch (e: Exception) {
        Log.e("nf_autologin", "createAutoLoginToken failed: ${e.message}")
        Result(AutoLoginStatus.Unknown, null)
    }
}
