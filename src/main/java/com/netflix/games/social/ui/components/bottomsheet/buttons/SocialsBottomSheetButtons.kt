/*
 * Shows a bottom sheet's primary action button and, when set, a secondary one, but only if a
 * primary action exists. Inside BoxWithConstraints, overBottomSheetWidthThreshold decides between
 * a side-by-side layout and a vertical stack. In the stacked path, MeasuredSizePolicy records the
 * secondary button's size into remembered state, so a Spacer keeps that space while
 * AnimatedVisibility hides the button. In the wide path, two overlapping rows animate a weight and
 * a gap as showSecondary changes. This moves the primary button between full width and the right
 * half.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

@Composable
fun SocialsBottomSheetButtons(state: SocialsBottomSheetButtonsState, modifier: Modifier = Modifier) {
    // Nothing is drawn without a primary action, even if a secondary action is set.
    if (state.primaryAction != null) {
        BoxWithConstraints(modifier = modifier) {
            // This runs in the BoxWithConstraints scope: a true result gives the row layout, and
            // anything else gives the column.
            if (overBottomSheetWidthThreshold()) {
                WideSocialsBottomSheetButtons(state)
            } else {
                StackedSocialsBottomSheetButtons(state)
            }
        }
    }
}

@Composable
private fun MeasuredSecondaryButton(state: SocialsBottomSheetButtonsState, modifier: Modifier = Modifier) {
    // This starts at zero, so no room is reserved until the button has been measured once.
    // remember keeps the last size while the button is hidden.
    val measuredSpaceSize = remember { mutableStateOf(IntSize.Zero) }
    val action = state.secondaryAction
    if (action != null) {
        // Box takes the larger of its two children, so the Spacer holds the last button size after
        // the button hides. The Spacer converts pixels to dp: 300 px at density 2.0 becomes
        // 150.dp.
        Box(
            modifier = modifier,
        ) {
            // Keeps the last measured size of the button reserved while it is hidden.
            Spacer(
                modifier = Modifier.size(
                    (measuredSpaceSize.value.width / Resources.getSystem().displayMetrics.density).dp,
                    (measuredSpaceSize.value.height / Resources.getSystem().displayMetrics.density).dp
                )
            )
            AnimatedVisibility(
                visible = state.showSecondary,
                modifier = Modifier,
            ) {
                // The policy is remembered so recompositions reuse one instance writing to the
                // same state.
                val measurePolicy = remember { MeasuredSizePolicy(measuredSpaceSize) }
                Layout(
                    content = {
                        ActionButton(
                            action.label,
                            action.onClick,
                            modifier = Modifier.fillMaxSize(),
                            buttonType = HawkinsButtonType.Secondary,
                            loading = state.secondaryLoading,
                            enabled = state.secondaryEnabled,
                            focus = state.secondaryFocused,
                            properties = ActionButtonProperties(
                                enableHtmlStrikeThrough = true,
                                fullWidth = true
                            ),
                            testTag = "test_tag_socials_bottom_sheet_secondary",
                            clickEventLogger = state.secondaryClickLogger
                        )
                    },
                    measurePolicy = measurePolicy
                )
            }
        }
    }
}

@Composable
private fun StackedSocialsBottomSheetButtons(state: SocialsBottomSheetButtonsState, modifier: Modifier = Modifier) {
    // spacedBy(8.dp) adds a gap only between children. If secondaryAction is null,
    // MeasuredSecondaryButton emits nothing and no gap appears.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PrimaryButton(state, Modifier.fillMaxWidth())
        MeasuredSecondaryButton(state, Modifier.fillMaxWidth())
    }
}

/**
 * Under mutableStateOf's default structural equality, writing an equal IntSize is not a change, so
 * measuring the same size again does not trigger further recomposition.
 */
fun updateMeasuredSize(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}

@Composable
private fun BoxWithConstraintsScope.WideSocialsBottomSheetButtons(state: SocialsBottomSheetButtonsState) {

    // This goes from 0 to 1 over 300 ms and becomes the weight of a leading Spacer in the second
    // row. As it rises, the primary button's share of the row shrinks.
    val showSpacerSet by animateFloatAsState(
        targetValue = if (state.showSecondary) 1.0f else 0.0f,
        animationSpec = tween(300),
        label = "secondaryWeight"
    )

    // The gap grows to 8.dp over 1000 ms, matching the 8.dp spacedBy of the first row once fully
    // shown.
    val spacerSize by animateDpAsState(
        targetValue = if (state.showSecondary) 8.dp else 0.dp,
        animationSpec = tween(1000),
        label = "spacerWidth"
    )

    // Both rows overlap; the second one moves the primary button aside while the secondary one is shown.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Equal weights give the secondary button the left half: in a 400.dp row, (400 − 8) / 2 =
        // 196.dp.
        AnimatedSecondaryButton(state, Modifier.weight(1F))
        Spacer(Modifier.weight(1F))
    }

    Row {
        // Row weights must be positive, so the spacers are only added while the value is above 0.
        // At 0 the primary button fills the row.
        if (state.secondaryAction != null && showSpacerSet > 0.0f) {
            // At weight 1 plus the 8.dp gap, the primary gets (400 − 8) / 2 = 196.dp, matching the
            // secondary above. At 0.5 it gets two thirds of the remaining width.
            Spacer(Modifier.weight(showSpacerSet))
            Spacer(Modifier.size(spacerSize))
        }
        PrimaryButton(state, Modifier.weight(1F))
    }
}

@Composable
private fun AnimatedSecondaryButton(
    state: SocialsBottomSheetButtonsState,
    modifier: Modifier = Modifier
) {
    val action = state.secondaryAction
    if (action != null) {
        // The exit is a 100 ms fade, shorter than the 300 ms weight animation. The secondary
        // button is therefore gone before the primary button finishes widening.
        AnimatedVisibility(
            visible = state.showSecondary,
            modifier = modifier,
            exit = fadeOut(tween(100))
        ) {
            ActionButton(
                action.label,
                action.onClick,
                modifier = Modifier.fillMaxSize(),
                buttonType = HawkinsButtonType.Secondary,
                loading = state.secondaryLoading,
                enabled = state.secondaryEnabled,
                focus = state.secondaryFocused,
                properties = ActionButtonProperties(
                    enableHtmlStrikeThrough = true,
                    fullWidth = true
                ),
                testTag = "test_tag_socials_bottom_sheet_secondary",
                clickEventLogger = state.secondaryClickLogger
            )
        }
    }
}

@Composable
private fun PrimaryButton(state: SocialsBottomSheetButtonsState, modifier: Modifier = Modifier) {
    val action = state.primaryAction
    if (action != null) {
        // animateContentSize smooths the primary button's size changes as its weighted width in
        // the row changes.
        ActionButton(
            action.label,
            action.onClick,
            modifier = modifier.animateContentSize(),
            buttonType = HawkinsButtonType.Primary,
            loading = state.primaryLoading,
            enabled = state.primaryEnabled,
            focus = state.primaryFocused,
            properties = ActionButtonProperties(
                enableHtmlStrikeThrough = true,
                fullWidth = true
            ),
            testTag = "test_tag_socials_bottom_sheet_primary",
            clickEventLogger = state.primaryClickLogger
        )
    }
}
