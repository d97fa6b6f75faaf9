/*
 * Shows the game discovery menu in Compose, picking a home or profile-gate screen from the
 * MenuSettingType argument and the current orientation. onCreateView builds two activity-scoped
 * view models, starts their data fetches, hooks up the action handler and returns a ComposeView
 * whose content reads its state from both view models. Events raised by the screens go through a
 * small handler into DiscoveryViewModel, tagged with whether the home is post-play. The lifecycle
 * and MenuActivityCallbacks overrides re-fetch profiles and network state, and all of them rely on
 * the lateinit view models that onCreateView assigns first.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider

import com.netflix.screen.ProvideScreenMetrics
import com.netflix.screen.ScreenMetrics
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.provider.ServicesVerificationViaNccpGate
import com.netflix.games.progression.achievements.AchievementsFeature
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.Metrics4
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.ActivityState
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.MenuHome as DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Assigned in onCreateView; fetchProfilesList, onNetworkChange, refreshProfilesList or the
     * action handler used before then throw UninitializedPropertyAccessException.
     */
    private lateinit var menuSettingsViewModel: MenuSettingsViewModel
    /**
     * Set in onPause and never cleared here, so once the fragment has been paused, every later
     * onResume re-fetches. The first onResume after creation skips this because onCreateView has
     * just fetched.
     */
    private var wasPaused: Boolean = false
    private lateinit var discoveryViewModel: DiscoveryViewModel
    private var progressBar: ProgressBar? = null

    /**
     * The three repos are read from static providers when the fragment is constructed and handed
     * to the view model factories in onCreateView.
     */
    private val achievementsRepo: AchievementsRepo = Metrics4.getAchievementsRepo()
    private val discoveryRepo: DiscoveryRepo = ServicesVerificationViaNccpGate.getDiscoveryRepo()
    private val socialRepo: SocialRepo = ActivityState.getSocialRepo()
    /**
     * Built once per fragment with the game-play session id; the same instance goes to
     * MenuSettingsViewModelFactory and to the action handler's event observer.
     */
    private val menuCl: MenuCL = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())
    val discoveryCl: DiscoveryClImpl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read
     * inside setContent, after the view exists.
     */
    private val compositeMetrics by lazy {
        ScreenMetrics.fromActivity(requireActivity())
    }

    /**
     * Lazy because it needs menuSettingsViewModel, which is only assigned in onCreateView; its
     * first use there comes after that assignment. Calling willStartHandleCreationFlow before
     * onCreateView would fail on the lateinit. It keeps the view model it saw first, which matches
     * later ones because the provider is scoped to the activity.
     */
    private val actionHandler: MenuActionHandler by lazy {
        MenuActionHandler(
            menuSettingsViewModel = menuSettingsViewModel,
            netflixActivity = requireActivity() as NetflixActivity
        )
    }

    /**
     * Extends Logger so the unsupported-type branches can log under logTag.
     */
    companion object Companion : Logger("DiscoveryMenuFragment") {

        const val TAG = "DiscoveryMenuFragment"

        /**
         * Stores the type under the key "MenuSettingType"; onCreateView reads the same literal
         * key, so both strings must stay identical.
         */
        fun newInstance(menuSettingType: MenuSettingType): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            val args = Bundle()
            args.putSerializable("MenuSettingType", menuSettingType)
            fragment.arguments = args
            return fragment
        }
    }

    // Passes the events raised by the discovery screens on to the view model, together with the post-play flag.
    private fun getDiscoveryMenuFragmentEventHandler(isHomePostPlay: Boolean): DiscoveryMenuEventHandler =
        object : DiscoveryMenuEventHandler {
            // A new handler object is made on each call, so every recomposition hands the screens
            // a fresh instance carrying its fixed isHomePostPlay value.
            override fun onEvent(event: DiscoveryMenuEvent) {
                discoveryViewModel.onEvent(event, isHomePostPlay)
            }
        }

    @Composable
    private fun ScreenContent(menuSettingType: MenuSettingType) {

        // Reading LocalConfiguration.current makes this composable recompose when the
        // configuration changes, so the layout follows rotation.
        val configuration = LocalConfiguration.current

        // Check for orientation
        val orientation = configuration.orientation
        // Only landscape picks the landscape screens; portrait and undefined orientations both
        // fall to the portrait branch.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Screen is in landscape mode
            when (menuSettingType) {
                // Pre-play home shows the play-game label and sends events with isHomePostPlay
                // false.
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = discoveryViewModel.getInternetState(),
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        currentGameState = discoveryViewModel.getCurrentGameState(),
                        gamesLogoState = discoveryViewModel.getGamesLogoState(),
                        aboutGame = menuSettingsViewModel.getAboutGame(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = false),
                        achievementsCount = menuSettingsViewModel.getAchievementCount(),
                        menuHasGamerScoreAccess = AchievementsFeature.isEnabled(),
                        buttonLabel = R.string.g2g_discovery_play_game_button,
                        socialFeatureFlagsState = menuSettingsViewModel.getSocialFeatureFlagsState(),
                        userType = menuSettingsViewModel.getUserType(),
                        allowUpsellToRegisteredGuest = menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = menuSettingsViewModel.allowSignUp(),
                        invitesCounter = menuSettingsViewModel.getInvitesCount(),
                        onlineFriendCount = menuSettingsViewModel.getAvailableFriendsCount(),
                        onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    )
                }

                // Same inputs as pre-play, except for the resume label and isHomePostPlay true.
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = discoveryViewModel.getInternetState(),
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        currentGameState = discoveryViewModel.getCurrentGameState(),
                        gamesLogoState = discoveryViewModel.getGamesLogoState(),
                        aboutGame = menuSettingsViewModel.getAboutGame(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = true),
                        achievementsCount = menuSettingsViewModel.getAchievementCount(),
                        menuHasGamerScoreAccess = AchievementsFeature.isEnabled(),
                        buttonLabel = R.string.g2g_discovery_resume_button,
                        socialFeatureFlagsState = menuSettingsViewModel.getSocialFeatureFlagsState(),
                        userType = menuSettingsViewModel.getUserType(),
                        allowUpsellToRegisteredGuest = menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = menuSettingsViewModel.allowSignUp(),
                        invitesCounter = menuSettingsViewModel.getInvitesCount(),
                        onlineFriendCount = menuSettingsViewModel.getAvailableFriendsCount(),
                        onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    )
                }

                // The landscape profile gate receives only view state, profile state and the
                // handler, while the portrait gate also gets internet state, game info, social
                // flags and user type.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGateLandscape(
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = false)
                    )
                }

                else -> {
                    // Any other type draws nothing and only logs, and it logs again on each
                    // recomposition.
                    Log.log(Companion.logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        } else {
            // Screen is in portrait mode
            when (menuSettingType) {
                // Portrait home also takes buttonText alongside buttonLabel.
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = discoveryViewModel.getInternetState(),
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        currentGameState = discoveryViewModel.getCurrentGameState(),
                        gamesLogoState = discoveryViewModel.getGamesLogoState(),
                        aboutGame = menuSettingsViewModel.getAboutGame(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = false),
                        menuHasGamerScoreAccess = AchievementsFeature.isEnabled(),
                        achievementsCount = menuSettingsViewModel.getAchievementCount(),
                        buttonLabel = R.string.g2g_discovery_play_game_button,
                        buttonText = R.string.g2g_discovery_play,
                        socialFeatureFlagsState = menuSettingsViewModel.getSocialFeatureFlagsState(),
                        allowUpsellToRegisteredGuest = menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = menuSettingsViewModel.allowSignUp(),
                        userType = menuSettingsViewModel.getUserType(),
                        invitesCounter = menuSettingsViewModel.getInvitesCount(),
                        onlineFriendCount = menuSettingsViewModel.getAvailableFriendsCount(),
                        onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState()
                    )
                }

                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {

                    // The only branch that passes backdropLayerColors: the base backdrop, then the
                    // scrim at alpha 0.4, 0.6 and 0.7. The other branches rely on the composables'
                    // defaults.
                    DiscoveryHomePortrait(
                        internetState = discoveryViewModel.getInternetState(),
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentGameState = discoveryViewModel.getCurrentGameState(),
                        gamesLogoState = discoveryViewModel.getGamesLogoState(),
                        buttonLabel = R.string.g2g_discovery_resume_button,
                        buttonText = R.string.g2g_discovery_resume,
                        menuHasGamerScoreAccess = AchievementsFeature.isEnabled(),
                        achievementsCount = menuSettingsViewModel.getAchievementCount(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = true),
                        aboutGame = menuSettingsViewModel.getAboutGame(),
                        socialFeatureFlagsState = menuSettingsViewModel.getSocialFeatureFlagsState(),
                        allowUpsellToRegisteredGuest = menuSettingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = menuSettingsViewModel.allowSignUp(),
                        userType = menuSettingsViewModel.getUserType(),
                        invitesCounter = menuSettingsViewModel.getInvitesCount(),
                        onlineFriendCount = menuSettingsViewModel.getAvailableFriendsCount(),
                        onlineVisibilitySettingState = menuSettingsViewModel.getOnlineVisibilitySettingState(),
                        backdropLayerColors = listOf(
                            resolveColor(ColorTokens.Backdrop.Base),
                            resolveColor(ColorTokens.Backdrop.Scrim).copy(alpha = 0.4f),
                            resolveColor(ColorTokens.Backdrop.Scrim).copy(alpha = 0.6f),
                            resolveColor(ColorTokens.Backdrop.Scrim).copy(alpha = 0.7f),
                        )
                    )
                }

                // Gate screens always report isHomePostPlay false because no post-play gate
                // exists.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGatePortrait(
                        internetState = discoveryViewModel.getInternetState(),
                        discoveryViewState = discoveryViewModel.getDiscoveryViewState(),
                        currentProfileState = menuSettingsViewModel.getCurrentProfileState(),
                        aboutGame = menuSettingsViewModel.getAboutGame(),
                        eventHandler = getDiscoveryMenuFragmentEventHandler(isHomePostPlay = false),
                        socialFeatureFlagsState = menuSettingsViewModel.getSocialFeatureFlagsState(),
                        userType = menuSettingsViewModel.getUserType()
                    )
                }

                else -> {
                    Log.log(Companion.logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        }
    }

    /**
     * Part of MenuActivityCallbacks; also called from onCreateView and onResume.
     */
    override fun fetchProfilesList() {
        menuSettingsViewModel.fetchProfilesList()
    }

    /**
     * Left empty, so loading requests from the activity show nothing in this fragment.
     */
    override fun showLoadingScreen() {}

    override fun hideLoadingScreen() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity, so other fragments in the same activity share this instance. The
        // factory, with this fragment's menuCl and repos, is used only when the activity has no
        // MenuSettingsViewModel yet; otherwise the existing one is returned.
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory(
                menuCl,
                achievementsRepo,
                socialRepo,
                requireActivity().application
            )
        ).get(MenuSettingsViewModel::class.java)

        // From API 33 the type-checked getSerializable is used; older versions cast the untyped
        // result. In both paths, a missing argument or one of the wrong type falls back to
        // DISCOVERY_HOME_POST_PLAY.
        val menuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "MenuSettingType",
                MenuSettingType::class.java
            )
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable("MenuSettingType") as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }
        // Also activity-scoped, so menuSettingType only reaches the view model the first time it
        // is created in this activity. A later fragment with another type gets the existing view
        // model, while ScreenContent still uses the new type.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(discoveryRepo, discoveryCl, menuSettingType)
        ).get(DiscoveryViewModel::class.java)
        // Loads the current connectivity into the discovery view model before the first
        // composition.
        discoveryViewModel.onNetworkChange(requireContext())
        // Starts the profile, game info, logo and user-type fetches, whose results the screens
        // read back through the view model getters.
        fetchProfilesList()
        menuSettingsViewModel.refreshProfilesListAsync()
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())
        menuSettingsViewModel.fetchGameLogo()
        // With achievements disabled the count is never fetched, and the screens also get
        // menuHasGamerScoreAccess false.
        if (AchievementsFeature.isEnabled()) {
            menuSettingsViewModel.fetchAchievementCount()
        }
        // Social data and the online-visibility setting are fetched only when the social feature
        // is on.
        if (SocialFeature.isEnabled()) {
            menuSettingsViewModel.fetchSocials()
            menuSettingsViewModel.fetchOnlineVisibilitySetting()
        }
        menuSettingsViewModel.fetchUserType()
        // The lambdas read discoveryViewModel.getHasFetchPending() and call setResult at the
        // moment the handler invokes them, not at setup. The fragment itself, not its view
        // lifecycle, is passed as the lifecycle owner.
        actionHandler.observeMenuSettingsViewModelEvents(
            lifecycleOwner = this,
            menuCL = menuCl,
            getHasFetchPendingVar = {
                discoveryViewModel.getHasFetchPending()
            },
            sendIntentResultToMenuActivityVar = {
                setResult(it)
            }
        )

        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Makes compositeMetrics available to every composable under ScreenContent.
            ProvideScreenMetrics(compositeMetrics) {
                ScreenContent(menuSettingType = menuSettingType)
            }
        }

        return composeView
    }

    /**
     * Delegates to the action handler, creating it lazily if this is its first use.
     */
    override fun willStartHandleCreationFlow() =
        actionHandler.checkForceHandleCreation()

    /**
     * Marks that the screen left the foreground, so onResume knows to refresh.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Profiles and connectivity may have changed while the fragment was paused, so both
            // are reloaded.
            fetchProfilesList()
            onNetworkChange()
        }
    }

    /**
     * Both view models track connectivity on their own; the menu one is updated first, then the
     * discovery one.
     */
    override fun onNetworkChange() {
        menuSettingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * Calls the view model's refreshProfilesList, not the refreshProfilesListAsync used in
     * onCreateView.
     */
    override fun refreshProfilesList() {
        menuSettingsViewModel.refreshProfilesList()
    }
}
