package com.netflix.mediaclient.ui.sign_up

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User

// The account refresh as the copy-link view model reads it: the refreshed account's data, whose
// member is the account's user (with its membership status).

/**
 * Fetches the account and its profiles again; [overwrite] false: the stored profile stays selected
 * when the fetch fails (the agent's flag keeps the stored state on failure, so it is the opposite).
 */
internal suspend fun UserAgent.refreshProfiles(overwrite: Boolean): UserAgent.AccountRefreshResult =
    refreshProfiles(rethrowProfileLoadingException = !overwrite)

internal val UserAgent.AccountRefreshResult.data: AccountData? get() = accountData

internal val AccountData.member: User get() = accountInfo()
