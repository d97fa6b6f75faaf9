/*
 * Compose views for an offline notice. OfflineHint fills its width with a vertical gradient from
 * transparent to black. It then shows either a stacked layout or a single-row layout, each with an
 * icon, a fixed title string and the caller's text. AnimatedOfflineHint places OfflineHint at the
 * bottom center of an enclosing Box and fades and slides it in and out. OfflineHintFullScreen is a
 * separate centered column with a fixed title and body, followed by a retry button when a callback
 * is given, or a progress indicator otherwise. No state is kept; everything comes from parameters
 * and string resources.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.IconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as HawkinsLoadingIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize as HawkinsLoadingIndicatorSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Attached to the OfflineHintFullScreen column so UI tests can locate it.
 */
const val TEST_TAG_OFFLINE_FULLSCREEN = "test_tag_social_offline_fullscreen"

/**
 * Animated [OfflineHint], aligned to the bottom center of the box.
 * Need to specify [narrow] parameter if in context of narrow screen.
 */
@Composable
fun BoxScope.AnimatedOfflineHint(
    visible: Boolean,
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // align is only available inside BoxScope, which is why this is a BoxScope extension. It is
    // applied to the AnimatedVisibility, after any caller modifiers, so the whole animated area
    // sits at the bottom center.
    val bottomCenterModifier = modifier.align(Alignment.BottomCenter)

    // The offset lambda receives the content's full height, so an 80px tall hint starts 40px below
    // its resting place and slides up while fading in.
    val enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 })
    // Mirrors the enter transition: the hint slides down by half its height while fading out.
    val exit = fadeOut() + slideOutVertically(targetOffsetY = { it / 2 })

    AnimatedVisibility(
        visible = visible,
        modifier = bottomCenterModifier,
        enter = enter,
        exit = exit,
    ) {
        // The caller's modifier has already gone to AnimatedVisibility, so only the text, layout
        // choice and padding are forwarded here.
        OfflineHint(
            text = text,
            narrow = narrow,
            contentPadding = contentPadding,
        )
    }
}

/**
 * In line hint, used to show offline errors in social screens.
 * Need to specify [narrow] parameter if in context of narrow screen.
 */
@Composable
fun OfflineHint(
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The gradient runs from transparent at the top to black at the bottom, so the hint blends
    // into whatever is drawn above it. Centered alignment matters for the wide layout, whose width
    // is capped.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black,
                    )
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentPadding is applied inside the gradient box, so the gradient still covers the
        // padded area.
        if (narrow) {
            OfflineHintNarrow(
                text = text,
                modifier = Modifier.padding(contentPadding),
            )
        } else {
            OfflineHintWide(
                text = text,
                modifier = Modifier.padding(contentPadding),
            )
        }
    }
}

/**
 * Full screen offline state. Shows a retry button when [onRetry] is given, else a loading indicator.
 */
@Composable
fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    // wrapContentSize makes the column only as large as its children. The 12dp side padding falls
    // inside the tagged area.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(
                horizontal = 12.dp,
            )
            .withTestTag(TEST_TAG_OFFLINE_FULLSCREEN),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative; with a null content description, accessibility services read
        // only the texts.
        HawkinsIconView(
            icon = HawkinsIcon.Utilities,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            color = resolveColor(HawkinsTokens.Colors.InteractiveDestructive),
        )

        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            style = HawkinsTokens.Typography.HeadingStrong,
            textAlign = TextAlign.Center,
            color = HawkinsTokens.Colors.InteractiveDestructive,
        )

        HawkinsText(
            text = stringResource(R.string.social_offline_screen_body),
            style = HawkinsTokens.Typography.BodyPrimary,
            textAlign = TextAlign.Center,
            color = HawkinsTokens.Colors.ContentSecondary,
            maxLines = 2,
        )

        // Whether onRetry is null decides between the two endings. The 4dp spacedBy gaps surround
        // the spacer, so the button sits 4 + 16 + 4 = 24dp below the body text.
        if (onRetry != null) {
            Spacer(modifier = Modifier.size(16.dp))

            HawkinsButton(
                onClick = onRetry,
                label = stringResource(R.string.social_offline_screen_retry_cta_button),
                type = HawkinsButtonType.Primary,
            )
        } else {
            // The 16dp padding on every side of a 32dp indicator takes a 64dp square, so the
            // loading state keeps space similar to the button's.
            HawkinsLoadingIndicator(
                modifier = Modifier
                    .padding(16.dp)
                    .size(32.dp),
                size = HawkinsLoadingIndicatorSize.Standard,
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * Stacked layout: the icon and fixed title sit in a row, with the caller's text below, at most two
 * lines. The 32dp vertical and 12dp horizontal padding are added inside any contentPadding applied
 * by OfflineHint.
 */
@Composable
fun OfflineHintNarrow(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                vertical = 32.dp,
                horizontal = 12.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier,
        ) {
            HawkinsIconView(
                icon = HawkinsIcon.Utilities,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                color = resolveColor(HawkinsTokens.Colors.InteractiveDestructive),
            )

            // Keeps 8dp between the icon and the title.
            Spacer(modifier = Modifier.size(8.dp))

            HawkinsText(
                text = stringResource(R.string.social_offline_screen_title),
                style = HawkinsTokens.Typography.Toast,
                textAlign = TextAlign.Center,
                color = HawkinsTokens.Colors.InteractiveDestructive,
            )
        }

        // Leaves only a 2dp gap between the title row and the caller's text.
        Spacer(modifier = Modifier.size(2.dp))

        HawkinsText(
            text = text,
            style = HawkinsTokens.Typography.BodyPrimary,
            textAlign = TextAlign.Center,
            color = HawkinsTokens.Colors.ContentSecondary,
            maxLines = 2,
        )
    }
}

/**
 * Single-row layout: the icon, fixed title and caller's text are laid out side by side, spaced 8dp
 * apart and centered vertically.
 */
@Composable
fun OfflineHintWide(
    text: String,
    modifier: Modifier = Modifier,
) {
    // widthIn comes before padding, so the 12dp padding counts inside the maximum width rather
    // than being added to it.
    Row(
        modifier = modifier
            .widthIn(max = width_narrowed_content)
            .padding(
                horizontal = 12.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsIconView(
            icon = HawkinsIcon.Utilities,
            contentDescription = null,
            size = HawkinsIconSize.Small,
            color = resolveColor(HawkinsTokens.Colors.InteractiveDestructive),
        )

        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            style = HawkinsTokens.Typography.Toast,
            textAlign = TextAlign.Center,
            color = HawkinsTokens.Colors.InteractiveDestructive,
        )

        // This text shares the row with the title and may wrap to at most two lines.
        HawkinsText(
            text = text,
            style = HawkinsTokens.Typography.BodyPrimary,
            textAlign = TextAlign.Center,
            color = HawkinsTokens.Colors.ContentSecondary,
            maxLines = 2,
        )
    }
}
