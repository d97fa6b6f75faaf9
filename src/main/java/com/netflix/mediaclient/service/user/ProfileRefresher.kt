package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.request.RefreshAccountRequest

/**
 * Refreshes the account's profiles for the user agent. The first commit's `RefreshProfilesFlow`
 * does this on a host context that no file defines; this takes its steps over the agent: fetch the
 * account ([RefreshAccountRequest]), and on success hand its profiles and user to the user store.
 * A failed fetch leaves the stored state as it was. The flag is the caller's
 * rethrowProfileLoadingException; nothing here throws, so it is not read.
 */
internal class ProfileRefresher(private val agent: UserAgentImpl) {
    suspend fun refresh(rethrowProfileLoadingException: Boolean): UserAgent.AccountRefreshResult {
        val result = RefreshAccountRequest(agent.getGraphQLClient()).refreshAccount()
        val accountData = result.accountData
        if (result.statusCode == StatusCode.OK && accountData != null) {
            agent.userStore.updateProfiles(accountData.profiles())
            agent.userStore.updateUser(accountData.accountInfo())
        } else {
            Log.e("nf_userAgent_FlowRefreshProfiles", "Profile list refreshed failed... ${result.statusCode}")
        }
        return result
    }
}
