/*
 * Draws a button that can switch in place to loading or success feedback. The button fills a box,
 * and a progress indicator and a success animation sit over its center. The caller's isLoading and
 * isSuccess flags, together with ActionButtonProperties, decide whether the whole button or only
 * its text turns transparent. Success shows only after this button's own click has been recorded
 * in remembered state. The constants tag the button, the spinner and the success overlay for
 * tests.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as CircularProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant as ProgressIndicatorType
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.compose.ButtonDefaults
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag

/**
 * The two tags below are built from this one, so the success tag is
 * "test_tag_action_button-success".
 */
const val TEST_TAG_ACTION_BUTTON = "test_tag_action_button"
const val TEST_TAG_ACTION_BUTTON_SUCCESS = "${TEST_TAG_ACTION_BUTTON}-success"
const val TEST_TAG_ACTION_BUTTON_LOADING = "${TEST_TAG_ACTION_BUTTON}-loading"

/**
 * Action button component that is composed of [HawkinsButton] and [AnimatedSuccess].
 * [properties] is used to determine how [text] and [HawkinsButton] get transformed
 * when success or loading is displayed.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    isSuccess: Boolean = false,
    isLoading: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTagButton: String? = null,
    onSuccessEnded: (() -> Unit)? = null
) {
    // Kept across recompositions and never set back to false, so after one click any later
    // isSuccess of true shows success.
    val onClickCalled = remember {
        mutableStateOf(false)
    }
    // Example: isSuccess is true but the button was never clicked, so no animation shows. The
    // button is still disabled further down.
    val showSuccess = isSuccess && onClickCalled.value
    // Alpha 0 still keeps the button laid out, so the box keeps its size while the overlays show.
    val isTransparent = (properties.invisibleWhenShowingLoading && isLoading)
        || (properties.invisibleWhenShowingSuccess && showSuccess)
    // Only the label goes away here. The button's shape and background stay visible.
    val textTransparent = (properties.hideTextWhenShowingLoading && isLoading)
        || (properties.hideTextWhenShowingSuccess && showSuccess)
    // Hidden text is drawn with the transparent content color token
    val buttonColors = if (textTransparent) {
        // All five interaction states are overridden, so the text stays hidden even when pressed,
        // hovered, focused or disabled.
        ButtonDefaults.colors(
            contentColor = ColorTokens.Content.Transparent.toColor(),
            pressedContentColor = ColorTokens.Content.Transparent.toColor(),
            hoveredContentColor = ColorTokens.Content.Transparent.toColor(),
            focusedContentColor = ColorTokens.Content.Transparent.toColor(),
            disabledContentColor = ColorTokens.Content.Transparent.toColor()
        )
    } else {
        ButtonDefaults.colors()
    }
    // Intrinsic max height makes the box as tall as the button, and the button's fillMaxSize then
    // fills exactly that area for the centered overlays.
    Box(
        modifier = modifier.height(IntrinsicSize.Max)
    ) {
        // The button is disabled whenever isSuccess or isLoading is set, even if no success is
        // shown, so the action can't be clicked again.
        HawkinsButton(
            type = type,
            text = text,
            modifier = Modifier
                .fillMaxSize()
                .let { if (testTagButton != null) it.withTestTag(testTagButton) else it }
                .alpha(if (isTransparent) 0f else 1f),
            tokens = ButtonDefaults.style(buttonColors, null, null),
            size = size,
            enabled = enabled && !isSuccess && !isLoading,
            onClick = {
                onClickCalled.value = true
                onClick()
            }
        )
        // Only the exit is given a fade, and the spinner is drawn while isLoading is true.
        AnimatedVisibility(
            visible = isLoading, modifier = Modifier.align(Alignment.Center), exit = fadeOut()
        ) {
            ActionButtonLoading()
        }
        // onSuccessEnded is passed through as the animation's finish callback, and it may be null.
        AnimatedSuccess(
            visible = showSuccess, modifier = Modifier
                .align(Alignment.Center)
                .withTestTag(TEST_TAG_ACTION_BUTTON_SUCCESS), onFinished = onSuccessEnded
        )
    }
}

@Composable
private fun BoxScope.ActionButtonLoading() {
    // A 32dp circle with 6dp padding leaves a 20dp area for the 2dp stroke.
    CircularProgressIndicator(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp)
            .withTestTag(TEST_TAG_ACTION_BUTTON_LOADING),
        type = ProgressIndicatorType.Standard,
        strokeWidth = 2.dp
    )
}
