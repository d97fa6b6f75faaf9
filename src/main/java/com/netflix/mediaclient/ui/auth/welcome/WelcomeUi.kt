/*
 * Draws a fixed-width welcome card with a logo, a privacy link, a header, a sign-in message and a
 * next button on a rounded dialog background. Both buttons only call the lambdas the caller passes
 * in, so the card keeps no state of its own beyond its scroll position. Semantics traversal
 * indexes make screen readers visit the text block first, then the next button, then the privacy
 * link, even though the privacy link sits at the top.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * The caller decides what each tap does; the modifier passed in is applied first, so sizing set by
 * the caller comes before the fixed 360dp width.
 */
@Composable
fun WelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Traversal order: text block first, then the next button, then the privacy link.
    Column(
        modifier = modifier
            .background(resolveColor(Token.Color.DialogBackground), RoundedCornerShape(16.dp))
            .width(360.dp)
            .semantics {
                // This marks the column as a traversal group, so the traversalIndex values below
                // are compared only among this card's children and not with elements outside it.
                isTraversalGroup = true
            }
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row's width is 360dp minus 32dp of side padding, which is 328dp, and the extra 4dp
        // inset leaves 320dp; SpaceBetween pushes the logo to the start and the link to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves the logo out of what screen readers announce.
            Image(
                painter = painterResource(R.drawable.ic_logo_n),
                contentDescription = null,
                modifier = Modifier
                    .withTestTag("logo")
            )
            // This link comes first in layout order, so without index 3 it would be read before
            // the header.
            HawkinsButton(
                HawkinsButtonType.Tertiary,
                stringResource(R.string.label_welcome_dialog_privacy_link),
                onPrivacyClick,
                Modifier
                    .minimumInteractiveComponentSize()
                    .withTestTag("privacy")
                    .semantics { traversalIndex = 3.0f }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Merging descendants makes the header and message a single focus stop that is read
        // together, and index 1 puts it first.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) { traversalIndex = 1.0f },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HawkinsText(
                stringResource(R.string.label_welcome_to_netflix_games),
                Modifier
                    .withTestTag("header"),
                Token.Color.TextPrimary,
                typography = Token.Typography.Headline,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            HawkinsText(
                stringResource(R.string.label_welcome_signin_message),
                color = Token.Color.TextSecondary,
                typography = Token.Typography.Body,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Index 2 places this button between the text block and the privacy link, and fillMaxWidth
        // stretches it across the 328dp content width.
        HawkinsButton(
            HawkinsButtonType.Brand,
            stringResource(R.string.button_next),
            onNextClick,
            Modifier
                .fillMaxWidth()
                .withTestTag("next_button")
                .semantics { traversalIndex = 2.0f }
        )
    }
}
