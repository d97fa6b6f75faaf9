/*
 * Builds the portrait discovery home screen in Jetpack Compose: a collapsing toolbar over a body
 * that shows an upsell, an offline hint, an error notice or the discovery page.
 * DiscoveryHomePortrait collects the incoming StateFlows with lifecycle awareness, wires one
 * TopAppBarScrollBehavior into both the toolbar and the scaffold's nested scroll, and hands the
 * current view state to PortraitBody. A local flag controls the bottom menu: the toolbar sets it
 * and the menu's dismiss callback clears it, and the menu is drawn above the scaffold in the same
 * Box. All user actions go out through the shared DiscoveryMenuFragmentEventHandler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.scaffold.MetricScaffold as Scaffold
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.service.user.isNonMember
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortraitWithGradiant
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.rememberTopAppBarState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroup
import com.netflix.mediaclient.util.addPadding
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Most inputs are passed on as flows or LiveData so the toolbar and bottom menu collect them
 * themselves; only internet state, view state, user type and social flags are collected here.
 * containerColors defaults to two copies of the default container token and is passed through to
 * the page as its brushes.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    title: StateFlow<String>,
    currentPageIndex: Int,
    pageCount: Int,
    isDebug: Boolean,
    achievementCountData: LiveData<AchievementCount>,
    accountSummaryData: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    showUpsell: Boolean,
    showUpsellExtra: Boolean,
    userType: StateFlow<UserType?>,
    pendingRequestCount: StateFlow<Int>,
    notificationCount: StateFlow<Int>,
    onlineVisibilitySetting: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier,
    containerColors: List<Color> = listOf(
        Token.Colors.ContainerDefault.toColor(),
        Token.Colors.ContainerDefault.toColor(),
    ),
) {
    // Only the OFFLINE value is checked, so any other InternetState counts as online.
    val isOffline = internetState.collectAsStateWithLifecycle().value == InternetState.OFFLINE
    val state = viewState.collectAsStateWithLifecycle()
    val type = userType.collectAsStateWithLifecycle()
    val socialFeatureFlagsState = socialFeatureFlags.collectAsStateWithLifecycle()
    val topAppBarState: TopAppBarState = rememberTopAppBarState()
    // Null data, a null list and an empty list all count as an empty page; it follows the current
    // page data.
    val isPageEmpty = state.value.data?.trailerImageUrls.isNullOrEmpty()
    // One behavior serves both the toolbar and the nestedScroll modifier below, so scrolling the
    // body collapses the toolbar; it is rebuilt on each recomposition with the current empty-page
    // flag.
    val appBarScrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = topAppBarState,
        canScrollIfBottomMenu = isPageEmpty,
    )
    // Plain remember, not rememberSaveable, so the menu starts closed again whenever this
    // composable re-enters composition or the activity is recreated.
    val showBottomMenu = remember {
        mutableStateOf(false)
    }
    Box(
        modifier = modifier.withTestTag("DiscoveryHome_portrait"),
    ) {
        // The container is transparent and content insets are zeroed, so the Box's background
        // shows through and each PortraitBody branch applies status bar padding itself.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(appBarScrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarPortrait(
                    accountSummaryData,
                    userType,
                    currentGame,
                    title,
                    currentPageIndex,
                    pageCount,
                    appBarScrollBehavior,
                    isDebug,
                    achievementCountData,
                    socialFeatureFlags,
                    pendingRequestCount,
                    notificationCount,
                    onlineVisibilitySetting,
                    { showBottomMenu.value = true },
                    handler,
                    Modifier.withTestTag("DiscoveryHome_portrait_toolbar"),
                )
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { paddingValues ->
            PortraitBody(
                scope = this@Box,
                isOffline = isOffline,
                state = state.value,
                paddingValues = paddingValues,
                handler = handler,
                type = type.value,
                showUpsell = showUpsell,
                showUpsellExtra = showUpsellExtra,
                containerColors = containerColors,
                modifier = Modifier.withTestTag("DiscoveryHome_portrait_content"),
            )
        }
        // Drawn after the Scaffold in the same Box, so the menu sits above the toolbar and body;
        // the toolbar's callback opens it and onDismissRequest closes it.
        if (showBottomMenu.value) {
            // The flags are read while the menu is composed, so a change to them recomposes the
            // open menu with the new value.
            val socialFeatureFlagsData = socialFeatureFlagsState.value
            BottomMenu(
                internetState = internetState,
                userProfileFlow = accountSummaryData,
                handler = handler,
                aboutGameState = aboutGame,
                flags = socialFeatureFlagsData,
                userType = type.value,
                onDismissRequest = {
                    showBottomMenu.value = false
                },
                modifier = Modifier.withTestTag("DiscoveryHome_portrait_bottom_menu"),
            )
        }
    }
}

/**
 * Shows exactly one view, chosen in order: upsell for guests and non-members, then the offline
 * hint, then the error notice, else the page. scope is the outer Box so the page can use
 * matchParentSize.
 */
@Composable
private fun PortraitBody(
    scope: BoxScope,
    isOffline: Boolean,
    state: DiscoveryViewState,
    paddingValues: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    type: UserType?,
    showUpsell: Boolean,
    showUpsellExtra: Boolean,
    containerColors: List<Color>,
    modifier: Modifier = Modifier
) {
    // Checked before connectivity, so guests and non-members see the upsell even when offline.
    // Padding is applied as status bar insets, then 32dp on each side, then the scaffold's top and
    // bottom.
    if (UserType.isGuest(type) || UserType.isNonMember(type)) {
        MembershipUpsellGroup(
            handler,
            showUpsell,
            showUpsellExtra,
            type,
            modifier
                .padding(WindowInsets.statusBars.asPaddingValues())
                .fillMaxSize()
                .padding(horizontal = 32.dp)
                .padding(
                    top = paddingValues.calculateTopPadding().coerceAtLeast(0.dp),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
        )
    } else if (isOffline) {
        // Replaces the page entirely while offline, even if earlier page data exists.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            OfflineHint(
                text = stringResource(R.string.g2g_discovery_will_sync),
                narrow = true,
                modifier = Modifier.withTestTag("DiscoveryHome_portrait_offline"),
                // Add status bar padding
                contentPadding = WindowInsets.statusBars.asPaddingValues(),
            )
        }
    } else if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        // The error view appears only when loading failed and there is no data; a failed load that
        // still has earlier data falls through and the page is shown with that data.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            ErrorNoticePortraitWithGradiant(
                modifier = Modifier.withTestTag("DiscoveryHome_portrait_error"),
                // Add status bar padding
                values = WindowInsets.statusBars.asPaddingValues(),
            )
        }
    } else {
        // Add status bar padding
        val pagePadding = WindowInsets.statusBars.asPaddingValues().addPadding(70.dp)
        // The page sits 70dp higher than the scaffold's top padding, clamped at zero: 120dp gives
        // 50dp, while 40dp gives 0dp rather than -30dp. The same 70dp is passed to addPadding when
        // building pagePadding.
        val topPadding = (paddingValues.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp)
        DiscoveryDeppPage(
            state = state,
            handler = handler,
            modifier = with(scope) {
                // matchParentSize needs BoxScope, which is why the outer Box's scope is passed in;
                // it sizes the page to that Box rather than to the scaffold's content slot.
                modifier
                    .padding(
                        start = 0.dp,
                        top = topPadding,
                        end = 0.dp,
                        bottom = paddingValues.calculateBottomPadding(),
                    )
                    .matchParentSize()
            }.withTestTag("DiscoveryHome_portrait_depp"),
            contentPadding = pagePadding,
            brushes = containerColors,
        )
    }
}
