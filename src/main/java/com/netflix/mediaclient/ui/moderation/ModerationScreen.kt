/*
 * Draws the moderation notice as a centered, scrollable card whose texts and buttons come from
 * ModerationViewModel's state flows. ModerationScreen collects the message, button, logo and
 * primary-action-status flows with lifecycle awareness, so each emission recomposes the card with
 * the current string resources. The status line may embed a date, which formattedString renders
 * for the locale of the current configuration. ModerationButtons draws the primary action with
 * loading and success states and an optional secondary action. When the primary button's success
 * display ends, it calls onDismiss, which asks model.handler to dismiss with false.
 */
package com.netflix.mediaclient.ui.moderation

import android.icu.text.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolver.TokenResolver
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.moderation.ModerationViewModel.ButtonInfo
import com.netflix.mediaclient.ui.moderation.ModerationViewModel.PrimaryActionStatus
import com.netflix.mediaclient.util.l10n.currentLocale
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ModerationScreen(
    model: ModerationViewModel,
    modifier: Modifier = Modifier,
) {
    val messageInfo by model.messageInfo.collectAsStateWithLifecycle()
    val buttonInfo by model.buttonInfo.collectAsStateWithLifecycle()
    model.gamesLogoState.collectAsStateWithLifecycle()
    val primaryActionStatus by model.primaryActionStatus.collectAsStateWithLifecycle()
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order sets the layout: outer 12dp vertical margin, then the width is 90% of the
        // parent but capped at 740dp, e.g. 540dp on a 600dp screen but 740dp on a 1000dp one, and
        // the background and inner 16/24dp padding come after the scroll, so the card scrolls as
        // one piece.
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .widthIn(max = 740.dp)
                .fillMaxWidth(0.9f)
                .verticalScroll(rememberScrollState())
                .background(
                    color = TokenResolver.resolveColor(HawkinsTokens.ColorToken.CardBackground),
                    shape = RoundedCornerShape(size = 8.dp),
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                )
                .semantics {
                    // Exposes the TEST_TAG_ strings set on descendants as resource ids, so
                    // automation tools outside Compose can locate these elements.
                    testTagsAsResourceId = true
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Height is 31dp, and ContentScale.Fit scales the logo to that height without cropping
            // or distorting it.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_netflix),
                contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                modifier = Modifier
                    .height(32.dp - 1.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.height(28.dp))
            HawkinsText(
                text = stringResource(id = messageInfo.titleId),
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_TITLE"),
                color = HawkinsTokens.ColorToken.TextPrimary,
                style = HawkinsTokens.TypographyToken.Title,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A non-null statusParameter means statusId is a format string that takes the
            // formatted date; with null, the resource is shown unformatted. Reading
            // LocalConfiguration makes a locale change reformat the date.
            val statusText = messageInfo.statusParameter?.let { date ->
                stringResource(
                    messageInfo.statusId,
                    date.formattedString(currentLocale(LocalConfiguration.current))
                )
            } ?: stringResource(id = messageInfo.statusId)
            HawkinsText(
                text = statusText,
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_BODY"),
                color = HawkinsTokens.ColorToken.TextSecondary,
                style = HawkinsTokens.TypographyToken.Body,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            HawkinsText(
                text = stringResource(id = messageInfo.explanationId),
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_EXPLANATION"),
                color = HawkinsTokens.ColorToken.TextSecondary,
                style = HawkinsTokens.TypographyToken.Body,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            ModerationButtons(
                primaryActionStatus,
                buttonInfo,
                onDismiss = {
                    model.handler.dismiss(false)
                },
            )
        }
    }
}

/**
 * Uses ICU DateFormat with the LONG date style and the SHORT time style, so the text holds both a
 * date and a time, in the given locale's wording and order.
 */
fun Date.formattedString(locale: Locale): String = DateFormat.getDateTimeInstance(
    DateFormat.LONG,
    DateFormat.SHORT,
    locale
).format(this)

@Composable
private fun ModerationButtons(
    status: PrimaryActionStatus,
    info: ButtonInfo,
    onDismiss: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only status Success sets isSuccess and only Running sets isLoading; any other status
        // leaves both false. Dismissal is tied to the end of the success display, not to the click
        // itself.
        ActionButton(
            stringResource(info.primary.titleId),
            info.primary.action,
            Modifier.fillMaxWidth(),
            type = HawkinsButtonType.Brand,
            isSuccess = status == PrimaryActionStatus.Success,
            isLoading = status == PrimaryActionStatus.Running,
            properties = ActionButtonProperties(invisibleWhenShowingSuccess = true, invisibleWhenShowingLoading = true),
            testTagButton = "TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON",
            onSuccessEnded = onDismiss
        )
        // With no secondary button, neither the spacer nor the button is emitted, so the column
        // holds only the primary action.
        info.secondary?.let { secondary ->
            Spacer(modifier = Modifier.height(8.dp))
            HawkinsButton(
                HawkinsButtonType.Tertiary,
                stringResource(secondary.titleId),
                secondary.action,
                Modifier.fillMaxWidth().withTestTag("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON")
            )
        }
    }
}
