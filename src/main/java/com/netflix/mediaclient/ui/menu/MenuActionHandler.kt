/*
 * Turns the menu settings view model's navigation events into screen launches, dialogs, toasts and
 * error records for one NetflixActivity. A fragment calls observeMenuSettingsViewModelEvents after
 * its view exists, and each observed event is routed by a when block to a handler method. Several
 * handlers log a MenuCL call before starting their screen. Each started screen gets a fresh
 * session key from NetflixActivitySessionKeyGenerator under its own label. The handlers share the
 * activity, the view model's currentProfile and a single error logger, and the discovery overload
 * feeds DiscoveryViewModel events into the view model before reusing the main observer.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.CompositeMetrics
import com.netflix.games.cl.diff
import com.netflix.games.social.hashCode
import com.netflix.games.social.isValid
import com.netflix.games.social.putMetric
import com.netflix.games.social.ui.webview.getSnapshot
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.createMetrics
import com.netflix.mediaclient.service.user.CpuFrequencyMetricsCollector
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.menu.IdentityOpener as IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import com.netflix.mediaclient.util.getMetric
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.setMenuEvents
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import kotlinx.coroutines.launch

/**
 * Performing different actions for the Menu Settings Fragment, such as opening different screens
 */
class MenuActionHandler(
    internal val viewModel: MenuSettingsViewModel,
    internal val activity: NetflixActivity,
) {

    /**
     * Same object as activity. It is used where a plain Context is needed, as in toasts, resource
     * lookups and the license screen.
     */
    internal val context = activity
    /**
     * Built once per handler and shared by showRefreshProfilesError and showLogoutError, so both
     * error paths report through the same instance.
     */
    private val errorLogger = diff(CompositeMetrics())

    /**
     * Observing the viewModel events & and calling the appropriate function once they're emitted
     *
     * @param fragment The menu fragment
     * @param menuCL The CL instance
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit
    ) {
        // The observer is bound to the fragment's view lifecycle, not the fragment's own. It
        // therefore stops delivering events when the view is destroyed and must be registered
        // again for a new view.
        viewModel.navigateTo.observe(fragment.viewLifecycleOwner) {
            // Only ShowRefreshProfilesError calls hideLoadingScreen. Loading calls
            // showLoadingScreen, and every other branch leaves the loading state as it is.
            when (it) {
                Event.Loading -> showLoadingScreen()
                Event.Close -> closeMenu()
                Event.SignOut -> openSignOut()
                Event.OpenFriends -> openFriends(menuCL)
                Event.OpenHelp -> openHelp()
                Event.OpenAchievements -> openAchievements(menuCL)
                Event.OpenAccountSetting -> openAccountSetting(fragment)
                Event.OpenGameHandle -> openGameIdentity()
                Event.OpenBlockedPlayers -> openBlockedPlayers()
                Event.OpenCommunityGuidelines -> openCommunityGuidelines()
                Event.OpenOnlineVisibility -> openOnlineVisibility()
                Event.OpenProfileSelector -> openProfileSelector()
                Event.OpenUpsellSignUp -> openUpsellSignUp(menuCL)
                Event.OpenUpsellSignIn -> openUpsellSignIn(menuCL)
                Event.OpenUpsellRegister -> openUpsellRegister(menuCL)
                // The license screen is started inline with its own session label. No MenuCL call
                // is made for it.
                Event.OpenLicense -> ThirdPartyLicenseActivity.startActivity(
                    context,
                    false,
                    NetflixActivitySessionKeyGenerator.generate("thirdPartyLicenses")
                )
                is Event.ShowLogoutError -> {
                    // The event itself is passed on so that its backend message and status reach
                    // the log and the error record.
                    showLogoutError(it)
                }
                is Event.ShowRefreshProfilesError -> {
                    showRefreshProfilesError()
                    // The toast is shown first, and then the loading screen started by an earlier
                    // Loading event is removed.
                    hideLoadingScreen()
                }
            }
        }
    }

    /**
     * Opening the profile selector when the current profile still has to create a handle
     */
    internal fun checkForceHandleCreation(): Boolean {
        // Returns true only when there is a current profile and the check on it passes. A null
        // profile returns false without any navigation.
        viewModel.currentProfile?.let {
            if (CpuFrequencyMetricsCollector.CompositeMetrics(it)) {
                openProfileSelector()
                return true
            }
        }
        return false
    }

    internal fun closeMenu() {
        // The Boolean result is ignored, so the activity finishes in both cases. When the check
        // passes, the profile selector launch is issued before finish.
        checkForceHandleCreation()
        activity.finish()
    }

    /**
     * Close the profile settings by finishing the activity
     */
    internal fun closeProfileSettings() {
        activity.finish()
    }

    internal fun openProfileSelector() {
        // Started for a result from this activity, so any result is delivered back to the same
        // activity.
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            activity,
            uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("openProfileSelector")
        )
    }

    /**
     * Opening the game identity creation screen
     */
    internal fun openGameIdentity() {
        // useMockData is true when the profile is null or its fullHandle is null or empty. For
        // example, a profile with handle "" gives true, while "abc#1" gives false.
        IdentityActivity.startIdentityCreationActivity(
            activity = activity,
            useMockData = viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            appView = AppView.netflixGameMenu,
            uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
        )
    }

    /**
     * Showing the sign out confirmation dialog, logging out once confirmed
     *
     */
    internal fun openSignOut() {
        // Cancel has a null listener, so it only dismisses the dialog. viewModel.logout runs only
        // from the positive button.
        val dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
                viewModel.logout()
            }
        getMetric.set(dialog)
    }

    internal fun openUpsellSignUp(menuCL: MenuCL) {
        // Sign-up and sign-in both log logGuestSignInButtonClicked. Only openUpsellRegister logs
        // logGuestStartMembershipButtonClicked, and it passes no upsell source.
        menuCL.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            activity = activity,
            uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("upsellSignUp"),
            source = SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellSignIn(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            activity = activity,
            uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("upsellSignIn"),
            source = SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellRegister(menuCL: MenuCL) {
        menuCL.logGuestStartMembershipButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellRegister(
            activity = activity,
            uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("upsellRegister")
        )
    }

    /**
     * Opening the help page for every emitted help url
     *
     */
    internal fun openHelp() {
        // The coroutine runs in viewModelScope, so it outlives the fragment's view. collectLatest
        // keeps collecting, so every helpUrl emission opens another ExternalLinkActivity, and
        // every openHelp call adds another collector.
        viewModel.viewModelScope.launch {
            viewModel.helpUrl.collectLatest {
                ExternalLinkActivity.startActivity(
                    activity = activity,
                    extras = it,
                    ucid = viewModel.currentProfile?.ucid,
                    targetAppView = AppView.help,
                    uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("openHelp")
                )
            }
        }

    }

    internal fun openAchievements(menuCL: MenuCL) {
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            activity, uniqueSessionKey = NetflixActivitySessionKeyGenerator.generate("openAchievements")
        )
    }

    internal fun openAccountSetting(fragment: NetflixFragment) {
        // Each call adds an observer on aboutGame. For every value it delivers, new callbacks are
        // built and a fresh auto-login token is requested.
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner) { aboutGame ->
            val baseUrl =
                CpuMetricsCollectorInitializer.CompositeMetrics(activity)

            // On success, the URI is built from the base URL, the token, the game's esn and the
            // flag true. The account web view is then opened with that URI.
            val autoLoginTokenSuccess = { autoLoginToken: String ->
                val uri = CpuMetricsCollectorInitializer.putMetric(
                    baseUrl,
                    autoLoginToken,
                    aboutGame.esn,
                    true,
                )
                AccountWebViewActivity.startActivity(
                    activity, uri, NetflixActivitySessionKeyGenerator.generate("openAccountSetting")
                )
            }

            // Shown when no token is obtained, and no screen is opened in that case.
            val autoLoginTokenFailure = {
                Toast(context).apply {
                    setText(R.string.inapp_webview_autologin_token_failure)
                    show()
                }
            }

            // The view model fetches the token and decides which of the two callbacks runs.
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                autoLoginTokenSuccess,
                autoLoginTokenFailure
            )
        }
    }

    internal fun openFriends(menuCL: MenuCL) {
        menuCL.logFriendsListTapped()
        // The same hashCode.CompositeMetrics() check selects the launch path in openFriends,
        // openBlockedPlayers and openOnlineVisibility. Only openFriends logs a tap first, and it
        // does so before the check.
        if (hashCode.CompositeMetrics()) {
            getSnapshot.getMetric(activity)
        } else {
            com.netflix.games.social.CompositeMetrics.diff(activity)
        }
    }

    internal fun openBlockedPlayers() {
        if (hashCode.CompositeMetrics()) {
            getSnapshot.CompositeMetrics(activity)
        } else {
            putMetric.diff(activity)
        }
    }

    internal fun openOnlineVisibility() {
        if (hashCode.CompositeMetrics()) {
            getSnapshot.putMetric(activity)
        } else {
            isValid.putMetric(activity)
        }
    }

    internal fun openCommunityGuidelines() {
        // The guidelines URL is built from a fixed help address plus host and user values. host is
        // null whenever createMetrics.set() returns null, because of the safe call.
        val guidelinesUrl = CpuMetricsCollectorInitializer.putMetric(
            "https://help.netflix.com/legal/gamescommunityguidelines",
            host = createMetrics.set()?.getMetric(),
            user = com.netflix.mediaclient.util.diff.CompositeMetrics(activity),
        )

        // The session key is passed positionally after the named arguments. ucid is null when
        // there is no current profile.
        ExternalLinkActivity.startActivity(
            activity = activity,
            extras = guidelinesUrl,
            ucid = viewModel.currentProfile?.ucid,
            targetAppView = AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines")
        )
    }

    /**
     * Displaying a toast with error message in case of [StatusCode.NETWORK_ERROR]
     */
    internal fun showRefreshProfilesError() {
        // The log line, a long toast and an error record are issued in that order. Each call
        // produces all three.
        Log.getMetric(TAG, "unable to fetch latest profiles from server")
        Toast.makeText(
            context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG
        ).show()
        // errorCode is the string form of the value derived from StatusCode.NETWORK_ERROR, and
        // errorType is always network.
        errorLogger.getMetric(
            errorType = ErrorType.network,
            message = "error_no_network_message",
            errorCode = StatusCode.NETWORK_ERROR.diff().toString()
        )
    }

    /**
     * Displaying a toast with error message in case of backend error
     */
    internal fun showLogoutError(event: Event.ShowLogoutError) {
        Log.getMetric(TAG, "Unable to log user out, message from backend ${event.message}")
        Toast.makeText(
            context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG
        ).show()
        // Recorded as an identity error carrying the backend status from the event. The backend
        // message appears only in the log line above.
        errorLogger.diff(ErrorType.identity, event.status)
    }

    /**
     * The discovery menu fragment's form of the observer: the menu's events open their screens,
     * and the discovery screens' menu events (the activity's DiscoveryViewModel) reach the view
     * model. The fragment shows no loading screen of its own, and the menu's result stays the
     * activity's.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun observeMenuSettingsViewModelEvents(
        lifecycleOwner: NetflixFragment,
        menuCL: MenuCL,
        getHasFetchPendingVar: () -> Boolean,
        sendIntentResultToMenuActivityVar: (Int) -> Unit,
    ) {
        // DiscoveryViewModel is obtained from the activity's scope, so fragments in the same
        // activity share one instance. Its menu events are routed into
        // viewModel.onDiscoveryMenuEvent.
        ViewModelProvider(lifecycleOwner.requireActivity())[DiscoveryViewModel::class.java]
            .setMenuEvents(viewModel::onDiscoveryMenuEvent)
        // Passing empty lambdas makes Loading and ShowRefreshProfilesError change no loading
        // screen for this fragment.
        observeMenuSettingsViewModelEvents(fragment = lifecycleOwner, menuCL = menuCL, showLoadingScreen = {}, hideLoadingScreen = {})
    }

    companion object {
        /**
         * Tag used for both Log calls in this handler.
         */
        const val TAG = "MenuActionHandler"
    }
}
