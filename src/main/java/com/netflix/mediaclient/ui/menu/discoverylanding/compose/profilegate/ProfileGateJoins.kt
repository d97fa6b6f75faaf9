/*
 * Adapts the fragment's argument names to the profile gate screens. The landscape wrapper renames
 * three arguments. The portrait wrapper renames seven and widens the about-game LiveData's element
 * type to nullable. An extension exposes a page's pages list under the name elements. Nothing is
 * computed here; each wrapper only forwards what it receives.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import kotlinx.coroutines.flow.StateFlow

/*
 * The shapes DiscoveryMenuFragment and the landscape gate call the profile gate's screens in,
 * handing on to the screens.
 */

/** The landscape gate in the fragment's call shape. */
@Composable
fun DiscoveryProfileGateLandscape(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
) = DiscoveryProfileGateLandscape(state = discoveryViewState, userProfileFlow = currentProfileState, eventHandler = eventHandler)

/** The portrait gate in the fragment's call shape. */
@Composable
fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags?>,
    userType: StateFlow<UserType?>,
) {
    // The portrait screen takes LiveData of a nullable MenuAboutGame. Generic arguments are erased
    // at runtime, so this cast checks nothing when it runs. It only changes the static type,
    // letting the non-null LiveData be passed where nullable values are expected.
    @Suppress("UNCHECKED_CAST")
    DiscoveryProfileGatePortrait(
        discoveryMenuInternetState = internetState,
        discoveryStateFlow = discoveryViewState,
        userProfileFlow = currentProfileState,
        menuABoutGameFlow = aboutGame as LiveData<MenuAboutGame?>,
        eventHandler = eventHandler,
        socialFeatureFlagsFlow = socialFeatureFlagsState,
        userTypeFlow = userType,
    )
}

/** The page's sections, as the portrait gate names them. */
internal val PageData.elements get() = pages
