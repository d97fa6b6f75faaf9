/*
 * Refreshes the stored profile list and account info by fetching account data through the account
 * client. On success it pushes the profiles, then the account info, into the collector builder. On
 * failure it either keeps or resets the builder. The fetch result is returned unchanged either
 * way, so callers can read its status code.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.account.AccountDataFetcher

internal suspend fun RefreshProfilesFlow.refreshProfileList(
    keepStateOnFailure: Boolean,
): UserAgent.AccountRefreshResult {
    nfAppContext.context.applicationContext
    val rt = nfAppContext.collectorBuilder().getLogPrefix()
    Log.d("nf_userAgent_FlowRefreshProfiles", "$rt refreshProfileList:: initialize user agent on response")

    val accountDataResult = AccountDataFetcher(
        nfAppContext.accountClient(),
    ).fetch()

    if (accountDataResult.statusCode == StatusCode.OK) {
        Log.d(
            "nf_userAgent_FlowRefreshProfiles",
            "Account data fetched for profile list refresh: ${accountDataResult.accountData}",
        )
        nfAppContext.collectorBuilder().updateProfiles(accountDataResult.accountData!!.profiles())
        nfAppContext.collectorBuilder().updateAccount(accountDataResult.accountData.accountInfo())
        Log.i("nf_userAgent_FlowRefreshProfiles", "%s Profile list refreshed...", rt)
    } else {
        Log.e("nf_userAgent_FlowRefreshProfiles", "%s Profile list refreshed failed...", rt)
        // With keepStateOnFailure true, profiles and account info collected earlier survive a
        // failed fetch; with false, reset wipes them.
        if (!keepStateOnFailure) {
            nfAppContext.collectorBuilder().reset()
        }
    }
    return accountDataResult
}
