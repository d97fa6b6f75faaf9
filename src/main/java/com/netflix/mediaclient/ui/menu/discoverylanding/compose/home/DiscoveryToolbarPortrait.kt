/*
 * Builds a portrait top app bar for the discovery landing screen that cross-fades between an
 * expanded "continue playing" panel with a logo and a compact collapsed panel as the user scrolls.
 * The input flows are collected with lifecycle awareness. A derived collapsed flag drives three
 * AnimatedVisibility blocks, so the expanded and collapsed content swap places. The expanded panel
 * measures itself after layout and writes that height back into remembered state, which sets the
 * bar's expandedHeight. A preview renders the bar with fixed sample flows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.Default
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolve
import com.netflix.image.AsyncImage as RemoteImage
import com.netflix.mediaclient.service.user.Rich
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.testIdentifierPanel
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Composes the bar from the supplied flows and scroll behavior. The profile, userType and
 * onlineVisibility flows go uncollected to ProfileIcon, while the game, title and social flags are
 * collected here so their changes recompose the bar.
 */
@Composable
fun DiscoveryToolbarPortrait(
    profile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    currentGame: StateFlow<CurrentGame>,
    title: StateFlow<String>,
    screenWidthPx: Int,
    screenHeightPx: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    connectedToNetwork: Boolean,
    achievementFlow: LiveData<AchievementCount>,
    socialFlags: StateFlow<SocialFeatureFlags>,
    unreadCountFlow: StateFlow<Int>,
    unseenCountFlow: StateFlow<Int>,
    onlineVisibilitySettingFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val currentGameState by currentGame.collectAsStateWithLifecycle()
    val titleState by title.collectAsStateWithLifecycle()
    val socialFeatureFlagsState by socialFlags.collectAsStateWithLifecycle()
    // Wrapping the threshold check in derivedStateOf means readers recompose only when the boolean
    // flips, not on every scroll frame. For example, a collapsedFraction of 0.85 keeps the
    // expanded content visible, and 0.95 switches to the collapsed content.
    val collapsed = remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.9 } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Starting guess for the expanded height, half the screen height in dp, used until the
    // expanded panel is first measured. For example, an 800dp tall screen starts at 400dp.
    val continuePlayExpandedOffset = remember {
        mutableStateOf((configuration.screenHeightDp * .5).dp)
    }

    // The arguments go by position: a slot holding the expanded panel, an empty slot, the
    // modifier, a slot with the profile icon, and a slot with the logo and collapsed panel.
    CustomLargeTopAppBar(
        {
            // Shown only while the bar is not collapsed. The fade-in uses the default spec, while
            // the fade-out is limited to AnimationDuration so the swap with the collapsed content
            // stays short.
            AnimatedVisibility(
                visible = !collapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = AnimationDuration
                    },
                ),
            ) {
                // onGloballyPositioned sits before padding in the chain, so the reported height
                // includes the 44dp vertical padding on both sides. For example, 200dp of content
                // gives 288dp plus the small bar's container height. Writing that value to state
                // recomposes the bar with the new expandedHeight, and this settles once the
                // measured size stops changing.
                ContinuePlayingExpanded(
                    currentGame = currentGameState.title,
                    screenWidthPx = screenWidthPx,
                    connectedToNetwork = connectedToNetwork,
                    buttons = currentGameState.buttons,
                    achievementFlow = achievementFlow,
                    socialFeatureFlags = socialFeatureFlagsState,
                    unreadCountFlow = unreadCountFlow,
                    unseenCountFlow = unseenCountFlow,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .onGloballyPositioned { coordinate ->
                            // The expanded bar height follows the measured content plus the collapsed bar height
                            continuePlayExpandedOffset.value =
                                with(density) { coordinate.size.height.toDp() } + TopAppBarSmallTokens.ContainerHeight
                        }
                        .padding(
                            vertical = continuePlayExpandedOffsetDp.dp
                        )
                        .testIdentifierPanel("DiscoveryToolbarPortrait_continue_playing_expanded")
                )
            }
        },
        {},
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp
            ),
        {
            // The click is wrapped in a new lambda that forwards to onProfileClick.
            ProfileIcon(
                profile = profile,
                userType = userType,
                onlineVisibility = onlineVisibilitySettingFlow,
                onClick = { onProfileClick() },
                modifier = Modifier.testIdentifierPanel("DiscoveryToolbarPortrait_profile_button")
            )
        },
        {
            // The logo appears only in the expanded state, using the same fade timing as the
            // expanded panel.
            AnimatedVisibility(
                visible = !collapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = AnimationDuration
                    },
                ),
            ) {
                // Filling the slot lets CenterEnd pin the logo to the trailing edge.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The collected title string is passed as the image source. ContentScale.Fit
                    // keeps the whole image inside the fixed 70 by 30 dp box.
                    RemoteImage(
                        titleState,
                        stringResource(id = R.string.netflix_games_brand_logo_a11y),
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .size(70.dp, 30.dp)
                            .testIdentifierPanel("DiscoveryToolbarPortrait_games_logo"),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // Uses the opposite visibility from the two expanded blocks and the same boolean, so
            // when the collapsed threshold is crossed one side fades in as the other fades out.
            AnimatedVisibility(
                visible = collapsed.value,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = AnimationDuration
                    },
                ),
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Unlike the expanded panel, the collapsed panel takes only the width and
                    // event handler, not the game or social flows.
                    ContinuePlayingCollapsed(
                        screenWidthPx = screenWidthPx,
                        eventHandler = eventHandler,
                        modifier = Modifier
                            .testIdentifierPanel("DiscoveryToolbarPortrait_continue_playing_collapsed"),
                    )
                }
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                HawkinsTokens.Color.TopAppBar.resolve(),
                TopAppBarSmallTokens.OnScrollContainerElevation,
            ),
            actionIconContentColor = HawkinsTokens.Color.TopAppBar.resolve(),
        ),
        scrollBehavior = scrollBehavior,
        expandedHeight = continuePlayExpandedOffset.value,
    )
}

/**
 * Renders the bar in the dark preview theme. Every flow is a MutableStateFlow or a liveData
 * holding one fixed value, and the event handler is read from LocalEventHandler inside the theme
 * wrapper.
 */
@Preview(showBackground = true)
@Composable
private fun DiscoveryToolbarPortraitPreview() {
    MediaThemeDarkPreview {
        val eventHandler = LocalEventHandler.current
        DiscoveryToolbarPortrait(
            profile = MutableStateFlow(
                UserProfile(
                    userAvatarUrl = "", userName = "Preview Player"
                )
            ),
            userType = MutableStateFlow(UserType.Rich),
            currentGame = MutableStateFlow(CurrentGame.continuePlayGame("Control")),
            title = MutableStateFlow("Test title"),
            connectedToNetwork = true,
            screenWidthPx = 1024,
            screenHeightPx = 1024,
            scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            onProfileClick = {},
            achievementFlow = liveData { emit(AchievementCount(2, 10)) },
            socialFlags = MutableStateFlow(SocialFeatureFlags.Default),
            unreadCountFlow = MutableStateFlow(0),
            unseenCountFlow = MutableStateFlow(0),
            onlineVisibilitySettingFlow = MutableStateFlow(null),
            eventHandler = eventHandler,
            modifier = Modifier
        )
    }
}

/**
 * Vertical padding in dp added above and below the expanded panel. Because of the modifier order,
 * it is counted in the measured expanded height.
 */
private const val continuePlayExpandedOffsetDp = 44f
/**
 * Fade-out length in milliseconds shared by all three AnimatedVisibility exits.
 */
private const val AnimationDuration = 150
