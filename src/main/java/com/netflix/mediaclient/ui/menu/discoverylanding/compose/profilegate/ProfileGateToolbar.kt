/*
 * Builds the profile gate top bar on CustomLargeTopAppBar, driven by the shared scroll behavior's
 * collapsedFraction. A derived flag switches between two AnimatedVisibility slots: the expanded
 * profile content and the continue-to-play button. The expanded content writes its measured height
 * into toolbarHeight, which is passed back as expandedHeight, so the bar's expanded size follows
 * its content. Both slots read the same profileFlow and handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.ModifierTags

import kotlinx.coroutines.flow.StateFlow

/**
 * A customized top app bar for profile gate. While expanded it shows the profile gate content,
 * once collapsed it shows the continue to play button.
 */
@Composable
internal fun ProfileGateToolbar(
    profileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf makes readers recompose only when the flag flips, not on every scroll frame.
    // The comparison is strict, so a fraction of 0.81 counts as collapsed while 0.8 or 0.79 does
    // not.
    val isCollapsed by remember {
        derivedStateOf {
            scrollBehavior.state.collapsedFraction > PROFILE_GATE_TOOLBAR_COLLAPSE_THRESHOLD
        }
    }

    // Density is read here because the onGloballyPositioned callback below runs outside
    // composition and cannot read composition locals itself.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Current height of the toolbar. Starts at a height dependent on screen size and then follows
    // the measured height of the expanded content plus the height of the small app bar.
    var toolbarHeight by remember {
        // Example: on a screen 800 dp tall, the starting height is 800 × 0.6 = 480 dp. The
        // remember call has no keys, so this is computed only on first composition.
        mutableStateOf(
            (configuration.screenHeightDp * PROFILE_GATE_TOOLBAR_MAX_COLLAPSIBLE_HEIGHT_FACTOR).toFloat().dp
        )
    }
    // The container stays transparent while expanded and takes the elevated scrolled color as the
    // bar collapses.
    CustomLargeTopAppBar(
        {
            // Only the fade-out gets the short fixed duration. The fade-in uses the default spec.
            AnimatedVisibility(
                visible = !isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = ANIMATION_DURATION_MS
                    }
                )
            ) {
                // onGloballyPositioned comes before padding, so the reported size includes the 32
                // dp top and bottom padding. For example, 200 dp of content reports 264 dp, and
                // the small bar's container height is then added. Updates stop while this content
                // is hidden, so the last measured height is kept.
                ProfileGateExpanded(
                    profileFlow,
                    handler,
                    modifier = ModifierTags.tag(
                        Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                toolbarHeight =
                                    with(density) { coordinates.size.height.toDp() } +
                                        TopAppBarSmallTokens.ContainerHeight
                            }
                            .padding(horizontal = 16.dp, vertical = 32.dp),
                        "ProfileGateToolbar_expanded"
                    )
                )
            }
        },
        {},
        modifier
            .background(Color.Transparent),
        {},
        {
            // The visibility is the inverse of the expanded slot, so only one slot is targeted at
            // a time, though both can be on screen briefly mid-fade.
            AnimatedVisibility(
                visible = isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(
                    animationSpec = keyframes {
                        durationMillis = ANIMATION_DURATION_MS
                    }
                ),
            ) {
                // fillMaxHeight with centered alignment centers the button vertically within the
                // collapsed bar.
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    // "Continue to play" button
                    ConfirmProfileAndPlay(
                        profileFlow,
                        handler,
                        modifier = ModifierTags.tag(Modifier, "ProfileGateToolbar_continue_to_play")
                    )
                }
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
                Color(0xDD000000),
                TopAppBarSmallTokens.OnScrollContainerElevation,
            ),
            actionIconContentColor = Color.Transparent,
        ),
        scrollBehavior = scrollBehavior,
        expandedHeight = toolbarHeight,
    )
}

/**
 * This is the collapsedFraction above which the bar switches to its collapsed content.
 */
private const val PROFILE_GATE_TOOLBAR_COLLAPSE_THRESHOLD = 0.8
/**
 * This is the fraction of screen height used as the expanded height before the content is first
 * measured.
 */
private const val PROFILE_GATE_TOOLBAR_MAX_COLLAPSIBLE_HEIGHT_FACTOR = 0.6
/**
 * This is the fade-out duration in milliseconds for both slots.
 */
private const val ANIMATION_DURATION_MS = 150
