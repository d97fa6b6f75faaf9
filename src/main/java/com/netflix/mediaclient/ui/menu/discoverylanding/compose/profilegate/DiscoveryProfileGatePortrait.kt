/*
 * Builds the portrait profile-gate screen: a black scaffold whose collapsing toolbar and scrolling
 * page share one exit-until-collapsed scroll behavior, plus an optional bottom menu drawn over it.
 * Page, social-flag and user-type state are collected from flows, and the rest of the flows and
 * the event handler are passed on to child composables. Page content switches between a
 * full-screen error notice and the discovery page, depending on loading state and whether any data
 * has arrived.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.scaffold.MetricScaffold as Scaffold
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortraitWithGradiant
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.util.testTag
import com.netflix.mediaclient.util.addPadding as withAdditionalPadding
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes flows rather than values, so each child collects only what it needs; the profile and game
 * flows go down uncollected.
 */
@Composable
fun DiscoveryProfileGatePortrait(
    discoveryMenuInternetState: StateFlow<InternetState>,
    discoveryStateFlow: StateFlow<DiscoveryViewState>,
    userProfileFlow: StateFlow<UserProfile?>,
    menuABoutGameFlow: LiveData<MenuAboutGame?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsFlow: StateFlow<SocialFeatureFlags?>,
    userTypeFlow: StateFlow<UserType?>,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, and every new view state recomposes
    // this function and the scroll behavior.
    val discoveryViewState by discoveryStateFlow.collectAsStateWithLifecycle()
    val socialFeatureFlags by socialFeatureFlagsFlow.collectAsStateWithLifecycle()
    // Remembered toolbar state keeps the collapse offset across recompositions.
    val topAppBarState = rememberTopAppBarState()
    val isScrollEnabled = remember { true }
    // Recomputed on each composition from the current page data
    val isContentEmpty = discoveryViewState.data?.elements.isNullOrEmpty()
    // The same behavior's nestedScrollConnection is attached to the scaffold below, so content
    // scrolling collapses the toolbar. It depends on isContentEmpty, which follows the current
    // page data.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        topAppBarState,
        isScrollEnabled = isScrollEnabled,
        isContentEmpty = isContentEmpty,
    )
    val userType by userTypeFlow.collectAsStateWithLifecycle()
    // Uses plain remember, so the menu's open state survives recomposition but not activity
    // recreation.
    var showBottomMenu by remember { mutableStateOf(false) }

    // Box lets BottomMenu, placed after the scaffold, draw above it.
    Box(modifier = modifier.testTag("DiscoveryProfileGate_portrait")) {
        // Zero content insets mean the padding passed to the content comes from the scaffold's
        // bars alone, not from system bars.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Black)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ProfileGateToolbar(
                    userProfileFlow,
                    eventHandler,
                    scrollBehavior,
                    Modifier.testTag("DiscoveryProfileGate_portrait_toolbar"),
                )
            },
            containerColor = Color.Black,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { paddingValues ->
            DiscoveryProfileGateContent(
                discoveryViewState,
                paddingValues,
                eventHandler,
                Modifier.testTag("DiscoveryProfileGate_portrait_content"),
            )
        }
        // The dismiss lambda passed below clears this flag, which removes the menu from
        // composition.
        if (showBottomMenu) {
            BottomMenu(
                discoveryMenuInternetState,
                userProfileFlow,
                eventHandler,
                menuABoutGameFlow,
                socialFeatureFlags,
                userType,
                { showBottomMenu = false },
                Modifier.testTag("DiscoveryProfileGate_portrait_bottom_menu"),
            )
        }
    }
}

/**
 * The scaffold padding supplies the toolbar height for the top offset and the bottom-bar height
 * for the bottom offset.
 */
@Composable
private fun BoxScope.DiscoveryProfileGateContent(
    discoveryViewState: DiscoveryViewState,
    paddingValues: PaddingValues,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The error screen appears only when the load failed and there is no data at all. If earlier
    // data exists, an ERROR state still shows that data.
    if (discoveryViewState.pageLoadingState == LoadingState.ERROR && discoveryViewState.data == null) {
        Column(modifier = modifier.fillMaxSize()) {
            ErrorNoticePortraitWithGradiant(
                Modifier.testTag("DiscoveryProfileGate_portrait_error"),
                WindowInsets.navigationBars.asPaddingValues(),
            )
        }
    } else {
        // Content starts 70dp under the scaffold's top padding so it slides beneath the toolbar.
        // For example, 120dp of padding gives 50dp, while 50dp would give -20dp, which is clamped
        // to 0.
        val topPadding = (paddingValues.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp)
        // The last argument combines the navigation-bar insets with 70dp through addPadding, so
        // the last items can clear the system bar.
        DiscoveryDeppPage(
            discoveryViewState,
            eventHandler,
            Modifier
                .padding(
                    start = 0.dp,
                    top = topPadding,
                    end = 0.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .matchParentSize()
                .testTag("DiscoveryProfileGate_portrait_depp"),
            WindowInsets.navigationBars.asPaddingValues().withAdditionalPadding(70.dp),
        )
    }
}
