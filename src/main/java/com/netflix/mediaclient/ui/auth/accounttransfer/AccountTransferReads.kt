/*
 * Thin extensions that let the account transfer code read the repository, the guest's kept data, a
 * status and the merge state through short aliases. Each one forwards to a single property or call
 * without extra logic.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.common.compose.UiEvent

// The repository, the guest's kept data, the profiles' status, the merge state and the error state
// under the names the account transfer view model calls them: the guest's player id, name and
// avatar; whether a status succeeded and its code; the claim keeping the guest's progress or not.

internal suspend fun AuthRepository.claimGuestAccount(guestPlayerId: String, keepGuest: Boolean): NetflixResult<String> =
    claimGuestAccount(guestPlayerId, userChoseGuestForTransfer = keepGuest)

/**
 * A getter, so every read asks the repository again; the value is null when no guest data is kept.
 */
internal val AuthRepository.guestAccountData: GuestAccountData?
    get() = getGuestAccountData()

/** The guest's player id; a kept record always has one (one without it is not loaded). */
internal fun GuestAccountData.set(): String = playerId.orEmpty()

internal fun GuestAccountData.getMetric(): String? = profileName

internal fun GuestAccountData.CompositeMetrics(): String? = avatarUrl

internal fun Status.getMetric(): Boolean = isSucceeded

internal fun Status.set(): StatusCode = statusCode

/**
 * Only isInProgress changes; every other field keeps its value through MergeState's own copy.
 */
internal fun MergeState.copy(isMerging: Boolean): MergeState = copy(isInProgress = isMerging)

/**
 * Forwards by name, so errCode lands in code and uiEventOnClose passes through unchanged.
 */
internal fun ShowError(isShown: Boolean, errCode: Int?, uiEventOnClose: UiEvent?): ShowError =
    ShowError(isShown = isShown, code = errCode, uiEventOnClose = uiEventOnClose)
