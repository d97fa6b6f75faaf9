/*
 * Runs one sign-in request, chosen by the kind of login parameters. It stores the signed-in
 * account only when the request both succeeds and returns account data. The caller always gets
 * back the request's status and sign-up-required flag, whatever was stored.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.LoginRequest
import com.netflix.mediaclient.service.user.requests.OAuth2LoginRequest

/**
 * Signs a user in for the user agent: with a login id and password (NgpLogin) or an OAuth2
 * authorization code, or with the response a fake login carries. The account that signs in
 * becomes the stored user, with its owner profile as the current profile, not yet activated
 * until a profile is selected.
 */
class PasswordLoginHandler(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
) {
    suspend fun login(params: LoginParams): UserAgent.LoginResult {
        // The when is an expression with no else, so every LoginParams kind needs a branch. A fake
        // login sends no request and uses the response it carries.
        val result = when (params) {
            is LoginParams.NativeLoginParams ->
                LoginRequest(userAgent.getGraphQLClient(), params, userAgent.getCurrentAppLanguage()).login()
            is LoginParams.OAuth2LoginParams ->
                OAuth2LoginRequest(userAgent.getGraphQLClient(), clLogger, params, NetflixPlatformProvider.getGamePlaySessionId()).login()
            is LoginParams.FakeLoginParams -> params.response
        }
        Log.d(TAG, "login: ${result.status}")
        // A local copy lets the null check below smart-cast the account data.
        val accountData = result.accountData
        if (result.status.isSucceeded && accountData != null) {
            val user = accountData.accountInfo()
            userAgent.userStore.credentialRegistry.setUserId(user.userGuid)
            userAgent.userStore.updateUser(user)
            userAgent.userStore.updateProfiles(accountData.profiles())
        }
        // The two middle values are always null here.
        return UserAgent.LoginResult(result.status, null, null, result.signupRequired)
    }

    companion object {
        private const val TAG = "nf_passwordLogin"
    }
}
