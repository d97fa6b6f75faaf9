/*
 * Reads the shared token and stops early when there is none; otherwise it consumes the token with
 * the app language and GraphQL client. Whatever the consumer returns, its status is the answer.
 * The user store is written only when account data came back.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.sso.SsoConsumer
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The user agent's sign-in with the single sign-on token that games on the device share. Written
 * from the agent's one call: without a token in the shared store ([NgpStoreApi]) the answer is
 * SIGNIN_NO_SSO_TOKEN, on which the agent shows the login screen; a token is consumed through
 * [SsoConsumer], and the account it signs in becomes the stored user, with its owner profile as
 * the current profile, not yet activated until a profile is selected.
 */
class SsoLoginHandler(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val store: NgpStoreApi,
    private val clLogger: ClLogger,
) {
    suspend fun login(): Status {
        val token = store.readSsoToken()
        // Without a token no request is sent and nothing is stored.
        if (token == null) {
            Log.i("nf_sso", "no SSO token in the shared store")
            return NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)
        }
        // The consumer's third value is the mutation's locale (the failure message's language).
        val result = SsoConsumer(token, userAgent.getCurrentAppLanguage(), userAgent.getGraphQLClient(), clLogger).consume()
        // Null account data skips every store write, yet its status is still returned, so a failed
        // consume leaves the stored user as it was.
        result.accountData?.let { accountData ->
            val user = accountData.accountInfo()
            // Credential id first, then user and profiles, the order every sign-in here uses.
            userAgent.userStore.credentialRegistry.setUserId(user.userGuid)
            userAgent.userStore.updateUser(user)
            userAgent.userStore.updateProfiles(accountData.profiles())
        }
        return result.status
    }
}
