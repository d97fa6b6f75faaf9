/*
 * Runs the auto-login token mutation once per createToken call and folds every outcome into an
 * AutoLoginTokenResult. The result holds either an error or a token, never both, and the token
 * travels in the url field.
 */
package com.netflix.nfgsdk.internal.common.autologin

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.common.NgError
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/**
 * Asks the server for an auto-login token of [scope] for the user agent's profile (written from
 * the menu's calls): the account page opens in the app with it.
 */
class AutoLoginTokenFetcher(private val userAgent: UserAgent, private val scope: TokenScope) {

    /** The token, or why there is none. */
    data class AutoLoginTokenResult(val error: NgError?, val url: String?)

    suspend fun createToken(): AutoLoginTokenResult {
        /**
         * runCatching catches any Throwable from the call, coroutine cancellation included, and
         * returns it as a Server error with the exception's message.
         */
        val response = runCatching {
            userAgent.getGraphQLClient().mutate(CreateAutoLoginTokenMutation(scope), playerId = userAgent.currentProfileGuid.orEmpty())
        }.getOrElse { return AutoLoginTokenResult(NgError.Server(it.message), null) }
        val token = response.data?.createAutoLoginToken
        /**
         * An empty token counts as none, and the message then comes from the first GraphQL error,
         * or stays null when there is none.
         */
        return if (token.isNullOrEmpty()) {
            AutoLoginTokenResult(NgError.Server(response.errors?.firstOrNull()?.message), null)
        } else {
            AutoLoginTokenResult(null, token)
        }
    }
}
