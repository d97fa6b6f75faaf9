/*
 * Adapts the fragment's call to the landscape home. It takes the fragment's arguments and keeps
 * the social feature flags in a remembered flow. That flow starts from a fallback and then follows
 * every non-null value the flags state emits. Everything is then handed on by position to the
 * other DiscoveryHomeLandscape overload. A small extension on UserType's companion answers the
 * registered-guest check, and a null user type answers false.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * Joins: the landscape home in the call shape of DiscoveryMenuFragment (its argument names), and
 * the user type check the landscape home makes.
 */

/** A former member signs in as a registered guest (UserType.fromMembershipStatus). */
fun UserType.Companion.isFormerMember(userType: UserType?): Boolean = userType == UserType.REGISTERED_GUEST

/**
 * The landscape home as the fragment calls it, handing on to [DiscoveryHomeLandscape]: the game's
 * title is the games logo state, the play or resume label and the achievements flag go to the
 * continue-playing block, the two upsell flags to the membership upsell. Until the social flags are
 * read, the home shows them all off.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DiscoveryHomeLandscape(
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
) {
    // Collected with the lifecycle, so this value only updates while the host lifecycle is at
    // least started.
    val flags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    // Remembered for the life of this composition, so the inner home keeps receiving the same flow
    // object across recompositions. Its first value is the flags if they are already present, and
    // otherwise whatever disable() returns.
    val shownFlags = remember { MutableStateFlow(flags ?: SocialModule.socialService.disable()) }
    // Keyed on flags, so it reruns on each change. A null never overwrites, so once flags have
    // arrived, a later null keeps the last flags shown.
    LaunchedEffect(flags) { flags?.let { shownFlags.value = it } }
    // The inner overload takes its arguments by position, in a different order from this
    // function's parameters. The current game and logo come before the button label, the gamer
    // score flag before the profile, and achievements before about-game. Reordering here would
    // pass values into the wrong slots wherever the types happen to match, for example the two
    // upsell Booleans.
    DiscoveryHomeLandscape(
        internetState, discoveryViewState, currentGameState, gamesLogoState, buttonLabel,
        menuHasGamerScoreAccess, currentProfileState, achievementsCount, aboutGame, eventHandler,
        shownFlags, allowUpsellToRegisteredGuest, allowSignUp, userType, invitesCounter,
        onlineFriendCount, onlineVisibilitySettingState,
    )
}
