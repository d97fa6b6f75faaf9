package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.res.Resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.h1_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.e_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.r3_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.g_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.a_2
import androidx.lifecycle.u_2

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.scaffold.HawkinsScaffold
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.resolver.TokenResolver
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHintKt
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenuKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPageKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellGroupKt
import com.netflix.mediaclient.util.ModifierTags
import com.netflix.nfgsdk.R

import f0.c_2

import kotlinx.coroutines.flow.o0_2

import l1.l_2

/**
 * Landscape discovery home: a scaffold with the toolbar and the content, plus the bottom menu
 * while the toolbar has it opened.
 */
fun DiscoveryHomeLandscape(
    internetState: o0_2<out InternetState>,
    viewState: o0_2<DiscoveryViewState>,
    currentGame: o0_2<CurrentGame>,
    profileIconUrl: o0_2<String>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    userProfile: o0_2<out UserProfile>,
    achievementCount: u_2<AchievementCount>,
    menuAboutGame: u_2<MenuAboutGame>,
    handler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: o0_2<SocialFeatureFlags>,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    userType: o0_2<out UserType>,
    collapsedTitleHeightDpState: o0_2<Int>,
    continuePlayingHeightDpState: o0_2<Int>,
    visibilitySetting: o0_2<out OnlineVisibilitySettingWrapper>,
    modifier: Modifier?,
    composer: Composer,
    changedL: Int,
    changed2: Int,
    defaultsInvalid: Int
) {
    val composerImpl = composer.p(646628052)

    // Bit 17 of defaultsInvalid (131072 = 1 shl 17) belongs to modifier, the 18th parameter; when
    // it is set, Modifier.a_4 is used and the passed modifier is ignored.
    val publicImplicitModifier =
        if ((defaultsInvalid and 131072) != 0) Modifier.a_4 else modifier

    // Only viewState, userType and socialFeatureFlags are turned into State here. The other flows
    // go unchanged to the child composables, which read them on their own.
    val viewStateState = a_2.c(
        viewState,
        null,
        null,
        null,
        composerImpl,
        8,
        7
    )

    val userTypeState = a_2.c(
        userType,
        null,
        null,
        null,
        composerImpl,
        8,
        7
    )

    val socialFeatureFlagsState = a_2.c(
        socialFeatureFlags,
        null,
        null,
        null,
        composerImpl,
        8,
        7
    )

    val scrollBehavior =
        p1_2.a_4.f(
            e_2.k(
                0.0f,
                0.0f,
                0.0f,
                composerImpl,
                0,
                7
            ),
            null,
            composerImpl,
            p1_2.g shl 6,
            2
        )

    // The flag is created from false once, stored in the composer and reused on later passes, so
    // an opened menu stays open across recompositions.
    composerImpl.S(1849434622)
    var thisLevelState = composerImpl.f()
    if (thisLevelState == Composer.a.a()) {
        thisLevelState = c3_2.i(false, null, 2, null)
        composerImpl.J(thisLevelState)
    }
    val isBottomMenuVisible = thisLevelState as MutableState<Boolean>
    composerImpl.I()

    val testAwareModifier =
        ModifierTags.withTag(
            t0_2.f(publicImplicitModifier, 0.0f, 1, null),
            "DiscoveryHome_landscape"
        )

    val measurePolicy =
        androidx.compose.foundation.layout.e_2.h(
            Alignment.a.o(),
            false
        )

    val localInspectionMode =
        i_2.a(composerImpl, 0)

    val compositionLocalMap =
        composerImpl.E()

    val modifier2 = g_2.e(composerImpl, testAwareModifier)
    val constructor = ComposeUiNode.f_4.a()

    if (composerImpl.u() == null) {
        i_2.c()
    }

    composerImpl.r()

    if (composerImpl.m()) {
        composerImpl.x(constructor)
    } else {
        composerImpl.G()
    }

    val composer2 = r3_2.a(composerImpl)

    r3_2.c(
        composer2,
        measurePolicy,
        ComposeUiNode.f_4.c()
    )

    r3_2.c(
        composer2,
        compositionLocalMap,
        ComposeUiNode.f_4.e()
    )

    val setCompositeKeyHash = ComposeUiNode.f_4.b()

    if (composer2.m() || composer2.f() != localInspectionMode) {
        composer2.J(localInspectionMode)
        composer2.z(localInspectionMode, setCompositeKeyHash)
    }

    r3_2.c(
        composer2,
        modifier2,
        ComposeUiNode.f_4.d()
    )

    // The same scrollBehavior is handed to the toolbar in scaffoldTopBar, so scrolling inside the
    // scaffold and the toolbar share one nestedScrollConnection.
    val primaryScaffoldModifier =
        androidx.compose.ui.input.nestedscroll.a_2.b(
            androidx.compose.foundation.e_2.d(
                t0_2.f(Modifier.a_4, 0.0f, 1, null),
                Color.b.e(),
                null,
                2,
                null
            ),
            scrollBehavior.nestedScrollConnection,
            null,
            2,
            null
        )

    // The content lambda gets the scaffold's contentPadding and forwards it to landscapeBody,
    // which adds it to the padding of each row child.
    HawkinsScaffold.scaffold(
        primaryScaffoldModifier,
        c_2.e(
            1150553637,
            true,
            { composer3: Composer, changed: Int ->
                scaffoldTopBar(
                    userProfile,
                    userType,
                    profileIconUrl,
                    scrollBehavior,
                    visibilitySetting,
                    isBottomMenuVisible,
                    composer3,
                    changed
                )
            },
            composerImpl,
            54
        ),
        null,
        null,
        null,
        0,
        Color.b.e(),
        0L,
        c1_2.a(0, 0, 0, 0),
        c_2.e(
            1968321210,
            true,
            { contentPadding: PaddingValues, composer3: Composer, changed: Int ->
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
                    composer3,
                    changed
                )
            },
            composerImpl,
            54
        ),
        composerImpl,
        806879280,
        188
    )

    composerImpl.S(-605077009)
    // The menu exists only while the flag is true. The avatar click sets it and onDismiss clears
    // it, so closing removes BottomMenu from composition instead of hiding it.
    if (isBottomMenuVisible.value) {
        val featureFlags = socialFeatureFlagsState.value as SocialFeatureFlags

        val currentUserType = userTypeState.value as UserType

        composerImpl.S(5004770)
        // The dismiss lambda is built once and stored, so BottomMenu receives the same onDismiss
        // instance on every pass.
        var thisLevelState2 = composerImpl.f()
        if (thisLevelState2 == Composer.a.a()) {
            thisLevelState2 =
                {
                    hideBottomMenu(isBottomMenuVisible)
                }

            composerImpl.J(thisLevelState2)
        }

        val onDismiss = thisLevelState2 as () -> Unit

        composerImpl.I()

        // (changedL shr 21) and 0x380 moves bits 28–30 of changedL down to bits 7–9. handler is
        // the 10th argument here and the 3rd of BottomMenu. 0x181048 supplies fixed bits for the
        // other arguments.
        BottomMenuKt.BottomMenu(
            internetState,
            userProfile,
            handler,
            menuAboutGame,
            featureFlags,
            currentUserType,
            onDismiss,
            ModifierTags.withTag(
                Modifier.a_4,
                "DiscoveryHome_landscape_bottom_menu"
            ),
            composerImpl,
            ((changedL shr 21) and 0x380) or 0x181048,
            0
        )
    }

    composerImpl.I()
    composerImpl.P()

    val restartGroup = composerImpl.w()
    if (restartGroup != null) {
        // This re-invokes the function with the same arguments and changedL with bit 0 set.
        // publicImplicitModifier is passed and defaultsInvalid is unchanged, so the default
        // modifier resolves the same way again.
        restartGroup.a { composer3: Composer, changed: Int ->
            DiscoveryHomeLandscape(
                internetState,
                viewState,
                currentGame,
                profileIconUrl,
                toolBarHeight,
                isRefreshing,
                userProfile,
                achievementCount,
                menuAboutGame,
                handler,
                socialFeatureFlags,
                showChatNew,
                welcomeHintActivated,
                userType,
                collapsedTitleHeightDpState,
                continuePlayingHeightDpState,
                visibilitySetting,
                publicImplicitModifier,
                composer3,
                b2_2.a(changedL or 1),
                b2_2.a(changed2),
                defaultsInvalid
            )
        }
    }
}

/**
 * Top bar of the scaffold. Clicking the avatar opens the bottom menu by setting
 * isBottomMenuVisible to true.
 */
private fun scaffoldTopBar(
    userProfile: o0_2<out UserProfile>,
    userType: o0_2<out UserType>,
    profileIconUrl: o0_2<String>,
    scrollBehavior: q1_2,
    visibilitySetting: o0_2<out OnlineVisibilitySettingWrapper>,
    isBottomMenuVisible: MutableState<Boolean>,
    composer: Composer,
    i: Int) {
    if ((i and 11) == 2 && composer.s()) {
        composer.A()
        return
    }

    val modifier =
        ModifierTags.withTag(
            Modifier.a_4,
            "DiscoveryHome_landscape_toolbar"
        )

    composer.S(5004770)

    // The click lambda is stored the first time and reused afterwards, so the toolbar always gets
    // the same onAvatarClick instance.
    val thisLevelState = composer.f()
    val onAvatarClick =
        if (thisLevelState == Composer.a.a()) {
            { showBottomMenu(isBottomMenuVisible) }
                .apply { composer.J(this) }
        } else {
            thisLevelState as () -> Unit
        }

    composer.I()

    DiscoveryToolbarLandscapeKt.DiscoveryToolbarLandscape(
        userProfile,
        userType,
        profileIconUrl,
        scrollBehavior,
        visibilitySetting,
        onAvatarClick,
        modifier,
        composer,
        229960,
        0
    )
}

/**
 * Scaffold body. It reads the current view state, feature flags and user type from their State
 * holders and passes the scaffold padding on to landscapeBody.
 */
private fun scaffoldContent(
    internetState: o0_2<out InternetState>,
    currentGame: o0_2<CurrentGame>,
    achievementCount: u_2<AchievementCount>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    handler: DiscoveryMenuFragmentEventHandler,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    collapsedTitleHeightDpState: o0_2<Int>,
    continuePlayingHeightDpState: o0_2<Int>,
    viewStateState: State<*>,
    socialFeatureFlagsState: State<*>,
    userTypeState: State<*>,
    contentPadding: PaddingValues,
    composer: Composer,
    changed: Int) {
    var dirty = changed
    if ((dirty and 0xe) == 0) {
        dirty = dirty or (if (composer.R(contentPadding)) 4 else 2)
    }
    if ((dirty and 0x5b) == 18 && composer.s()) {
        composer.A()
    } else {
        val currentViewState = viewStateState.value as DiscoveryViewState
        val modifier =
            ModifierTags.withTag(
                Modifier.a_4,
                "DiscoveryHome_landscape_content"
            )
        // ((dirty shl 12) and 0xe000) moves contentPadding's bits from 1–3 of dirty to 13–15 of
        // changed2. contentPadding is landscapeBody's 15th argument, the 5th one covered by
        // changed2.
        landscapeBody(
            internetState,
            currentViewState,
            currentGame,
            achievementCount,
            toolBarHeight,
            isRefreshing,
            handler,
            socialFeatureFlagsState.value as SocialFeatureFlags,
            userTypeState.value as UserType,
            showChatNew,
            welcomeHintActivated,
            collapsedTitleHeightDpState,
            continuePlayingHeightDpState,
            modifier,
            contentPadding,
            composer,
            4680,
            ((dirty shl 12) and 0xe000) or 0x240,
            0
        )
    }
}

/**
 * Continue-playing row next to either the depp page or the membership upsell; members also get the
 * offline hint or the error notice on top.
 */
private fun landscapeBody(
    internetState: o0_2<out InternetState>,
    viewState: DiscoveryViewState,
    currentGame: o0_2<CurrentGame>,
    achievementCount: u_2<AchievementCount>,
    toolBarHeight: Int,
    isRefreshing: Boolean,
    handler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: SocialFeatureFlags,
    userType: UserType,
    showChatNew: Boolean,
    welcomeHintActivated: Boolean,
    collapsedTitleHeightDpState: o0_2<Int>,
    continuePlayingHeightDpState: o0_2<Int>,
    modifier: Modifier,
    contentPadding: PaddingValues,
    composer: Composer,
    changedL: Int,
    changed2: Int,
    defaultsInvalid: Int) {
    val composableLambdaNStartRestartGroup = composer.p(1069066729)

    // Bit 13 (8192 = 1 shl 13) belongs to modifier, the 14th parameter. When it is set,
    // Modifier.a_4 replaces the passed value.
    val publicImplicitModifier =
        if ((defaultsInvalid and 8192) != 0) Modifier.a_4 else modifier

    // Bit 14 (16384 = 1 shl 14) belongs to contentPadding, the 15th parameter. When it is set,
    // i0_2.c(0.0f, 0.0f) replaces the passed padding.
    val publicImplicitContentPadding =
        if ((defaultsInvalid and 16384) != 0) i0_2.c(0.0f, 0.0f, 3, null) else contentPadding

    val internetStateState = a_2.c(
        internetState,
        null,
        null,
        null,
        composableLambdaNStartRestartGroup,
        8,
        7
    )

    val currentGameState = a_2.c(
        currentGame,
        null,
        null,
        null,
        composableLambdaNStartRestartGroup,
        8,
        7
    )

    // The state starts at 0 and is kept across passes. Until a notice reports its size, no extra
    // bottom room is added.
    composableLambdaNStartRestartGroup.S(1849434622)
    var thisLevelState = composableLambdaNStartRestartGroup.f()
    if (thisLevelState == Composer.a.a()) {
        thisLevelState = c3_2.i(0, null, 2, null)
        composableLambdaNStartRestartGroup.J(thisLevelState)
    }
    // Measured height of the offline hint or error notice, in pixels
    val toolbarHeightPxState = thisLevelState as MutableState<Int>
    composableLambdaNStartRestartGroup.I()

    // This is the exact complement of the error-notice test below: the page is hidden only when
    // loading failed and there is no data. Members then see the error notice instead.
    val showCurrentGame = viewState.pageLoadingState != LoadingState.ERROR || viewState.data != null

    val boxModifier = t0_2.f(publicImplicitModifier, 0.0f, 1, null)

    val boxMeasurePolicy =
        androidx.compose.foundation.layout.e_2.h(
            Alignment.a.o(),
            false
        )

    val boxKeyHash =
        i_2.a(composableLambdaNStartRestartGroup, 0)

    val boxLocalMap =
        composableLambdaNStartRestartGroup.E()

    val boxMaterializedModifier =
        g_2.e(
            composableLambdaNStartRestartGroup,
            boxModifier
        )

    val constructor =
        ComposeUiNode.f_4.a()

    if (composableLambdaNStartRestartGroup.u() == null) {
        i_2.c()
    }
    composableLambdaNStartRestartGroup.r()

    if (composableLambdaNStartRestartGroup.m()) {
        composableLambdaNStartRestartGroup.x(constructor)
    } else {
        composableLambdaNStartRestartGroup.G()
    }

    val boxComposer = r3_2.a(composableLambdaNStartRestartGroup)
    r3_2.c(
        boxComposer,
        boxMeasurePolicy,
        ComposeUiNode.f_4.c()
    )
    r3_2.c(
        boxComposer,
        boxLocalMap,
        ComposeUiNode.f_4.e()
    )

    val setBoxKeyHash = ComposeUiNode.f_4.b()
    if (boxComposer.m() || boxComposer.f() != boxKeyHash) {
        boxComposer.J(boxKeyHash)
        boxComposer.z(boxKeyHash, setBoxKeyHash)
    }

    r3_2.c(
        boxComposer,
        boxMaterializedModifier,
        ComposeUiNode.f_4.d()
    )

    val boxScope = androidx.compose.foundation.layout.g_2.a

    val topContentRowModifier =
        e1_2.b(t0_2.f(Modifier.a_4, 0.0f, 1, null))

    val measurePolicy =
        q0_2.b(
            Arrangement.a.f(),
            Alignment.a.i(),
            composableLambdaNStartRestartGroup,
            48
        )

    val localInspectionMode =
        i_2.a(composableLambdaNStartRestartGroup, 0)

    val compositionLocalMap =
        composableLambdaNStartRestartGroup.E()

    val modifier2 =
        g_2.e(
            composableLambdaNStartRestartGroup,
            topContentRowModifier
        )

    val rowConstructor =
        ComposeUiNode.f_4.a()

    if (composableLambdaNStartRestartGroup.u() == null) {
        i_2.c()
    }
    composableLambdaNStartRestartGroup.r()

    if (composableLambdaNStartRestartGroup.m()) {
        composableLambdaNStartRestartGroup.x(rowConstructor)
    } else {
        composableLambdaNStartRestartGroup.G()
    }

    val rowComposer = r3_2.a(composableLambdaNStartRestartGroup)
    r3_2.c(
        rowComposer,
        measurePolicy,
        ComposeUiNode.f_4.c()
    )
    r3_2.c(
        rowComposer,
        compositionLocalMap,
        ComposeUiNode.f_4.e()
    )

    val setRowKeyHash = ComposeUiNode.f_4.b()
    if (rowComposer.m() || rowComposer.f() != localInspectionMode) {
        rowComposer.J(localInspectionMode)
        rowComposer.z(localInspectionMode, setRowKeyHash)
    }

    r3_2.c(
        rowComposer,
        modifier2,
        ComposeUiNode.f_4.d()
    )

    val rowScope = s0_2.a
    val title = (currentGameState.value as CurrentGame).title
    val buttons = (currentGameState.value as CurrentGame).buttons

    val continuePlayingModifier =
        ModifierTags.withTag(
            RowScope.b(
                rowScope,
                Modifier.a_4,
                1.0f,
                false,
                2,
                null
            ),
            "DiscoveryHome_landscape_continue_playing_expanded"
        )

    // Leaves room at the bottom for the notice measured below
    val continuePlayingPadding =
        i0_2.e(
            0.0f,
            publicImplicitContentPadding.d(),
            0.0f,
            l1.e_2.p(
                publicImplicitContentPadding.a() +
                        l1.e_2.p(
                            toolbarHeightPxState.value /
                                    Resources.getSystem().displayMetrics.density
                        )
            ),
            5,
            null
        )

    // The shifts below move each argument's three bits into ContinuePlayingExpanded's slots:
    // toolBarHeight from 13–15 to 4–6, isRefreshing from 16–18 to 7–9, socialFeatureFlags from
    // 22–24 to 16–18, handler from 19–21 to 25–27.
    val shiftedChanged = changedL shr 9

    ContinuePlayingExpandedKt.ContinuePlayingExpanded(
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
        composableLambdaNStartRestartGroup,
        (shiftedChanged and 0x380) or
                ((shiftedChanged and 0x70) or 0x1209000) or
                ((changedL shr 6) and 0x70000) or
                ((changedL shl 6) and 0xe000000),
        0,
        0
    )

    // Guests and former members get the membership upsell in place of the depp page. The notices
    // further down use isMember, which is a separate test from this one.
    if (!UserType.isGuest(userType) &&
        !UserType.isFormerMember(userType)) {
        if (showCurrentGame) {
            composableLambdaNStartRestartGroup.S(-1193534459)
            val debugVeilModifier =
                ModifierTags.withTag(
                    i0_2.m(
                        t0_2.d(
                            RowScope.b(
                                rowScope,
                                Modifier.a_4,
                                1.0f,
                                false,
                                2,
                                null
                            ),
                            0.0f,
                            1,
                            null
                        ),
                        l1.e_2.p(16.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                    ),
                    "DiscoveryHome_landscape_depp"
                )

            // Unlike continuePlayingPadding, this bottom padding does not add the measured notice
            // height.
            val deppPadding =
                i0_2.e(
                    0.0f,
                    publicImplicitContentPadding.d(),
                    0.0f,
                    publicImplicitContentPadding.a(),
                    5,
                    null
                )

            // The color list is the primary background, then the scrim token three times with
            // 0.4f, 0.6f and 0.7f passed to Color.l. ((changedL shr 15) and 0x70) moves handler's
            // bits from 19–21 to 4–6, because handler is the page's second argument.
            DiscoveryDeppPageKt.DiscoveryDeppPage(
                viewState,
                handler,
                debugVeilModifier,
                deppPadding,
                listOf(
                    Color.h(
                        TokenResolver.resolveColor(
                            ColorTokens.Background.Primary,
                            composableLambdaNStartRestartGroup,
                            6
                        )
                    ),
                    Color.h(
                        Color.l(
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim,
                                composableLambdaNStartRestartGroup,
                                6
                            ),
                            0.4f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        )
                    ),
                    Color.h(
                        Color.l(
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim,
                                composableLambdaNStartRestartGroup,
                                6
                            ),
                            0.6f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        )
                    ),
                    Color.h(
                        Color.l(
                            TokenResolver.resolveColor(
                                ColorTokens.Background.Scrim,
                                composableLambdaNStartRestartGroup,
                                6
                            ),
                            0.7f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        )
                    )
                ),
                composableLambdaNStartRestartGroup,
                ((changedL shr 15) and 0x70) or 8,
                0
            )
        } else {
            composableLambdaNStartRestartGroup.S(-1203986109)
        }

        composableLambdaNStartRestartGroup.I()
    } else {
        composableLambdaNStartRestartGroup.S(-1194359028)
        val scaffoldModifier =
            RowScope.b(
                rowScope,
                Modifier.a_4,
                1.0f,
                false,
                2,
                null
            )

        val topPadding = publicImplicitContentPadding.d()
        // This is the same sum as in continuePlayingPadding, so both row children leave equal room
        // at the bottom. The state holds pixels and is divided by the system display density to
        // get dp. For example, 96 px at density 2.0 adds 48 dp to contentPadding.a().
        val bottomPadding =
            l1.e_2.p(
                publicImplicitContentPadding.a() +
                        l1.e_2.p(
                            toolbarHeightPxState.value /
                                    Resources.getSystem().displayMetrics.density
                        )
            )

        // handler bits move from 19–21 to 1–3, showChatNew from 28–30 to 4–6, welcomeHintActivated
        // from bits 1–3 of changed2 to 7–9, and userType from 25–27 to 10–12.
        MembershipUpsellGroupKt.MembershipUpsellGroup(
            handler,
            showChatNew,
            welcomeHintActivated,
            userType,
            i0_2.l(
                scaffoldModifier,
                l1.e_2.p(8.0f),
                topPadding,
                l1.e_2.p(30.0f),
                bottomPadding
            ),
            composableLambdaNStartRestartGroup,
            ((changedL shr 18) and 0xe) or
                    ((changedL shr 24) and 0x70) or
                    ((changed2 shl 6) and 0x380) or
                    ((changedL shr 15) and 0x1c00),
            0
        )

        composableLambdaNStartRestartGroup.I()
    }

    composableLambdaNStartRestartGroup.P()

    composableLambdaNStartRestartGroup.S(-1316336378)
    // Notices appear only for members. Offline is checked first, so at most one notice shows and
    // only one callback writes toolbarHeightPxState at a time.
    if (UserType.isMember(userType)) {
        if (internetStateState.value as InternetState == InternetState.OFFLINE) {
            composableLambdaNStartRestartGroup.S(2143308732)
            val willSyncText =
                b1.e_2.a(
                    R.string.g2g_discovery_will_sync,
                    composableLambdaNStartRestartGroup,
                    0
                )

            composableLambdaNStartRestartGroup.S(5004770)
            // The positioned callback is created once and stored, so the same lambda instance is
            // passed on each pass.
            var positionedCallback =
                composableLambdaNStartRestartGroup.f()
            if (positionedCallback == Composer.a.a()) {
                positionedCallback = { coordinates: LayoutCoordinates ->
                    onOfflineHintPositioned(toolbarHeightPxState, coordinates)
                }
                composableLambdaNStartRestartGroup.J(positionedCallback)
            }

            val onGloballyPositioned = positionedCallback as (LayoutCoordinates) -> Unit

            composableLambdaNStartRestartGroup.I()

            OfflineHintKt.OfflineHint(
                willSyncText,
                false,
                boxScope.c(
                    ModifierTags.withTag(
                        androidx.compose.ui.layout.i0_2.a(
                            Modifier.a_4,
                            onGloballyPositioned
                        ),
                        "DiscoveryHome_landscape_offline"
                    ),
                    Alignment.a.b()
                ),
                c1_2.b(
                    h1_2.b(
                        WindowInsets.a,
                        composableLambdaNStartRestartGroup,
                        8
                    ),
                    composableLambdaNStartRestartGroup,
                    0
                ),
                composableLambdaNStartRestartGroup,
                48,
                0
            )

            composableLambdaNStartRestartGroup.I()
        } else {
            // The error notice shows only when loading failed with no data, which is exactly when
            // showCurrentGame is false.
            if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
                composableLambdaNStartRestartGroup.S(2144033915)

                val errorModifier = t0_2.h(Modifier.a_4, 0.0f, 1, null)

                composableLambdaNStartRestartGroup.S(5004770)
                var positionedCallback =
                    composableLambdaNStartRestartGroup.f()
                // This callback is stored separately from the offline one, because each sits in
                // its own branch.
                if (positionedCallback == Composer.a.a()) {
                    positionedCallback = { coordinates: LayoutCoordinates ->
                        onErrorNoticePositioned(toolbarHeightPxState, coordinates)
                    }
                    composableLambdaNStartRestartGroup.J(positionedCallback)
                }

                val onGloballyPositioned = positionedCallback as (LayoutCoordinates) -> Unit

                composableLambdaNStartRestartGroup.I()

                val errorNoticeTestModifier =
                    ModifierTags.withTag(
                        boxScope.c(
                            androidx.compose.ui.layout.i0_2.a(
                                errorModifier,
                                onGloballyPositioned
                            ),
                            Alignment.a.b()
                        ),
                        "DiscoveryHome_landscape_error"
                    )

                ErrorNoticeKt.ErrorLandscapeWithGradient(
                    errorNoticeTestModifier,
                    c1_2.b(
                        h1_2.b(
                            WindowInsets.a,
                            composableLambdaNStartRestartGroup,
                            8
                        ),
                        composableLambdaNStartRestartGroup,
                        0
                    ),
                    composableLambdaNStartRestartGroup,
                    0,
                    0
                )
            } else {
                composableLambdaNStartRestartGroup.S(2131594111)
            }

            composableLambdaNStartRestartGroup.I()
        }
    }

    composableLambdaNStartRestartGroup.I()
    composableLambdaNStartRestartGroup.P()

    // This re-invokes landscapeBody with the resolved modifier and padding, and with changedL with
    // bit 0 set.
    val restartGroupL = composableLambdaNStartRestartGroup.w()

    if (restartGroupL != null) {
        restartGroupL.a { composer4: Composer, changed: Int ->
            landscapeBody(
                internetState,
                viewState,
                currentGame,
                achievementCount,
                toolBarHeight,
                isRefreshing,
                handler,
                socialFeatureFlags,
                userType,
                showChatNew,
                welcomeHintActivated,
                collapsedTitleHeightDpState,
                continuePlayingHeightDpState,
                publicImplicitModifier,
                publicImplicitContentPadding,
                composer4,
                b2_2.a(changedL or 1),
                b2_2.a(changed2),
                defaultsInvalid
            )
        }
    }
}

// Stores the measured height of the error notice so the content leaves room for it
private fun onErrorNoticePositioned(
    toolbarHeightPxState: MutableState<Int>,
    it: LayoutCoordinates) {
    // This writes the same state as onOfflineHintPositioned. The branch above shows only one of
    // the two notices at a time.
    toolbarHeightPxState.value =
        l_2.f(it.a())
}

// Stores the measured height of the offline hint so the content leaves room for it
private fun onOfflineHintPositioned(
    toolbarHeightPxState: MutableState<Int>,
    it: LayoutCoordinates) {
    toolbarHeightPxState.value =
        l_2.f(it.a())
}

/**
 * Passed to BottomMenu as onDismiss. It clears the flag that showBottomMenu sets.
 */
private fun hideBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = false
}

private fun showBottomMenu(isBottomMenuVisible: MutableState<Boolean>) {
    isBottomMenuVisible.value = true
}
