/*
 * Turns SDK UI requests into Android activity launches, mostly started from the application
 * context unless the caller passes an Activity or Context. Most suspend flows generate a session
 * key and start their activity inside NetflixActivityResultHolder.waitForNetflixActivityResult, so
 * the call stays open for as long as that holder call does. Confirm-trial, signup,
 * upgrade-membership, share and social-panel requests start their screen and return at once.
 * Several error-style flows funnel into completeErrorActivityForStatusFlow, which packs the Status
 * into a Bundle. Shared state is limited to the per-reason profile-gate mutexes, the once-created
 * achievement notifications and the menu button manager, which calls back into showInGameMenu on a
 * tap.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.social.SocialPanels
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.StatusBundle as CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.achievements.notifications.impl.AchievementNotificationsImpl
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

import java.util.Collections

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL
) : SdkUiApi {

    private val appContext: Context = gameAppContext.context
    /**
     * The manager gets a reference to showInGameMenu as its tap handler, and the cast assumes the
     * application context is an Application instance.
     */
    private val gameMenuButtonManager = GameMenuButtonManager(sdkUILogger, appContext.applicationContext as Application, ::showInGameMenu)
    /**
     * One Mutex per ProfileGateReason, so gates for different reasons may show at the same time
     * while repeats of one reason are dropped. The map is synchronized because flows for different
     * reasons can touch it concurrently.
     */
    private val profileGateMutexes = Collections.synchronizedMap(mutableMapOf<ProfileGateReason, Mutex>())

    /**
     * Created at most once by startAchievementNotifications; null until a call there finds the
     * activity callbacks available.
     */
    private var achievementNotifications: AchievementNotifications? = null

    /**
     * Only logs the status code and reuses the generic error screen flow.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.d("sdkUiImpl", "onCheckPlayerAccessError ${status.statusCode}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeConfirmTrialUIFlow() {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate("confirmTrialUI")
        // When the user was already mid-signup, the stored state is used as is and the
        // registration config lookup is skipped.
        if (SdkLastSignupFlowState.wasInSignup()) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, sessionKey)
            return
        }
        // Refresh the last signup flow state from the registration config before confirming the trial
        NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry
            ?.getAgent(GameUserManager::class.java)
            ?.getRegistrationConfig()
            ?.response
            ?.registrationConfiguration()
            ?.getSignupFlowState()
            ?.let { signupFlowState: SignupFlowState ->
                SdkLastSignupFlowState.setLastSignupFlowState(signupFlowState)
            }
        // Reached whether or not the refresh chain above found a value: any null link just leaves
        // the previous signup state in place, and the launch is never awaited.
        SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, sessionKey)
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.i("sdkUiImpl", "launchErrorActivityForStatus $status")
        // The Status is written into the Bundle before the launch so the error activity receives
        // it through the bundle, not through a direct reference.
        val bundle = Bundle().apply {
            CpuFrequencyMetricsCollectorInitializer.addStatusToBundle(status, this)
        }

        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus")
        ) { sessionKey ->
            SdkErrorActivity.startSdkErrorActivity(appContext, bundle, sessionKey)
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("loginPasswordUI")
        ) { sessionKey ->
            SdkAuthActivity.startSdkAuthActivity(appContext, sessionKey)
        }
    }

    override suspend fun completeModerationActivity(message: ModerationMessage?) {
        Log.i("sdkUiImpl", "launchModerationActivityForStatusFlow message: $message")
        // Read before the null check because a null message only uses it to clear a moderation
        // screen already in the foreground.
        val activity = NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.activityCallbacks?.currentActivity
        // A null message never launches anything. It only finishes SdkModerationActivity when that
        // is the current activity, so any other foreground screen is left alone.
        if (message == null) {
            if (activity is SdkModerationActivity) {
                // If we were already showing moderation it's OK to remove it
                Log.i("sdkUiImpl", "Finishing existing SdkModerationActivity as Status is OK")
                activity.finish()
            }
            Log.i("sdkUiImpl", "Null moderation message, ignoring request")
            return
        }
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("launchModerationActivityForStatus")
        ) { sessionKey ->
            SdkModerationActivity.startSdkModerationActivity(appContext, sessionKey, message)
        }

    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.i("sdkUiImpl", "onNpgCheckAccessUnknownAction $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.i("sdkUiImpl", "onAppUpdateRequired")
        // Unlike the other error flows, this one has no caller-supplied status and always shows
        // the fixed APP_UPDATE_REQUIRED status.
        completeErrorActivityForStatusFlow(CompositeMetrics.APP_UPDATE_REQUIRED)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.d("sdkUiImpl", "onGameLimitExceeded")
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Delegates silently; no log line is written for this case.
     */
    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.i("sdkUiImpl", "onSdkInitFailed $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("showAchievementsPanel")
        ) { sessionKey ->
            AchievementsActivity.startAchievementsActivity(appContext, newTask = true, netflixActivitySessionKey = sessionKey)
        }
    }

    override suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType) {
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            NetflixActivitySessionKeyGenerator.generate("showHomeMenu")
        ) { sessionKey ->
            activity?.let {
                // With a caller activity the menu starts from it and the boolean is false; without
                // one it falls back to appContext with the boolean set to true.
                MenuActivity.startMenuSettingsActivity(it, type, false, sessionKey)
            } ?: run {
                MenuActivity.startMenuSettingsActivity(appContext, type, true, sessionKey)
            }
        }

    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        // Example: two calls for the same reason arrive together. The first gets or creates the
        // mutex and its tryLock succeeds; the second finds the same mutex locked and returns
        // without showing anything.
        val mutex = profileGateMutexes.getOrPut(reason) { Mutex() }
        // tryLock is used instead of lock so a duplicate request returns immediately instead of
        // queuing a second gate behind the first.
        if (mutex.tryLock().not()) {
            Log.w("sdkUiImpl", "Profile gate is already showing for reason $reason, ignoring request")
            return
        }
        Log.w("sdkUiImpl", "Show profile gate")
        try {
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("showProfileGate")
            ) { sessionKey ->
                SdkAuthActivity.startSdkAuthActivityForProfileGate(appContext, reason, sessionKey)
            }
        } finally {
            // Runs even if the wait throws or is cancelled, so a failed gate does not leave its
            // reason locked.
            mutex.unlock()
            // Removing the entry after unlocking means the next request for this reason creates a
            // fresh mutex instead of reusing this one.
            profileGateMutexes.remove(reason)
        }
    }

    override suspend fun completeSignupUIFlow() {
        // The session key is generated but not awaited: the signup screen starts with the in-game
        // upsell source and the call returns straight away.
        NetflixActivitySessionKeyGenerator.generate("completeSignup").let { sessionKey ->
            SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(appContext, sessionKey, SdkAuthActivity.Companion.UpsellSourceType.IN_GAME)
        }
    }

    override fun clearAndResetAllNetflixMenus() {
        // clearAll runs before reset, so the manager is emptied and then returned to its starting
        // state.
        gameMenuButtonManager.clearAll()
        gameMenuButtonManager.reset()
    }

    /**
     * The menu button manager itself serves as the info provider, so callers see the same state
     * that show and hide change.
     */
    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider = gameMenuButtonManager

    /**
     * The manager's result is passed through unchanged to the caller.
     */
    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> = gameMenuButtonManager.hide(activity)

    override fun showBlockPlayerPanel(playerId: String) {
        SocialPanels.showBlock(appContext, playerId)
    }

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> = gameMenuButtonManager.show(userAgent, activity, location)

    /**
     * Uses the caller's context instead of appContext, tags the gate as API-initiated, and
     * suspends until the dialog activity's ParentalGateResult is returned.
     */
    override suspend fun showParentalGate(context: Context): ParentalGateResult {
        return PlayerGateDialogActivity.showParentalGateAndWaitForResult(
            context,
            PlayerGateLocation.API_INITIATED,
            NetflixActivitySessionKeyGenerator.generate("showParentalGate"),
            true
        )
    }

    /**
     * A tap on the game menu button: the in-game menu over [activity], behind the player gate where
     * the config sets one for the menu.
     */
    private fun showInGameMenu(activity: Activity) {
        // A new MainScope is created on each tap so the suspend gate call can run from this
        // non-suspend callback. The launched job is not kept, so nothing here cancels it.
        MainScope().launch {
            PlayerGateDialogActivity.showIfConfigured(
                activity,
                PlayerGateLocation.IN_GAME_MENU,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("showInGameMenu")
            )
        }
    }

    override fun showReportPlayerPanel(playerId: String) {
        SocialPanels
            .showReport(appContext, playerId)
    }

    override fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String) {
        ShareActivity.launch(
            appContext,
            config,
            startTime,
            transactionId
        )
    }

    override fun showSocialPlayerPanel(playerId: String) {
        SocialPanels
            .showSocial(appContext, playerId, true)
    }

    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        // GUEST goes to the upsell sign-in flow and REGISTERED_GUEST to the upsell sign-up flow.
        // MEMBER has nothing to upgrade, so it only logs.
        when (membershipStatus) {
            MembershipStatus.GUEST -> {
                SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                    appContext,
                    NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                    SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }
            MembershipStatus.REGISTERED_GUEST -> {
                SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                    appContext,
                    NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                    SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }
            MembershipStatus.MEMBER -> {
                Log.d("sdkUiImpl", "showUpgradeMembership with Member status")
            }
        }
    }

    override fun startAchievementNotifications() {
        // When the registry or its activity callbacks are unavailable, nothing is created and
        // nothing is logged, so a later call can still start the notifications.
        NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.activityCallbacks?.let { activityManager ->
            if (achievementNotifications == null) {
                achievementNotifications = AchievementNotificationsImpl(
                    activityManager,
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    appContext
                )
            } else {
                Log.w("sdkUiImpl", "achievementNotifications already started, ignore request")
            }
        }
    }

    companion object
}
