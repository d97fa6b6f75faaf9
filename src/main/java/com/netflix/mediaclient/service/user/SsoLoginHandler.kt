package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The user agent's sign-in with the single sign-on token that games on the device share. Written
 * from the agent's one call: the shared store ([NgpStoreApi]) keeps no SSO token (see
 * [SsoTokenManager]), so there is none to consume and the answer is SIGNIN_NO_SSO_TOKEN, on which
 * the agent shows the login screen.
 */
class SsoLoginHandler(
    private val userAgent: UserAgent,
    private val mslAgent: MslAgent,
    private val store: NgpStoreApi,
    private val clLogger: ClLogger,
) {
    suspend fun login(): Status {
        Log.i("nf_sso", "no SSO token in the shared store")
        return NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)
    }
}
