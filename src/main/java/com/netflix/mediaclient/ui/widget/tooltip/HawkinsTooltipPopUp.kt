/*
 * Shows a tooltip in a Compose Popup placed by HawkinsTooltipPopupPositionProvider. The provider
 * reports available width, height and arrow bias through a callback, which writes remembered state
 * that sizes HawkinsTooltipContainer and fades it in. The popup leaves composition once shouldShow
 * turns false, which the optional dismiss timer does.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

private val ArrowPaddingStart = 12.dp
private val ArrowPaddingEnd = 8.dp
private val ArrowOffset = 8.dp
private val ContentPadding = 8.dp
private val ContentMinWidth = 16.dp
private val DefaultPosition = HawkinsTooltip.Position.Top
private val ContentSpacing = 4.dp

@Composable
fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    properties: PopupProperties = PopupProperties(focusable = true),
    onDismiss: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Keyed on visible, so each new visible value resets it; a hide set locally lasts until
    // visible changes.
    var shouldShow by remember(visible) { mutableStateOf(visible) }

    if (shouldShow) {
        // Starts false with a target of true, so the first frame counts as a transition toward
        // showing.
        val transition = remember { MutableTransitionState(false) }
        transition.targetState = shouldShow
        val availableWidthState = remember { mutableStateOf<Int?>(null) }
        val availableHeightState = remember { mutableStateOf<Int?>(null) }
        // A bias of 0.5 centers the arrow until the provider reports a real one.
        val arrowPositionState = remember { mutableStateOf(0.5f) }
        val isAnimatingState = remember { mutableStateOf(true) }

        // The tooltip stays transparent until the position provider has reported its layout metadata.
        val alpha by animateFloatAsState(
            targetValue = if (isAnimatingState.value) 0f else 1f,
            animationSpec = tween(durationMillis = 200, delayMillis = 150),
            label = "tooltip_alpha_animation",
        )

        val currentDensity = LocalDensity.current
        val currentLayoutDirection = LocalLayoutDirection.current

        // Remembered so the same lambda instance survives recompositions, while the provider built
        // below is recreated on each one.
        val updateMetaData: (HawkinsTooltipPopupPositionProvider.MetaData) -> Unit =
            remember {
                { metaData ->
                    availableWidthState.value = metaData.availableWidth
                    availableHeightState.value = metaData.availableHeight
                    arrowPositionState.value = metaData.bias
                    // Flipping this sets the alpha target to 1, so the fade runs for 200 ms after
                    // a 150 ms delay, once placement is known.
                    isAnimatingState.value = false
                }
            }

        // Built from the current density, layout direction and style, so each recomposition places
        // the popup with current values.
        val positionProvider =
            HawkinsTooltipPopupPositionProvider(
                currentDensity,
                currentLayoutDirection,
                style,
                updateMetaData,
            )

        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            if (!transition.currentState && !transition.targetState) {
                shouldShow = false
            }

            HawkinsTooltipContainer(
                style,
                modifier,
                availableWidthState.value,
                availableHeightState.value,
                arrowPositionState.value,
                alpha,
            ) {
                content()
            }
        }

        val dismissDuration = style.dismissAfterDuration
        if (dismissDuration != null) {
            // Keyed on Unit, the timer starts once each time this branch enters composition and
            // ignores recompositions; when it ends, shouldShow false removes the popup.
            LaunchedEffect(Unit) {
                delay(dismissDuration)
                if (shouldShow) shouldShow = false
            }
        }
    }
}
