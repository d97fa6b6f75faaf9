package com.netflix.hawkins.consumer.component.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolveColor

/**
 * Circular progress indicator tinted by the variant's color token. In inspection mode it
 * draws a fixed 75% arc instead of the spinning indicator.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    variant: ProgressIndicatorVariant = ProgressIndicatorVariant.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    size: ProgressIndicatorSize = ProgressIndicatorSize.Standard,
    style: ProgressIndicatorVariant? = null,
    type: ProgressIndicatorVariant? = null,
) {
    // style and type are the variant under the names other callers use.
    val variant = style ?: type ?: variant
    // Cached per variant and theme, so a theme change resolves the color again.
    val color = remember(variant, theme) {
        // Each variant maps to its own progress color token. Adding a variant requires a branch
        // here.
        when (variant) {
            ProgressIndicatorVariant.Brand -> resolveColor(HawkinsTokens.ColorToken.ProgressBrand, theme)
            ProgressIndicatorVariant.Standard -> resolveColor(HawkinsTokens.ColorToken.ProgressStandard, theme)
        }
    }
    // Inspection mode draws a fixed 75% arc, so previews show a visible stroke instead of a
    // spinning animation.
    if (LocalInspectionMode.current) {
        CircularProgressIndicator(
            progress = 0.75f,
            modifier = modifier.size(size.diameter),
            color = color,
            strokeWidth = strokeWidth,
        )
    } else {
        // With no progress value the indicator spins indefinitely.
        CircularProgressIndicator(
            modifier = modifier.size(size.diameter),
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
