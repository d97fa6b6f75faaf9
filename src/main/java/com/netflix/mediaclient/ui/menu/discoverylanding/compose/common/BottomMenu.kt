/*
 * Shows the discovery settings menu as a bottom sheet dialog. BottomMenu collects the user profile
 * to pick the game-handle button label and opens the dialog fully expanded. BottomMenuContent
 * turns two social feature flags into booleans. MenuSection then lays out the scrollable card,
 * using the user type to hide some rows and the collected internet state to enable the
 * switch-profile and sign-out buttons. Each menu button sends one
 * DiscoveryMenuFragmentEventHandler event and then calls onDismissRequest, so the sheet closes
 * once the event is handed off; the close button only dismisses.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.blockedPlayers
import com.netflix.games.social.ui.isEnabled
import com.netflix.games.social.ui.onlineVisibility
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.tokenColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.service.user.isProfileSwitchRestricted
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.debugTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point for the sheet. The dialog properties are built inside a keyless remember, so
 * navigationBarColor is read only on the first composition; a later token color change does not
 * reach the dialog's navigation bar.
 */
@Composable
public fun BottomMenu(
    internetState: StateFlow<InternetState>,
    userProfileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    aboutGameState: LiveData<MenuAboutGame>,
    flags: SocialFeatureFlags,
    userType: UserType?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collecting with lifecycle awareness recomposes when the profile changes and stops collecting
    // while the lifecycle is below STARTED.
    val userProfile by userProfileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val navigationBarColor = tokenColor(Token.Color.NavigationBar)
    // The safe call makes a null profile count as empty, so a null profile, a null handle or ""
    // all give the create label; any non-empty handle gives the manage label.
    val gameHandleLabel =
        when (userProfile?.getFullHandle().isNullOrEmpty()) {
            true -> context.getString(R.string.menu_create_game_handle_button)
            else -> context.getString(R.string.menu_manage_game_handle_button)
        }
    // The dialog's own dismiss (swipe, outside tap, back) calls the same onDismissRequest that the
    // buttons call after sending their events.
    BottomSheetDialog(
        onDismissRequest = { onDismissRequest() },
        properties =
        remember {
            // Expanded makes the sheet open at full height instead of a partially collapsed peek.
            BottomSheetDialogProperties(
                navigationBarProperties = NavigationBarProperties(navigationBarColor),
                behaviorProperties = BottomSheetBehaviorProperties(BottomSheetBehaviorProperties.State.Expanded),
            )
        },
    ) {
        // The caller's modifier is applied to the card inside the dialog, not to the dialog
        // itself.
        BottomMenuContent(
            flags = flags,
            internetState = internetState,
            gameHandleLabel = gameHandleLabel,
            handler = handler,
            userType = userType,
            onDismissRequest = onDismissRequest,
            aboutGameState = aboutGameState,
            modifier = modifier,
        )
    }
}

/**
 * Reads the two social feature flags on each composition and passes them to MenuSection as plain
 * booleans.
 */
@Composable
private fun BottomMenuContent(
    flags: SocialFeatureFlags,
    internetState: StateFlow<InternetState>,
    gameHandleLabel: String,
    handler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    onDismissRequest: () -> Unit,
    aboutGameState: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
) {
    MenuSection(
        internetState = internetState,
        gameHandleLabel = gameHandleLabel,
        handler = handler,
        userType = userType,
        onDismissRequest = onDismissRequest,
        aboutGameState = aboutGameState,
        showOnlineVisibility = flags.onlineVisibility().isEnabled(),
        showBlockedPlayers = flags.blockedPlayers().isEnabled(),
        modifier = modifier,
    )
}

/**
 * Builds the menu card. The user type decides which rows exist, and the online state decides
 * whether the switch-profile and sign-out rows are enabled.
 */
@Composable
private fun MenuSection(
    internetState: StateFlow<InternetState>,
    gameHandleLabel: String,
    handler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    onDismissRequest: () -> Unit,
    aboutGameState: LiveData<MenuAboutGame>,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
    modifier: Modifier = Modifier,
) {
    // Holds the latest InternetState. isOnline() on it gives the boolean used for the enabled
    // flags below, and a connectivity change recomposes those buttons.
    val isOnline by internetState.collectAsStateWithLifecycle()
    // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = tokenColor(Token.Color.SheetBackground)),
    ) {
        // A Box is used so the close button can be drawn over the column rather than taking a row
        // of its own.
        Box(
            modifier = Modifier
                .background(tokenColor(Token.Color.SheetBackground))
                .fillMaxWidth(),
        ) {
            // Scrolling is applied before padding, so the 16dp padding is inside the scrolling
            // content and moves with it. This lets a long menu scroll within the sheet.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .debugTag("BottomMenu"),
            ) {
                // The heading semantics let screen readers treat this title as a section heading.
                // The same applies to the support title below.
                HawkinsText(
                    stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    tokenColor(Token.Color.SectionTitle),
                    Modifier
                        .semantics { heading() }
                        .padding(bottom = 16.dp)
                        .debugTag("BottomMenu-title"),
                    Token.Typography.SectionHeading,
                )

                // Shown only when the online-visibility flag is enabled.
                if (showOnlineVisibility) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_online_visibility),
                        icon = HawkinsIcon.OnlineVisibility,
                        modifier = Modifier.debugTag("BottomMenu-online-visibility-button"),
                        onClick = { onOnlineVisibilityClicked(handler, onDismissRequest) },
                    )
                }

                // Always shown. Only its label changes, based on whether the profile already has a
                // handle.
                ButtonFullForSheet(
                    text = gameHandleLabel,
                    icon = HawkinsIcon.GameHandle,
                    modifier = Modifier.debugTag("BottomMenu-game-handle-button"),
                    onClick = { onOpenGameHandleClicked(handler, onDismissRequest) },
                )
                // Requires both a non-guest user and a user type whose profile switching is not
                // restricted. Offline, the row stays visible but disabled.
                if (!UserType.isGuest(userType) && !UserType.isProfileSwitchRestricted(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_switch_profile),
                        icon = HawkinsIcon.SwitchProfile,
                        modifier = Modifier.debugTag("BottomMenu-switch-profile-button"),
                        enabled = isOnline.isOnline(),
                        onClick = { onProfileSelectorClicked(handler, onDismissRequest) },
                    )
                }

                // Shown only when the blocked-players flag is enabled.
                if (showBlockedPlayers) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_blocked_players),
                        icon = HawkinsIcon.BlockedPlayers,
                        modifier = Modifier.debugTag("BottomMenu-blocked-players-button"),
                        onClick = { onBlockedPlayersClicked(handler, onDismissRequest) },
                    )
                }

                // Vertical rather than bottom-only padding adds 16dp of space between the last
                // profile row and this heading.
                HawkinsText(
                    stringResource(R.string.g2g_discovery_support_section_title),
                    tokenColor(Token.Color.SectionTitle),
                    Modifier
                        .semantics { heading() }
                        .padding(vertical = 16.dp)
                        .debugTag("BottomMenu-support-title"),
                    Token.Typography.SectionHeading,
                )

                // Hidden for guests. Unlike sign-out, it stays enabled while offline.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_account),
                        icon = HawkinsIcon.Account,
                        modifier = Modifier.debugTag("BottomMenu-account-button"),
                        onClick = { onOpenAccountSettingClicked(handler, onDismissRequest) },
                    )
                }

                // This row and the help and license rows after it appear for every user type and
                // ignore the online state.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.CommunityGuidelines,
                    modifier = Modifier.debugTag("BottomMenu-community-guidelines-button"),
                    onClick = { onCommunityGuidelinesClicked(handler, onDismissRequest) },
                )

                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.Help,
                    modifier = Modifier.debugTag("BottomMenu-help-button"),
                    onClick = { onHelpClicked(handler, onDismissRequest) },
                )

                ButtonFullForSheet(
                    text = stringResource(R.string.open_source_licenses_title),
                    icon = HawkinsIcon.License,
                    modifier = Modifier.debugTag("BottomMenu-license-button"),
                    onClick = { onLicenseClicked(handler, onDismissRequest) },
                )

                // Hidden for guests. It is disabled while offline, like switch-profile.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_sign_out),
                        icon = HawkinsIcon.SignOut,
                        modifier = Modifier.debugTag("BottomMenu-sign-out-button"),
                        enabled = isOnline.isOnline(),
                        onClick = { onSignOutClicked(handler, onDismissRequest) },
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Renders the about-game block from the LiveData the caller supplies.
                AboutGame(
                    aboutGameState,
                    Modifier.debugTag("BottomMenu_about_game"),
                )
                // Adds space equal to the navigation bar height, so the end of the scrolled
                // content is not hidden behind the system navigation bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }

            // The close button sits on top of the scrollable content, in the top end corner.
            HawkinsIconButton(
                HawkinsButtonType.Secondary,
                { onDismissClicked(onDismissRequest) },
                HawkinsIcon.Close,
                stringResource(R.string.accessibility_close_button_description),
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .debugTag("BottomMenu-close-button"),
                size = HawkinsButtonSize.Small,
            )
        }
    }
}

/**
 * Every click function below follows the same order: send the event first, then dismiss. The
 * handler therefore receives the event before the sheet starts closing.
 */
private fun onOpenAccountSettingClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
    onDismissRequest()
}

private fun onOpenGameHandleClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
    onDismissRequest()
}

/**
 * Sends the sign-out event. The button that calls this is only enabled while online.
 */
private fun onSignOutClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
    onDismissRequest()
}

private fun onBlockedPlayersClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers)
    onDismissRequest()
}

private fun onOnlineVisibilityClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility)
    onDismissRequest()
}

private fun onLicenseClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenLicense)
    onDismissRequest()
}

private fun onCommunityGuidelinesClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
    onDismissRequest()
}

private fun onHelpClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
    onDismissRequest()
}

/**
 * Only dismisses and sends no event, so the handler never sees a close-button tap.
 */
private fun onDismissClicked(onDismissRequest: () -> Unit) {
    onDismissRequest()
}

/**
 * Sends the profile-selector event. The button that calls this is only enabled while online and
 * shown only when profile switching is allowed.
 */
private fun onProfileSelectorClicked(
    handler: DiscoveryMenuFragmentEventHandler,
    onDismissRequest: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
    onDismissRequest()
}
