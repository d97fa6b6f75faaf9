/*
 * Every SDK UI entry point the platform calls. The complete functions suspend, so callers wait for
 * them in a coroutine, while the other show, hide and start calls are plain. showParentalGate is
 * the one show call that suspends; it returns a ParentalGateResult, the type that EndParentalGate
 * carries.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * The SDK UI as the platform sees it (ui/impl/SdkUiImpl.kt implements it).
 */
interface SdkUiApi {
    /**
     * Most flows named for an error or a failed check take the Status that led to them.
     */
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeModerationActivity(message: ModerationMessage?)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeShowAchievementsPanelFlow()

    /**
     * The only flow that takes an Activity, which may be null, along with a MenuSettingType.
     */
    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeSignupUIFlow()

    fun clearAndResetAllNetflixMenus()

    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider

    /**
     * Both return a NetflixResult<Unit>; showing also takes the user agent, which may be null, and
     * a Location.
     */
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun showBlockPlayerPanel(playerId: String)

    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    suspend fun showParentalGate(context: Context): ParentalGateResult

    fun showReportPlayerPanel(playerId: String)

    fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String)

    fun showSocialPlayerPanel(playerId: String)

    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    fun startAchievementNotifications()
}
