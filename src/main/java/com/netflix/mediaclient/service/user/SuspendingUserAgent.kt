/*
 * Lists the user agent's calls that suspend; each returns its outcome as a value rather than
 * through a callback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/**
 * The suspending half of [UserAgent] (a Java interface cannot declare suspend functions).
 */
interface SuspendingUserAgent : Agent {
    suspend fun logoutUser(): Status

    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status

    suspend fun requestSharedLogout(): Status

    /**
     * deviceLocationData may be null, as the guest account creation passes it.
     */
    suspend fun selectProfile(guid: String?, deviceLocationData: String?): UserAgent.SelectProfileResult

    /** Fetches the signed-in account again and keeps its profiles. */
    suspend fun refreshProfiles(rethrowProfileLoadingException: Boolean = false): UserAgent.AccountRefreshResult

    suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult

    /** Signs in with a single sign-on token that another game on the device left. */
    suspend fun startSsoFlow(): PlayerAccessResult

    /**
     * Takes the mailing address and the communication opt-in and gives a NetflixResult carrying a
     * string.
     */
    suspend fun claimGuestAccount(mailingAddress: String, optedInForCommunications: Boolean): NetflixResult<String>

    /**
     * Returns the set-handle request's own Result type, whose handle field gives the new handle.
     */
    suspend fun setHandle(proposedHandle: String): com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest.Result
}
