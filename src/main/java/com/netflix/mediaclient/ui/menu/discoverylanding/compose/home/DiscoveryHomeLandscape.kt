/*
 * Renders the landscape discovery home as a transparent scaffold. The top bar is the landscape
 * toolbar, and the body places continue-playing beside either the depp page or a membership
 * upsell; the bottom menu is stacked above the scaffold while it is open. View state, user type
 * and feature flags are collected as lifecycle-aware state at the top and read as values further
 * down, so their changes recompose the code that reads them. One remembered boolean is shared: the
 * toolbar's avatar click sets it true and the bottom menu's dismiss sets it false. In the body, a
 * member's offline hint or error notice writes its measured pixel height into a remembered state,
 * which the body's bottom padding reads on the next pass.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.res.Resources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.LiveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.scaffold.MetricScaffold
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.resolver.TokenResolver
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHint
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorLandscapeWithGradient
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroup
import com.netflix.mediaclient.util.ModifierTags
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow

/**
 * Landscape discovery home: a scaffold with the toolbar and the content, plus the bottom menu
 * while the toolbar has it opened.
 */
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<out InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    profileIconUrl: StateFlow<String>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    userProfile: StateFlow<out UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    menuAboutGame: LiveData<MenuAboutGame>,
    handler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    userType: StateFlow<out UserType?>,
    collapsedTitleHeightDpState: StateFlow<Int>,
    continuePlayingHeightDpState: StateFlow<Int>,
    visibilitySetting: StateFlow<out OnlineVisibilitySettingWrapper?>,
    modifier: Modifier = Modifier
) {
    // Collection runs only while the lifecycle is at least STARTED. The returned State is read in
    // scaffoldContent and in the bottom-menu branch, so updates recompose those readers.
    val viewStateState = viewState.collectAsStateWithLifecycle()

    val userTypeState = userType.collectAsStateWithLifecycle()

    val socialFeatureFlagsState = socialFeatureFlags.collectAsStateWithLifecycle()

    // The bar collapses as content scrolls up and expands again only when the content is back at
    // its start. rememberTopAppBarState keeps the offset across recompositions, and the nested
    // scroll connection attached below is what feeds it scroll deltas.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            rememberTopAppBarState()
        )

    // Starts hidden. It is passed as a MutableState to both scaffoldTopBar and the dismiss lambda,
    // so both write the same remembered instance.
    val isBottomMenuVisible = remember { mutableStateOf(false) }

    // fillMaxSize is chained after the caller's modifier, so the caller's modifiers apply first.
    // The tag string lets tests find this root.
    val testAwareModifier =
        ModifierTags.withTag(
            modifier.fillMaxSize(),
            "DiscoveryHome_landscape"
        )

    // The Box stacks its children in call order, so the bottom menu, emitted after the scaffold,
    // draws on top of it.
    Box(modifier = testAwareModifier) {
        // Without nestedScroll the toolbar would never see the content's scrolling and would not
        // collapse. The transparent background lets whatever is behind this screen show through.
        val primaryScaffoldModifier =
            Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection)

        // Zero content window insets mean the scaffold adds no system-bar padding of its own.
        // contentPadding then carries only the top bar's space, and display cutouts are handled
        // inside landscapeBody and by the notices.
        MetricScaffold(
            modifier = primaryScaffoldModifier,
            topBar = {
                scaffoldTopBar(
                    userProfile,
                    userType,
                    profileIconUrl,
                    scrollBehavior,
                    visibilitySetting,
                    isBottomMenuVisible,
                )
            },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { contentPadding: PaddingValues ->
            scaffoldContent(
                internetState,
                currentGame,
                achievementCount,
                toolBarHeight,
                isRefreshing,
                handler,
                showChatNew,
                welcomeHintActivated,
                collapsedTitleHeightDpState,
                continuePlayingHeightDpState,
                viewStateState,
                socialFeatureFlagsState,
                userTypeState,
                contentPadding,
            )
        }

        // Reading the value here subscribes this Box to it, so toggling the flag adds or removes
        // the menu on the next recomposition.
        if (isBottomMenuVisible.value) {
            // Flags and user type are read at composition time, so the menu receives their current
            // values; the user type may be null.
            val featureFlags = socialFeatureFlagsState.value as SocialFeatureFlags

            val currentUserType = userTypeState.value

            // remember without keys keeps one lambda across recompositions. It stays valid because
            // the state it captures is itself remembered.
            val onDismiss = remember {
                {
                    hideBottomMenu(isBottomMenuVisible)
                }
            }

            BottomMenu(
                internetState,
                userProfile,
                handler,
                menuAboutGame,
                featureFlags,
                currentUserType,
                onDismiss,
                ModifierTags.withTag(
                    Modifier,
                    "DiscoveryHome_landscape_bottom_menu"
                ),
            )
        }
    }
}

/**
 * Tags the toolbar for tests and gives it an avatar click that opens the bottom menu by setting
 * the shared visibility flag. The scroll behavior is passed through so the toolbar collapses with
 * the content.
 */
@Composable
private fun scaffoldTopBar(
    userProfile: StateFlow<out UserProfile?>,
    userType: StateFlow<out UserType?>,
    profileIconUrl: StateFlow<String>,
    scrollBehavior: TopAppBarScrollBehavior,
    visibilitySetting: StateFlow<out OnlineVisibilitySettingWrapper?>,
    isBottomMenuVisible: MutableState<Boolean>,
) {
    val modifier =
        ModifierTags.withTag(
            Modifier,
            "DiscoveryHome_landscape_toolbar"
        )

    // Remembered once. The captured MutableState is the same instance the parent reads, so a click
    // makes the parent show the bottom menu.
    val onAvatarClick =
        remember {
            { showBottomMenu(isBottomMenuVisible) }
        }

    DiscoveryToolbarLandscape(
        userProfile,
        userType,
        profileIconUrl,
        scrollBehavior,
        visibilitySetting,
        onAvatarClick,
        modifier,
    )
}

/**
 * Unwraps the three star-projected State values with casts and forwards everything to
 * landscapeBody under a content test tag. The values are read inside the scaffold's content
 * lambda, so a change to any of them recomposes this content. A value of another type would throw
 * ClassCastException; the caller passes states collected from flows of exactly these types.
 */
@Composable
private fun scaffoldContent(
    internetState: StateFlow<out InternetState>,
    currentGame: StateFlow<CurrentGame>,
    achievementCount: LiveData<AchievementCount>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    handler: DiscoveryMenuFragmentEventHandler,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    collapsedTitleHeightDpState: StateFlow<Int>,
    continuePlayingHeightDpState: StateFlow<Int>,
    viewStateState: State<*>,
    socialFeatureFlagsState: State<*>,
    userTypeState: State<*>,
    contentPadding: PaddingValues,
) {
    // Non-null cast. The user type below is cast to the nullable UserType? because its flow may
    // hold null.
    val currentViewState = viewStateState.value as DiscoveryViewState
    val modifier =
        ModifierTags.withTag(
            Modifier,
            "DiscoveryHome_landscape_content"
        )
    landscapeBody(
        internetState,
        currentViewState,
        currentGame,
        achievementCount,
        toolBarHeight,
        isRefreshing,
        handler,
        socialFeatureFlagsState.value as SocialFeatureFlags,
        userTypeState.value as UserType?,
        showChatNew,
        welcomeHintActivated,
        collapsedTitleHeightDpState,
        continuePlayingHeightDpState,
        modifier,
        contentPadding,
    )
}

/**
 * Continue-playing row next to either the depp page or the membership upsell; members also get the
 * offline hint or the error notice on top.
 */
@Composable
private fun landscapeBody(
    internetState: StateFlow<out InternetState>,
    viewState: DiscoveryViewState,
    currentGame: StateFlow<CurrentGame>,
    achievementCount: LiveData<AchievementCount>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    handler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: SocialFeatureFlags,
    userType: UserType?,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    collapsedTitleHeightDpState: StateFlow<Int>,
    continuePlayingHeightDpState: StateFlow<Int>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()) {
    // Collected here rather than in the caller, so connectivity and current-game changes recompose
    // this body.
    val internetStateState = internetState.collectAsStateWithLifecycle()

    val currentGameState = currentGame.collectAsStateWithLifecycle()

    // The state starts at 0 and is kept across passes. Until a notice reports its size, no extra
    // bottom room is added.
    // Measured height of the offline hint or error notice, in pixels
    val toolbarHeightPxState = remember { mutableStateOf(0) }

    // False only when the page load failed and there is no data to show; for example, ERROR with
    // non-null data still shows the depp page. This is the exact negation of the error-notice
    // condition further down, so the depp page and the error notice never appear together.
    val showCurrentGame = viewState.pageLoadingState != LoadingState.ERROR || viewState.data != null

    val boxModifier = modifier.fillMaxSize()

    // The Row fills this Box. The notices are emitted after it and aligned to BottomCenter, so
    // they overlay the bottom of the row.
    Box(modifier = boxModifier) {
        // Kept so that BoxScope's align can be called explicitly through with(boxScope) when
        // building the notice modifiers.
        val boxScope = this

        // displayCutoutPadding keeps the row's children out of the display cutout area.
        val topContentRowModifier =
            Modifier.fillMaxSize().displayCutoutPadding()

        Row(
            modifier = topContentRowModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both fields come from the same current-game value, cast to CurrentGame.
            val title = (currentGameState.value as CurrentGame).title
            val buttons = (currentGameState.value as CurrentGame).buttons

            // Both row children take weight 1f, so they split the width evenly. When the depp page
            // is skipped because showCurrentGame is false, this child takes the whole width.
            val continuePlayingModifier =
                ModifierTags.withTag(
                    Modifier.weight(1.0f),
                    "DiscoveryHome_landscape_continue_playing_expanded"
                )

            // Leaves room at the bottom for the notice measured below
            val continuePlayingPadding =
                PaddingValues(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding() +
                            (toolbarHeightPxState.value /
                                    Resources.getSystem().displayMetrics.density).dp
                )

            ContinuePlayingExpanded(
                title,
                toolBarHeight,
                isRefreshing,
                buttons,
                achievementCount,
                socialFeatureFlags,
                collapsedTitleHeightDpState,
                continuePlayingHeightDpState,
                handler,
                continuePlayingModifier,
                continuePlayingPadding,
            )

            // When neither UserType check matches, the depp page takes the second slot, subject to
            // showCurrentGame; otherwise the membership upsell takes it.
            if (!UserType.isGuest(userType) &&
                !UserType.isFormerMember(userType)) {
                if (showCurrentGame) {
                    // The 16 dp start padding separates the depp page from the continue-playing
                    // column, and fillMaxHeight lets it use the row's full height.
                    val debugVeilModifier =
                        ModifierTags.withTag(
                            Modifier
                                .weight(1.0f)
                                .fillMaxHeight()
                                .padding(start = 16.dp),
                            "DiscoveryHome_landscape_depp"
                        )

                    // Only the scaffold's own top and bottom padding is used; no notice height is
                    // added on this side.
                    val deppPadding =
                        PaddingValues(
                            top = contentPadding.calculateTopPadding(),
                            bottom = contentPadding.calculateBottomPadding(),
                        )

                    // The color list is the primary background, then the scrim token three times at
                    // 0.4f, 0.6f and 0.7f alpha.
                    DiscoveryDeppPage(
                        viewState,
                        handler,
                        debugVeilModifier,
                        deppPadding,
                        listOf(
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Primary
                            ),
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim
                            ).copy(alpha = 0.4f),
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim
                            ).copy(alpha = 0.6f),
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim
                            ).copy(alpha = 0.7f),
                        ),
                    )
                }
            } else {
                // Weight 1f, matching the continue-playing child, so the upsell gets half the row.
                val scaffoldModifier = Modifier.weight(1.0f)

                val topPadding = contentPadding.calculateTopPadding()
                // This is the same sum as in continuePlayingPadding, so both row children leave equal room
                // at the bottom. The state holds pixels and is divided by the system display density to
                // get dp. For example, 96 px at density 2.0 adds 48 dp to the bottom padding.
                val bottomPadding =
                    contentPadding.calculateBottomPadding() +
                            (toolbarHeightPxState.value /
                                    Resources.getSystem().displayMetrics.density).dp

                // The upsell gets 8 dp at the start and 30 dp at the end, plus the same vertical
                // room as the continue-playing column.
                MembershipUpsellGroup(
                    handler,
                    showChatNew,
                    welcomeHintActivated,
                    userType,
                    scaffoldModifier.padding(
                        start = 8.dp,
                        top = topPadding,
                        end = 30.dp,
                        bottom = bottomPadding
                    ),
                )
            }
        }

        // Notices are composed only when UserType.isMember holds for the current user type.
        if (UserType.isMember(userType)) {
            // Offline takes precedence. While offline, the error notice is not considered, even if
            // the page load failed.
            if (internetStateState.value as InternetState == InternetState.OFFLINE) {
                // Resolved from resources in the current configuration.
                val willSyncText =
                    stringResource(
                        R.string.g2g_discovery_will_sync
                    )

                // onGloballyPositioned runs after layout, so the stored height reaches the padding
                // only on the following pass. Writing the same Int again does not invalidate
                // readers, because mutableStateOf compares by equality; this ends the
                // measure-and-write cycle once the height settles.
                val onGloballyPositioned = remember {
                    { coordinates: LayoutCoordinates ->
                        onOfflineHintPositioned(toolbarHeightPxState, coordinates)
                    }
                }

                // Aligned to the bottom center of the Box over the row, with the display cutout
                // insets passed as padding values.
                OfflineHint(
                    willSyncText,
                    false,
                    with(boxScope) {
                        ModifierTags.withTag(
                            Modifier.onGloballyPositioned(
                                onGloballyPositioned
                            ),
                            "DiscoveryHome_landscape_offline"
                        ).align(Alignment.BottomCenter)
                    },
                    WindowInsets.displayCutout.asPaddingValues(),
                )
            } else {
                // This is the same case that makes showCurrentGame false: the load failed and
                // there is no data.
                if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {

                    // Full width, so the notice spans the bottom edge of the Box.
                    val errorModifier = Modifier.fillMaxWidth()

                    // Works like the offline hint: the notice's height is written into the shared
                    // state that the row's bottom padding reads.
                    val onGloballyPositioned = remember {
                        { coordinates: LayoutCoordinates ->
                            onErrorNoticePositioned(toolbarHeightPxState, coordinates)
                        }
                    }

                    val errorNoticeTestModifier =
                        ModifierTags.withTag(
                            with(boxScope) {
                                errorModifier.onGloballyPositioned(
                                    onGloballyPositioned
                                ).align(Alignment.BottomCenter)
                            },
                            "DiscoveryHome_landscape_error"
                        )

                    // Receives the display cutout insets as padding values, as the offline hint
                    // does.
                    ErrorLandscapeWithGradient(
                        errorNoticeTestModifier,
                        WindowInsets.displayCutout.asPaddingValues(),
                    )
                }
            }
        }
    }
}

// Stores the measured height of the error notice so the content leaves room for it
private fun onErrorNoticePositioned(
    toolbarHeightPxState: MutableState<Int>,
    it: LayoutCoordinates) {
    // size.height is the laid-out height in pixels, an Int, so it is stored directly; the body
    // divides it by the system density to get dp.
    toolbarHeightPxState.value =
        it.size.height
}

// Stores the measured height of the offline hint so the content leaves room for it
private fun onOfflineHintPositioned(
    toolbarHeightPxState: MutableState<Int>,
    it: LayoutCoordinates) {
    // Same write as for the error notice. The offline hint and the error notice sit in an if/else,
    // so at most one of them writes the state at a time.
    toolbarHeightPxState.value =
        it.size.height
}

/**
 * Called from the bottom menu's dismiss lambda. Setting false removes BottomMenu from the
 * composition on the next recomposition.
 */
private fun hideBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = false
}

/**
 * Called from the avatar click in scaffoldTopBar. Setting true makes the parent compose
 * BottomMenu.
 */
private fun showBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = true
}
