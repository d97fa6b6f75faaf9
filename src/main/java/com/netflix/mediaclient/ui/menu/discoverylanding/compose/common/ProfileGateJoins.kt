/*
 * Gives the profile gate's screens overloads of two common menu pieces. The first renames the
 * gradient argument to brushes; the second fills in nullable inputs before calling the common
 * BottomMenu.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import com.netflix.games.social.SocialModule
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import kotlinx.coroutines.flow.StateFlow

/*
 * The shapes the discovery profile gate's screens call the common menu pieces in, handing on to
 * the pieces as they build.
 */

/** The page with its backdrop's colours under the landscape gate's names. */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    gradientColors: List<Color>,
) = DiscoveryDeppPage(state, eventHandler, modifier, brushes = gradientColors)

/**
 * The bottom menu as the portrait gate opens it: the about-game block may not be loaded yet and the
 * social flags may not be read yet (all social entries off until they are).
 */
@Composable
fun BottomMenu(
    internetState: StateFlow<InternetState>,
    userProfileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    aboutGameState: LiveData<MenuAboutGame?>,
    flags: SocialFeatureFlags?,
    userType: UserType?,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
) {
    // LiveData's type argument is erased, so this cast checks nothing at run time and a null held
    // by the LiveData still reaches the callee. Null flags become the social service's disabled
    // flags, so every social entry stays off until real flags arrive.
    @Suppress("UNCHECKED_CAST")
    BottomMenu(
        internetState, userProfileFlow, handler, aboutGameState as LiveData<MenuAboutGame>,
        flags ?: SocialModule.socialService.disable(), userType, onDismissRequest, modifier,
    )
}
