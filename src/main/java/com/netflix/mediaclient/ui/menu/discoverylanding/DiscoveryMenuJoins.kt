/*
 * Connects the discovery fragment to its two view models. Screen events reach a
 * DiscoveryMenuEventHandler, whose handleEvent forwards them to onEvent.
 * DiscoveryViewModel.onEvent keeps the four page events and passes the rest to a sink registered
 * per view model with setMenuEvents. The get functions hand the view models' state to the
 * fragment, and MenuHome adapts the fragment's arguments for DiscoveryHomePortrait.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Collections
import java.util.WeakHashMap

/*
 * Joins between DiscoveryMenuFragment and the discovery menu's classes as they build: the names and
 * shapes the fragment calls, handing on to the existing members and screens.
 */

typealias DiscoveryMenuEvent = DiscoveryMenuFragmentEventHandler.Event

/** The fragment's event handler: each event the screens raise goes to [onEvent]. */
interface DiscoveryMenuEventHandler : DiscoveryMenuFragmentEventHandler {
    fun onEvent(event: DiscoveryMenuEvent)

    /**
     * Lets the handler stand wherever the screens expect the fun interface, so an implementer
     * writes only onEvent.
     */
    override fun handleEvent(event: DiscoveryMenuEvent) = onEvent(event)
}

/**
 * Weak keys drop a view model's sink once the view model itself is collected, with no remove call.
 * The synchronized wrapper guards each get and put across threads.
 */
private val menuEvents = Collections.synchronizedMap(WeakHashMap<DiscoveryViewModel, (DiscoveryMenuEvent) -> Unit>())

/** Where this view model hands the menu's own events (the settings menu's view model). */
fun DiscoveryViewModel.setMenuEvents(sink: (DiscoveryMenuEvent) -> Unit) {
    // A later call replaces the earlier sink, because the map keeps one sink per view model.
    menuEvents[this] = sink
}

/**
 * The page's events (cards clicked and seen, paging) run here; the menu's own events go to the
 * settings menu. The post-play flag is the screen's, which the page's events do not need.
 */
@Suppress("UNUSED_PARAMETER")
fun DiscoveryViewModel.onEvent(event: DiscoveryMenuEvent, isHomePostPlay: Boolean) {
    // Menu events go nowhere until setMenuEvents has run for this view model, because the safe
    // call on a missing sink does nothing. Example: OpenHelp raised before registration is
    // dropped, while EntityImpression is handled either way.
    when (event) {
        is Event.EntityClicked -> onEntityClicked(event.entity, event.context)
        is Event.EntityImpression -> onEntityImpression(event.entity)
        is Event.FetchMoreGamesForSection -> fetchMoreGamesForSection(event.section)
        is Event.FetchMoreSection -> fetchMoreSection(event.pageData)
        else -> menuEvents[this]?.invoke(event)
    }
}

/** A fragment hands its menu's result to the hosting activity. */
fun Fragment.setResult(resultCode: Int) = requireActivity().setResult(resultCode)

fun DiscoveryViewModel.getInternetState() = internetState
fun DiscoveryViewModel.getDiscoveryViewState() = discoveryViewState
fun DiscoveryViewModel.getCurrentGameState() = currentGameState
fun DiscoveryViewModel.getGamesLogoState() = gamesLogoState
/**
 * Reads the current value once rather than observing it. It is true only while the page is
 * LOADING, and false for INITIAL, IDLE and ERROR.
 */
fun DiscoveryViewModel.getHasFetchPending() = discoveryViewState.value.pageLoadingState == LoadingState.LOADING

fun MenuSettingsViewModel.getCurrentProfileState() = currentProfileState
fun MenuSettingsViewModel.getAboutGame() = aboutGame
fun MenuSettingsViewModel.getAchievementCount() = achievementCount
fun MenuSettingsViewModel.getSocialFeatureFlagsState() = socialFeatureFlagsState
fun MenuSettingsViewModel.getUserType() = userType
fun MenuSettingsViewModel.getInvitesCount() = invitesCount
fun MenuSettingsViewModel.getAvailableFriendsCount() = availableFriendsCount
fun MenuSettingsViewModel.getOnlineVisibilitySettingState() = onlineVisibilitySettingState

/**
 * The home screen in the fragment's call shape, handing on to [DiscoveryHomePortrait]; the play or
 * resume button is the one the home screen picks for the page.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MenuHome(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    aboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    achievementsCount: LiveData<AchievementCount>,
    menuHasGamerScoreAccess: Boolean,
    buttonLabel: Int,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags?>,
    userType: StateFlow<UserType?>,
    allowUpsellToRegisteredGuest: Boolean,
    allowSignUp: Boolean,
    invitesCounter: StateFlow<Int>,
    onlineFriendCount: StateFlow<Int>,
    onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>,
    buttonText: Int = 0,
    backdropLayerColors: List<Color>? = null,
) {
    // Collected with the lifecycle, so updates pause while the host is below STARTED.
    val flags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    // Created once for this composition. It starts from the current flags, or from the social
    // service's disabled flags when none have been read yet, so the portrait always receives
    // non-null flags.
    val shownFlags = remember { MutableStateFlow(flags ?: SocialModule.socialService.disable()) }
    // Re-runs whenever flags changes and copies only non-null values. Example: null at first shows
    // the disabled flags, F arriving shows F, and a later null still shows F.
    LaunchedEffect(flags) { flags?.let { shownFlags.value = it } }
    // The two calls differ only in containerColors; without backdrop colours the portrait keeps
    // its own default.
    if (backdropLayerColors == null) {
        DiscoveryHomePortrait(
            internetState, discoveryViewState, currentGameState, gamesLogoState, 0, 1, false,
            achievementsCount, currentProfileState, eventHandler, aboutGame, shownFlags,
            allowUpsellToRegisteredGuest, allowSignUp, userType, invitesCounter, onlineFriendCount,
            onlineVisibilitySettingState,
        )
    } else {
        DiscoveryHomePortrait(
            internetState, discoveryViewState, currentGameState, gamesLogoState, 0, 1, false,
            achievementsCount, currentProfileState, eventHandler, aboutGame, shownFlags,
            allowUpsellToRegisteredGuest, allowSignUp, userType, invitesCounter, onlineFriendCount,
            onlineVisibilitySettingState, containerColors = backdropLayerColors,
        )
    }
}
