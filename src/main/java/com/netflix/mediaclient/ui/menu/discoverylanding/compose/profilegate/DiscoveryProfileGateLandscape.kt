/*
 * Lays out the Discovery profile gate for landscape screens, choosing between two arrangements
 * from the collected view state. When the page failed and holds no data, the profile gate fills a
 * box and an error notice sits at its bottom. The notice reports its own height into remembered
 * state, and that height becomes the gate's bottom padding so the two do not overlap. Otherwise
 * the gate and the Discovery page share the width in two equal halves. The same event handler is
 * passed to both the gate and the Discovery page.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TokenValues
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller's modifier is applied only to the outer Box or Row of whichever branch is shown, and
 * children get fresh modifiers.
 */
@Composable
fun DiscoveryProfileGateLandscape(
    state: StateFlow<DiscoveryViewState>,
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Collection follows the lifecycle, and each new state reruns the branch choice below.
    val viewState by state.collectAsStateWithLifecycle()
    // Measured height (px) of the error notice, used as bottom padding for the profile gate
    val profileGateHeight = remember { mutableStateOf(0) }

    // The error layout is used only when both conditions hold. An error with data still present,
    // or any other loading state, falls through to the side-by-side layout.
    if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 36.dp)
        ) {
            // Bottom padding turns the measured pixel height into dp with the system density, e.g.
            // 300 px at density 2.0 gives 150 dp. On the first frame the height is still 0, so the
            // gate is unpadded until the notice is measured and the state write recomposes it.
            ProfileGateExpanded(
                profileFlow = userProfileFlow,
                eventHandler = eventHandler,
                modifier = Modifier.padding(horizontal = 16.dp)
                    .withTestTag("DiscoveryProfileGate_landscape_profile_gate"),
                PaddingValues(
                    bottom = (profileGateHeight.value / Resources.getSystem().displayMetrics.density).dp
                )
            )

            // Writing the measured height here feeds the gate's padding above. The navigation bar
            // insets are passed so the notice keeps clear of the system bar.
            ErrorLandscapeWithGradient(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { profileGateHeight.value = it.size.height }
                    .align(Alignment.BottomCenter)
                    .withTestTag("DiscoveryProfileGate_landscape_error"),
                WindowInsets.navigationBars.asPaddingValues()
            )
        }
    } else {
        // SpaceBetween has little effect here because both columns take weight 1f and split the
        // width evenly.
        Row(
            modifier = modifier.fillMaxSize().withTestTag("DiscoveryProfileGate_landscape"),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxSize().weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The same remembered height is read here, so it holds the last height the error
                // notice reported, or 0 if the notice was never laid out.
                ProfileGateExpanded(
                    profileFlow = userProfileFlow,
                    eventHandler = eventHandler,
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .withTestTag("DiscoveryProfileGate_landscape_profile_gate"),
                    PaddingValues(
                        bottom = (profileGateHeight.value / Resources.getSystem().displayMetrics.density).dp
                    )
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                // Both gradient stops resolve the same color token, so the gradient has a single
                // color.
                DiscoveryDeppPage(
                    state = viewState,
                    eventHandler = eventHandler,
                    modifier = Modifier.fillMaxSize().withTestTag("DiscoveryProfileGate_landscape_depp"),
                    gradientColors = listOf(
                        TokenValues.ColorResolver.resolve(Token.ColorToken.GradientStop),
                        TokenValues.ColorResolver.resolve(Token.ColorToken.GradientStop)
                    )
                )
            }
        }
    }
}
