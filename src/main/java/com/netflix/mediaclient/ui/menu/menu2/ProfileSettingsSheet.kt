/*
 * Shows a full-height modal bottom sheet that lists profile and support actions, with game details
 * at the bottom. ProfileSettingsSheet picks the game handle button label from the profile, sets
 * the system bar icons for the sheet's dialog window, and hands the flags down to
 * ProfileSettingsSheetContent. That function chooses the tall or the compact layout through
 * overHeightThreshold. Both layouts render ProfileSettingsButtons and then AboutGame. Each action
 * button first sends a MenuUiEvent to onEvent, then passes onDismiss to hideSheetAndThen with the
 * shared sheet state and coroutine scope, so every button closes the sheet the same way.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.components.sheet.hideSheetAndThen
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Test tags for UI tests, attached through withTestTag to the sheet, its titles and most buttons.
 * The open source licenses button has no tag of its own, so tests can only find it by its text.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET = "test_tag_profile_settings_sheet"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE = "test_tag_profile_settings_sheet_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE = "test_tag_profile_settings_sheet_support_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON = "test_tag_profile_settings_sheet_game_handle_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON = "test_tag_profile_settings_sheet_online_visibility_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON = "test_tag_profile_settings_sheet_switch_profile_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON = "test_tag_profile_settings_sheet_blocked_players_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON = "test_tag_profile_settings_sheet_account_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON = "test_tag_profile_settings_sheet_community_guidelines_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON = "test_tag_profile_settings_sheet_help_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME = "test_tag_profile_settings_sheet_about_game"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON = "test_tag_profile_settings_sheet_close_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON = "test_tag_profile_settings_sheet_sign_out_button"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsSheet(
    profile: UserProfile?,
    game: MenuAboutGame?,
    onEvent: UiEventHandler,
    onDismiss: () -> Unit,
    isOnlineVisibilityEnabled: Boolean,
    isBlockedPlayersEnabled: Boolean,
    isAccountInformationLoading: Boolean,
    isKidsProfile: Boolean,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded set to true means the sheet opens straight to its full height with no
    // half-height stop. This same state object is passed down to every button so their hide calls
    // act on this sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Swiping the sheet away or tapping outside it calls onDismiss directly and sends no
    // MenuUiEvent. Setting dragHandle to null removes the handle bar at the top, leaving the title
    // row as the first thing shown.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET),
        sheetState = sheetState,
        dragHandle = null,
    ) {
        // A null profile, a null handle and an empty handle all give the create label. For
        // example, a profile with fullHandle "" shows create, and any non-empty handle shows
        // manage.
        val gameHandleButtonText = if (profile?.fullHandle.isNullOrEmpty()) {
            stringResource(R.string.menu_create_game_handle_button)
        } else {
            stringResource(R.string.menu_manage_game_handle_button)
        }
        // The view read here belongs to the sheet's content. Its parent is a DialogWindowProvider
        // only when the sheet is hosted in its own dialog window. Otherwise the safe cast yields
        // null and the whole bar styling block is skipped.
        val host = LocalView.current
        val parent = host.parent
        (parent as? DialogWindowProvider)?.window?.let {
            // Light-coloured system bar icons for the sheet's dialog window
            SideEffect {
                // SideEffect runs after each successful composition, so these settings are applied
                // again whenever the sheet recomposes. Setting both flags to false asks for icons
                // that suit a dark background.
                WindowCompat.getInsetsController(it, host).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(it, host).isAppearanceLightNavigationBars = false
            }
        }
        // The profile itself does not go further down; the button label computed above is the only
        // thing taken from it.
        ProfileSettingsSheetContent(
            onEvent = onEvent,
            gameHandleButtonText = gameHandleButtonText,
            game = game,
            sheetState = sheetState,
            onDismiss = onDismiss,
            isAccountInformationLoading = isAccountInformationLoading,
            isKidsProfile = isKidsProfile,
            isOnlineVisibilityEnabled = isOnlineVisibilityEnabled,
            isBlockedPlayersEnabled = isBlockedPlayersEnabled,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsSheetContent(
    onEvent: UiEventHandler,
    gameHandleButtonText: String,
    game: MenuAboutGame?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    isAccountInformationLoading: Boolean,
    isKidsProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    isBlockedPlayersEnabled: Boolean,
) {
    // This scope is tied to the sheet's composition and is cancelled when the sheet leaves it.
    // Click handlers are not composable, so they need this scope to launch the suspend hide
    // animation.
    val coroutineScope = rememberCoroutineScope()
    // The sheet background colour and the full width are set here, once, so they cover whichever
    // layout is chosen below.
    BoxWithConstraints(
        modifier = Modifier
            .background(resolveColor(HawkinsToken.Colors.SheetBackground))
            .fillMaxWidth(),
    ) {
        // When overHeightThreshold returns true the tall layout is used, and otherwise the compact
        // one. Both receive the same arguments in the same order.
        if (overHeightThreshold()) {
            ProfileSettingsTallContent(
                sheetState, coroutineScope, onDismiss, onEvent, gameHandleButtonText, game,
                isAccountInformationLoading, isKidsProfile, isOnlineVisibilityEnabled, isBlockedPlayersEnabled,
            )
        } else {
            ProfileSettingsCompactContent(
                sheetState, coroutineScope, onDismiss, onEvent, gameHandleButtonText, game,
                isAccountInformationLoading, isKidsProfile, isOnlineVisibilityEnabled, isBlockedPlayersEnabled,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsTallContent(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onEvent: UiEventHandler,
    gameHandleButtonText: String,
    game: MenuAboutGame?,
    isAccountInformationLoading: Boolean,
    isKidsProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    isBlockedPlayersEnabled: Boolean,
) {
    // The vertical scroll keeps every button reachable when the list is taller than the space the
    // sheet has.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        ProfileSettingsButtons(
            sheetState, coroutineScope, onDismiss, onEvent, gameHandleButtonText,
            isAccountInformationLoading, isKidsProfile, isOnlineVisibilityEnabled, isBlockedPlayersEnabled,
        )
        // The navigation bar inset is applied before the 8.dp padding. The game details therefore
        // sit above the bottom system bar, with the 8.dp added on top of the inset.
        AboutGame(
            game = game,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(8.dp)
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsCompactContent(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onEvent: UiEventHandler,
    gameHandleButtonText: String,
    game: MenuAboutGame?,
    isAccountInformationLoading: Boolean,
    isKidsProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    isBlockedPlayersEnabled: Boolean,
) {
    // This has the same structure as the tall layout: a scrollable column of buttons, then the
    // game details.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        ProfileSettingsButtons(
            sheetState, coroutineScope, onDismiss, onEvent, gameHandleButtonText,
            isAccountInformationLoading, isKidsProfile, isOnlineVisibilityEnabled, isBlockedPlayersEnabled,
        )
        // As in the tall layout, the bottom navigation bar inset comes first so the last item is
        // not drawn under the system bar.
        AboutGame(
            game = game,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(8.dp)
                .withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME),
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column; it emits its rows and
 * buttons straight into the caller's column. The order is profile section, spacer, then support
 * section. Online visibility and blocked players appear only when their flags are enabled. Switch
 * profile, account and sign out are hidden while account information is loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.ProfileSettingsButtons(
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onEvent: UiEventHandler,
    gameHandleButtonText: String,
    isAccountInformationLoading: Boolean,
    isKidsProfile: Boolean,
    isOnlineVisibilityEnabled: Boolean,
    isBlockedPlayersEnabled: Boolean,
) {
    // The title is given weight 1f, so it takes up all the width the close button leaves and
    // pushes that button to the end of the row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        SectionTitle(
            text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE).weight(1f),
        )
        // Unlike the other buttons, close sends no MenuUiEvent; it only runs the hide-then-dismiss
        // path.
        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            { hideSheetAndThen(sheetState, coroutineScope) { onDismiss() } },
            HawkinsIcon.Close,
            stringResource(R.string.accessibility_close_button_description),
            Modifier.padding(16.dp).withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON),
            size = HawkinsButtonSize.Small,
        )
    }
    if (isOnlineVisibilityEnabled) {
        // onEvent is called before the hide starts, so the event is delivered even if the hide
        // animation is later cancelled.
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_online_visibility),
            icon = HawkinsIcon.OnlineVisibility,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON),
            onClick = {
                onEvent.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
                hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
            },
        )
    }
    ButtonFullForSheet(
        text = gameHandleButtonText,
        icon = HawkinsIcon.GameHandle,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON),
        onClick = {
            onEvent.onUiEvent(MenuUiEvent.OpenGameHandle)
            hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
        },
    )
    // Both conditions must hold for the button to show. For example, loading false with a kids
    // profile hides it, while loading false with a non-kids profile shows it.
    if (!isAccountInformationLoading && !isKidsProfile) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_switch_profile),
            icon = HawkinsIcon.SwitchProfile,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON),
            onClick = {
                onEvent.onUiEvent(MenuUiEvent.OpenProfileSelector)
                hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
            },
        )
    }
    // The blocked players entry appears only when its flag is set, with the same event-then-hide
    // click order as the other buttons.
    if (isBlockedPlayersEnabled) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_blocked_players),
            icon = HawkinsIcon.BlockedPlayers,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON),
            onClick = {
                onEvent.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
                hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
            },
        )
    }
    // The 30.dp gap separates the profile section from the support section below it.
    Spacer(modifier = Modifier.height(30.dp))
    SectionTitle(
        text = stringResource(R.string.g2g_discovery_support_section_title),
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE),
    )
    // Only the loading state is checked here, so kids profiles still see the account button once
    // loading finishes.
    if (!isAccountInformationLoading) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_account),
            icon = HawkinsIcon.Account,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON),
            onClick = {
                onEvent.onUiEvent(MenuUiEvent.OpenAccountSettings)
                hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
            },
        )
    }
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_game_community_guidelines),
        icon = HawkinsIcon.CommunityGuidelines,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON),
        onClick = {
            onEvent.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
            hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
        },
    )
    // The click handler follows the same order as the other buttons: the OpenLicense event is sent
    // first, then the sheet hide begins.
    ButtonFullForSheet(
        text = stringResource(R.string.open_source_licenses_title),
        icon = HawkinsIcon.Licenses,
        onClick = {
            onEvent.onUiEvent(MenuUiEvent.OpenLicense)
            hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
        },
    )
    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_help),
        icon = HawkinsIcon.Help,
        modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON),
        onClick = {
            onEvent.onUiEvent(MenuUiEvent.OpenHelp)
            hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
        },
    )
    // Sign out is hidden until account information has finished loading. It is never shown while
    // the loading flag is true.
    if (!isAccountInformationLoading) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_sign_out),
            icon = HawkinsIcon.SignOut,
            modifier = Modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON),
            onClick = {
                onEvent.onUiEvent(MenuUiEvent.SignOut)
                hideSheetAndThen(sheetState, coroutineScope) { onDismiss() }
            },
        )
    }
}

/**
 * Renders a section title in the section title colour and typography, and marks it as a heading so
 * accessibility services can jump between the profile and support sections.
 */
@Composable
private fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The heading semantics are attached before the 16.dp padding, so the caller's modifier, such
    // as the weight in the title row, is applied outermost.
    HawkinsText(
        text,
        resolveColor(HawkinsToken.Colors.SectionTitleText),
        modifier
            .semantics { heading() }
            .padding(16.dp),
        HawkinsToken.Typography.SectionTitle,
    )
}
