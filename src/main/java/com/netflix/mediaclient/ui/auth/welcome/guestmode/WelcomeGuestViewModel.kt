/*
 * Drives a welcome screen where the user either continues as a guest or goes to sign-in, and loads
 * the texts, logo and background that screen shows. UI events arrive through uiEventHandler and
 * are routed to guest creation, sign-in navigation or dismissal of the error dialog. Guest
 * creation calls the repository on the IO dispatcher and logs the attempt through welcomeGuestCl.
 * It then either posts a navigation event or raises the error state. The in-progress flag set at
 * the start is cleared only when the error dialog closes, so a failed attempt keeps the screen
 * busy until the user dismisses the error. fetchWelcomeGuestAssets loads the config and the logo
 * in parallel and publishes one combined assets value.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.AppContextProvider
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.register.mode
import com.netflix.mediaclient.ui.auth.register.modeFields
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WelcomeGuestViewModel(
    internal val sdkAuthRepository: AuthRepository,
    internal val welcomeGuestCl: WelcomeGuestCl = WelcomeGuestClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Navigation targets the screen reacts to: finish as a guest, or open sign-in.
     */
    sealed interface Event {
        data object FinishWithSuccessAsGuest : Event
        data object ShowSignIn : Event
    }

    private val navigateToEvent = SingleLiveEvent<Event>()
    /**
     * Set to true when a guest attempt starts and reset only in handleCloseErrorDialog, so it
     * stays true after a successful attempt.
     */
    private val creatingGuest = MutableStateFlow(false)
    private val showError = MutableStateFlow(ShowError(isShown = false))
    /**
     * Stays null until both loads in fetchWelcomeGuestAssets have finished.
     */
    private val assets = MutableStateFlow<WelcomeGuestAssets?>(null)

    val uiEventHandler =
        object : UiEventHandler {
            // An event that is neither a WelcomeGuestUiEvent nor CloseErrorDialog falls through
            // the when and is ignored.
            override fun onUiEvent(uiEvent: UiEvent) {
                when (uiEvent) {
                    is WelcomeGuestUiEvent -> {
                        when (uiEvent) {
                            WelcomeGuestUiEvent.OnPlayAsGuestClicked -> createGuestUser()
                            WelcomeGuestUiEvent.OnSignInClicked -> goToSignIn()
                        }
                    }
                    is BaseUiEvent.CloseErrorDialog -> handleCloseErrorDialog(uiEvent)
                }
            }
        }

    /**
     * Created on first access and bound to this view model.
     */
    val clEventHandler: ClEventHandler by lazy { GuestClEventHandler(this) }

    val inProgressCreatingGuest: StateFlow<Boolean>
        get() = creatingGuest.asStateFlow()

    val navigateTo: SingleLiveEvent<Event>
        get() = navigateToEvent

    val showErrorState: StateFlow<ShowError>
        get() = showError.asStateFlow()

    /**
     * Returned without asStateFlow, so callers receive the mutable flow itself, typed as
     * read-only.
     */
    val welcomeGuestAssets: StateFlow<WelcomeGuestAssets?>
        get() = assets

    private fun createGuestUser() {
        // The session handle is taken before the coroutine starts, so the same session is later
        // logged as successful or failed.
        val guestSession = welcomeGuestCl.logPlayAsGuestSessionStart()
        creatingGuest.value = true
        viewModelScope.launch(ioDispatcher) {
            val completed = sdkAuthRepository.signupCreateGuestAccount()

            // An OK status alone is not enough: the flow state must also carry mode details,
            // otherwise the attempt counts as failed and its status code is reported.
            val success =
                (
                    completed.status == CommonStatus.OK &&
                        completed.flowState?.mode()?.modeFields()?.modeDetails() != null
                )
            if (success) {
                welcomeGuestCl.logPlayAsGuestCSessionSuccessful(guestSession)
                navigateToEvent.postValue(Event.FinishWithSuccessAsGuest)
            } else {
                welcomeGuestCl.logPlayAsGuestCSessionFailed(
                    guestSession,
                    completed.status.statusCode().value().toString(),
                )
                // The same numeric status code is logged as a string and shown in the dialog.
                showError.value =
                    ShowError(isShown = true, status = completed.status.statusCode().value())
            }
        }
    }

    private fun goToSignIn() {
        welcomeGuestCl.logSignIn()
        navigateToEvent.postValue(Event.ShowSignIn)
    }

    private fun handleCloseErrorDialog(uiEvent: BaseUiEvent.CloseErrorDialog) {
        showError.value = ShowError(isShown = false)
        creatingGuest.value = false
        // After the state is reset, an optional follow-up event attached to the dialog is
        // dispatched through the same handler, so closing can chain into another action such as
        // OnPlayAsGuestClicked.
        uiEvent.uiEventOnClose?.let { uiEventHandler.onUiEvent(it) }
    }

    fun fetchWelcomeGuestAssets(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // Fetch both assets in parallel since they're completely independent
            val loginConfigDeferred =
                async {
                    val clientId = sdkAuthRepository.getCurrentClientId(context)
                    // The background depends only on the client id: either Kraken constant picks
                    // the Kraken billboard, either Puzzled constant picks the Puzzled one, and any
                    // other id gets the default.
                    val welcomeBackground =
                        when {
                            isKrakenClientId(clientId) -> R.drawable.welcome_billboard_kraken
                            isPuzzledClientId(clientId) -> R.drawable.welcome_billboard_puzzled
                            else -> R.drawable.welcome_billboard
                        }

                    val loginConfig = sdkAuthRepository.fetchLoginConfig().config?.loginConfiguration()

                    // Each text falls back to a bundled string resource when the config, or any
                    // step on the path to that text, is null.
                    WelcomeGuestAssets(
                        guestModeDescription = loginConfig?.welcomeDescription()?.text()
                            ?: context.getString(R.string.guest_mode_welcome_description),
                        playAsGuestCta = loginConfig?.playAsGuestCta()?.label()?.text()
                            ?: context.getString(R.string.guest_mode_play_as_guest_cta),
                        signInCta = loginConfig?.signInCta()?.label()?.text()
                            ?: context.getString(R.string.guest_mode_sign_in_cta),
                        netflixGamesLogoUrl = null,
                        welcomeBackground = welcomeBackground,
                    )
                }

            val logoUrlDeferred =
                async {
                    // Fall back to the cached logo URL when the localized one is missing or blank
                    val localLogoUrl = sdkAuthRepository.getLocalizedNetflixGamesLogo()
                    // A non-blank localized URL is stored under the preference key, so a later
                    // call whose localized URL is missing can still return it.
                    if (!localLogoUrl.isNullOrBlank()) {
                        PreferenceUtils.putStringPref(
                            AppContextProvider.getContext(),
                            "netflixGameLogoUrlForDiscoveryMenu",
                            localLogoUrl,
                        )
                        localLogoUrl
                    } else {
                        getCachedNetflixGamesLogoUrl()
                    }
                }

            // Await both results and construct final assets
            val baseAssets = loginConfigDeferred.await()
            val netflixGamesLogoUrl = logoUrlDeferred.await()

            // The first job leaves the logo URL null and it is filled in here, so observers see a
            // single complete value rather than two updates.
            assets.value = baseAssets.copy(netflixGamesLogoUrl = netflixGamesLogoUrl)
        }
    }

    /**
     * Reads the key written in fetchWelcomeGuestAssets and returns null if nothing has been stored
     * there.
     */
    private fun getCachedNetflixGamesLogoUrl(): String? =
        PreferenceUtils.getStringPref(AppContextProvider.getContext(), "netflixGameLogoUrlForDiscoveryMenu", null)

    companion object {
        const val KRAKEN_CLIENT_ID = "KRAKEN_CLIENT_ID_PLACEHOLDER"
        const val KRAKEN_CLIENT_ID_INTEGRATION = "KRAKEN_CLIENT_ID_INTEGRATION_PLACEHOLDER"

        // True when the id equals either of the two Kraken constants; any other value, including
        // an empty string, gives false.
        private fun isKrakenClientId(clientId: String): Boolean =
            clientId == KRAKEN_CLIENT_ID || clientId == KRAKEN_CLIENT_ID_INTEGRATION

        const val PUZZLED_CLIENT_ID = "PUZZLED_CLIENT_ID_PLACEHOLDER"
        const val PUZZLED_CLIENT_ID_INTEGRATION = "PUZZLED_CLIENT_ID_INTEGRATION_PLACEHOLDER"

        // True when the id equals either of the two Puzzled constants. This check runs only after
        // the Kraken check has failed.
        private fun isPuzzledClientId(clientId: String): Boolean =
            clientId == PUZZLED_CLIENT_ID || clientId == PUZZLED_CLIENT_ID_INTEGRATION
    }
}
