/*
 * Lays out a centred dialog card that scrolls vertically. The card holds a header with the help
 * action, a title, a message and a full-width OK button. Both callbacks pass straight through to
 * the header and the button. The card's width is capped so it stays narrow on wide screens, and
 * scrolling lets it fit on short ones. The tag constants at the end mark the dialog, its title and
 * its button for UI tests.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Dialog telling the user that they are not eligible, with a help action
 * in its header and an OK button.
 */
@Composable
fun SignUpInfoScreen(
    onOkClick: () -> Unit,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With propagateMinConstraints false, the Box's full-screen minimum is not forced onto the
    // card, so the card keeps its own size and is centred. In the card's modifiers, order sets the
    // layout. The width cap and the scroll wrap everything. The first 16dp padding is an unpainted
    // outer margin, the background fills what remains, and the later top and bottom padding sits
    // inside the card. At 396dp available width, the painted card is 396 − 2 × 16 = 364dp wide.
    Box(
        modifier = modifier
            .fillMaxSize()
            .withTestTag(
                TEST_TAG_SIGN_UP_INFO_DIALOG
            ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // Scrollable dialog card
        Column(
            modifier = Modifier
                .widthIn(Dp.Unspecified, 396.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(
                    resolveColor(Token.Color.BackgroundSurface),
                    RoundedCornerShape(16.dp)
                )
                .padding(
                    top = 20.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Help clicks are handled only by the header, which shows the localized help label.
            NetflixDialogHeader(
                onHelpClick,
                stringResource(R.string.menu_help_action)
            )

            Spacer(
                modifier = Modifier.height(20.dp)
            )
            // The card has no horizontal inner padding, so each child pads itself by 16dp to keep
            // its text off the rounded edges; only the title and the button carry test tags.
            HawkinsText(
                text = stringResource(
                    id = R.string.error_not_eligible_games_title
                ),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
                    .withTestTag(
                        TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER
                    ),
                color = Token.Color.TextPrimary,
                style = Token.Typography.Title,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The message uses the secondary colour and body style, and is centred under the
            // title.
            HawkinsText(
                text = stringResource(
                    id = R.string.error_not_eligible_games_message
                ),
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                color = Token.Color.TextSecondary,
                style = Token.Typography.Body,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // fillMaxWidth comes before the padding, so the button spans the card less 16dp on
            // each side; in a 364dp card it is 332dp wide.
            HawkinsButton(
                style = HawkinsButtonType.Brand,
                text = stringResource(
                    id = R.string.label_ok
                ),
                onClick = onOkClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .withTestTag(
                        TEST_TAG_SIGN_UP_INFO_DIALOG_OK
                    )
            )
        }
    }
}

/**
 * Base tag for the whole dialog. The other two tags add a suffix to it, so changing this value
 * renames all three.
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG = "test_tag_sign_up_info_dialog"

/**
 * Resolves to "test_tag_sign_up_info_dialog-header".
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER = "$TEST_TAG_SIGN_UP_INFO_DIALOG-header"

/**
 * Resolves to "test_tag_sign_up_info_dialog-ok" and marks the OK button.
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG_OK = "$TEST_TAG_SIGN_UP_INFO_DIALOG-ok"
