/*
 * Lays out a social bottom sheet from a nullable header title, a `UiState` and an optional footer.
 * `SocialsSheet` stacks `HeaderBar`, a body chosen from the state's case, and the footer in one
 * scrolling column. Only the success case reaches the caller's `content` with its `SheetModel`;
 * the other cases call the `loading`, `error` and `empty` slots. `HeaderBar` places the logo,
 * title and close button in a row, keeping the same space for the button slot whether or not
 * `onClose` is set.
 */
package com.netflix.games.social.ui.components.sheet.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.models.SheetModel
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.header.SheetHeader as HeaderTitle
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.nfgsdk.R

/**
 * Bottom sheet layout for the social screens.
 *
 * Shows a header with the app logo, an optional [title] and an optional close button, then the
 * body for [state] with an animated transition between states, and an optional [footer] that
 * fades in when present. [Success][UiState.Success] is rendered by [content]; the other states
 * use [loading], [error] and [empty].
 */
@Composable
fun SocialsSheet(
    state: UiState<SheetModel>,
    content: @Composable BoxWithConstraintsScope.(SheetModel) -> Unit,
    modifier: Modifier = Modifier,
    title: HeaderTitle? = null,
    footer: SheetFooterState? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    loading: @Composable BoxWithConstraintsScope.() -> Unit = SocialsSheetDefaults.loading,
    error: @Composable BoxWithConstraintsScope.() -> Unit = SocialsSheetDefaults.error,
    empty: @Composable BoxWithConstraintsScope.() -> Unit = SocialsSheetDefaults.empty,
) {
    // The outer column owns the sheet padding, so the 16dp inset stays fixed while the inner
    // column scrolls.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // With `weight(1f, fill = false)` the inner column shrinks to its content but never grows
        // past the space the parent gives. The header, body and footer then scroll together only
        // when they overflow that space.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false),
        ) {
            HeaderBar(
                title = title,
                onClose = onClose,
                closeEnabled = closeEnabled,
            )

            // The new body fades in over 220ms after a 90ms delay, while the old one fades out in
            // 90ms. The outgoing content is therefore gone before the incoming one appears.
            // `SizeTransform(clip = false)` animates the height change without clipping either
            // side.
            AnimatedContent(
                targetState = state,
                transitionSpec = {
                    (fadeIn(tween(durationMillis = 220, delayMillis = 90)) togetherWith
                        fadeOut(tween(durationMillis = 90))) using SizeTransform(clip = false)
                },
                label = "content",
                // Non-success states animate by type; success content animates by its own key.
                contentKey = { target ->
                    when (target) {
                        is UiState.Loading, UiState.Empty, UiState.Error -> target.javaClass
                        is UiState.Success -> target.value.contentKey
                    }
                },
            ) { target ->
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // The branch uses the lambda's `target`, not the outer `state`. During a
                    // transition, the outgoing content keeps drawing its own state.
                    when (target) {
                        is UiState.Loading -> loading()
                        UiState.Error -> error()
                        is UiState.Success -> content(target.value)
                        UiState.Empty -> empty()
                    }
                }
            }

            // Only the entry is given a fade; the exit uses the `AnimatedVisibility` default.
            AnimatedVisibility(
                visible = footer != null,
                enter = fadeIn(),
            ) {
                // This null check lets `footer` smart-cast to non-null, and it renders nothing
                // when `footer` is null.
                if (footer != null) {
                    SheetFooter(footer, Modifier.padding(top = 10.dp))
                }
            }
        }
    }
}

/**
 * The row always has three slots: the logo, the title or a flexible spacer, and the close button
 * or a fixed 32dp spacer.
 */
@Composable
private fun HeaderBar(
    title: HeaderTitle?,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    closeEnabled: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Using `FillHeight` at a fixed 28dp height lets the logo's width follow its own aspect
        // ratio. A null description leaves the logo out of accessibility announcements.
        Image(
            painter = painterResource(R.drawable.netflix_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .height(28.dp),
            contentScale = ContentScale.FillHeight,
        )

        // The title takes all width left between the logo and the close slot and wraps to at most
        // two lines. It is marked as a heading for accessibility.
        if (title != null) {
            HawkinsText(
                title.text,
                Modifier
                    .semantics { heading() }
                    .weight(1f)
                    .padding(horizontal = Spacing8)
                    .testTag("test_tag_socials_bottom_sheet_header"),
                HawkinsTokens.Typography.Title,
                color = HawkinsTokens.Color.TitleText,
                textAlign = when (title.alignment) {
                    HeaderTitle.TitleAlignment.Center -> TextAlign.Center
                    HeaderTitle.TitleAlignment.Start -> TextAlign.Start
                },
                maxLines = 2,
            )
        } else {
            // Without a title, this weighted spacer still pushes the close button to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
        }

        if (onClose != null) {
            // Aligning to `Top` keeps the button level with the first line when the title wraps to
            // two lines.
            HawkinsIconButton(
                HawkinsButtonType.Tertiary,
                onClose,
                HawkinsIcon.Close,
                stringResource(R.string.accessibility_close_button_description),
                Modifier.align(Alignment.Top),
                size = HawkinsButtonSize.Small,
                enabled = closeEnabled,
            )
        } else {
            // Keeps the title centred when there is no close button.
            Spacer(modifier = Modifier.width(Spacing32))
        }
    }
}

/**
 * This width fills the close slot when there is no button.
 */
private val Spacing32 = 32.dp
private val Spacing8 = 8.dp
