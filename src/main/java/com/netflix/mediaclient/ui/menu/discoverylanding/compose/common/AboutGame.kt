/*
 * Shows a game info block from a MenuAboutGame: SDK version, game app version, build version, ESN
 * and messaging onboarding text. The LiveData overload reads the current state and hands it to the
 * nullable overload, which draws nothing until a state exists. The collapsed view shows only the
 * SDK and app version rows. A long press sets the remembered expanded flag, which switches to a
 * selectable column with all five values, and also copies those five values, joined by newlines,
 * to the clipboard.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withSemanticsTag as withTag

/**
 * Observes the LiveData and recomposes whenever it emits, so callers can pass a LiveData straight
 * from a view model.
 */
@Composable
fun AboutGame(
    state: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
) {
    // observeAsState starts from the LiveData's current value, so this is null until something has
    // been posted.
    val menuState = state.observeAsState().value
    AboutGame(menuState, modifier)
}

/**
 * Stateless overload, also used directly by previews; a null state renders no UI at all.
 */
@Composable
fun AboutGame(
    menuState: MenuAboutGame?,
    modifier: Modifier = Modifier,
) {
    // Held in remember, so the flag survives recomposition but goes back to false (collapsed) when
    // this composable leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    // The null check happens after the remember and composition local reads, so those calls occur
    // on every composition whether or not a state exists.
    menuState?.let { state ->
        if (expanded) {
            // The caller's modifier goes on the SelectionContainer here, while the inner Column
            // builds its own chain; selection lets the user pick parts of the text by hand.
            SelectionContainer(modifier = modifier) {
                // The expanded branch has no gesture handler, so once expanded it stays expanded
                // for as long as expanded stays remembered.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .withTag(tag = "AboutGame_expanded"),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Each row wraps to its own text width and aligns to the start edge, so rows
                    // do not stretch across the full width.
                    val modifierNgpVersion = Modifier.wrapContentWidth(Alignment.Start)
                    // In expanded mode no maxLines is set, so long values such as the long
                    // preview's repeated build string wrap over several lines.
                    Text(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_sdk_version,
                            state.sdkVersion
                        ),
                        modifier = modifierNgpVersion.withTag(tag = "AboutGame_ngp_version"),
                        style = Token.Typography.subtitleSmall,
                        color = Token.Colors.White,
                    )

                    val modifierAppVersion = Modifier.wrapContentWidth(Alignment.Start)
                    Text(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_game_app_version,
                            state.gameVersion
                        ),
                        modifier = modifierAppVersion.withTag(tag = "AboutGame_app_version"),
                        style = Token.Typography.subtitleSmall,
                        color = Token.Colors.White,
                    )

                    val modifierBuildVersion = Modifier.wrapContentWidth(Alignment.Start)
                    Text(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_game_build_version,
                            state.gameBuildVersion
                        ),
                        modifier = modifierBuildVersion.withTag(tag = "AboutGame_app_build_number"),
                        style = Token.Typography.subtitleSmall,
                        color = Token.Colors.White,
                    )

                    val modifierEsn = Modifier.wrapContentWidth(Alignment.Start)
                    // The ESN is shown only in expanded mode and in the copied text, never in the
                    // collapsed rows.
                    Text(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_esn,
                            state.esn
                        ),
                        modifier = modifierEsn.withTag(tag = "AboutGame_esn"),
                        style = Token.Typography.subtitleSmall,
                        color = Token.Colors.White,
                    )


                    val modifierMessaging = Modifier.wrapContentWidth(Alignment.Start)
                    // Shown as raw text with no label resource, unlike the four formatted rows
                    // above.
                    Text(
                        text = state.messagingOnboardingInfo,
                        modifier = modifierMessaging.withTag(tag = "AboutGame_messaging_info"),
                        style = Token.Typography.subtitleSmall,
                        color = Token.Colors.White,
                    )
                }
            }
        } else {
            // The collapsed column takes the caller's modifier first, so the long-press handler
            // covers the whole padded, full-width area.
            Column(
                modifier = modifier
                    .pointerInput(menuState) {
                        // A long press expands the details and copies them to the clipboard
                        detectTapGestures(
                            onTap = {},
                            onLongPress = {
                                expanded = !expanded
                                val clipboardText = context.getString(
                                    com.netflix.nfgsdk.R.string.label_help_sdk_version,
                                    state.sdkVersion
                                ) + "\n" +
                                        context.getString(
                                            com.netflix.nfgsdk.R.string.label_help_game_app_version,
                                            state.gameVersion
                                        ) + "\n" +
                                        context.getString(
                                            com.netflix.nfgsdk.R.string.label_help_game_build_version,
                                            state.gameBuildVersion
                                        ) + "\n" +
                                        context.getString(com.netflix.nfgsdk.R.string.label_help_esn, state.esn) + "\n" +
                                        state.messagingOnboardingInfo

                                clipboard.setText(
                                    AnnotatedString(
                                        text = clipboardText
                                    )
                                )
                            }
                        )
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // maxLines = 1 keeps the collapsed rows to a single line each; any overflow is cut
                // off rather than wrapped.
                val modifierNgpVersion = Modifier.wrapContentWidth(Alignment.Start)
                Text(
                    text = context.getString(com.netflix.nfgsdk.R.string.label_help_sdk_version, state.sdkVersion),
                    modifier = modifierNgpVersion.withTag(tag = "AboutGame_ngp_version"),
                    style = Token.Typography.subtitleSmall,
                    color = Token.Colors.White,
                    maxLines = 1,
                )

                // The 4dp gap exists only in the collapsed layout; the expanded column stacks its
                // rows with no spacer.
                Spacer(modifier = Modifier.height(4.dp))

                // With the short preview data, the collapsed view shows just these two rows, the
                // SDK version and the app version.
                val modifierAppVersion = Modifier.wrapContentWidth(Alignment.Start)
                Text(
                    text = context.getString(com.netflix.nfgsdk.R.string.label_help_game_app_version, state.gameVersion),
                    modifier = modifierAppVersion.withTag(tag = "AboutGame_app_version"),
                    style = Token.Typography.subtitleSmall,
                    color = Token.Colors.White,
                    maxLines = 1,
                )
            }
        }
    }
}
