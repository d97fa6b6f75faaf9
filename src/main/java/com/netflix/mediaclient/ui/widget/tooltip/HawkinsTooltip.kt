/*
 * Draws a Compose tooltip bubble whose outline is a rounded rectangle plus one triangular notch.
 * HawkinsTooltip wraps buildTooltipPath in a GenericShape and uses that one shape for both the
 * shadow and the themed background, then draws padded text inside. buildTooltipPath picks a notch
 * helper from the placement. For the start and end placements it also uses the layout direction to
 * choose the left or right edge. Each helper adds a separate triangle whose tip points outside the
 * box.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TooltipTokens
import com.netflix.hawkins.consumer.tokens.resolveColor

/** A text bubble with a notch at [placement]; [inverse] swaps the text colour. */
@Composable
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier = Modifier,
    inverse: Boolean = false,
    theme: Theme = LocalTheme.current,
) {
    // The shape builder only receives size and layout direction, so the density for dp-to-pixel
    // conversion is read here and captured.
    val density = LocalDensity.current
    // The shadow and the background follow the same notched outline.
    val shape = GenericShape { size, direction -> buildTooltipPath(density, placement, this, size, direction) }
    // The notch tip lies outside the Box's measured size, so it takes no layout space and the
    // caller must leave room for it.
    Box(
        modifier = modifier
            .shadow(8.dp, shape, clip = false, ambientColor = resolveColor(TooltipTokens.Surface.Shadow))
            .background(resolveColor(TooltipTokens.Surface.Background, theme), shape)
    ) {
        // The padding sits inside the shaped Box, so the text keeps its distance from the rounded
        // edges and the notch's base.
        Box(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            HawkinsText(
                text = text,
                theme = theme,
                color = if (inverse) TooltipTokens.Foreground.Inverse else TooltipTokens.Foreground.Default,
            )
        }
    }
}

private fun buildTooltipPath(
    density: Density,
    placement: HawkinsTooltipNotchPlacement,
    path: Path,
    size: Size,
    direction: LayoutDirection
) {
    // The width is half the notch's base and the height is its depth. At density 2 both are 12px,
    // giving a notch 24px wide and 12px deep.
    val notchSize = with(density) { Size(6.dp.toPx(), 6.dp.toPx()) }
    val width = size.width
    val height = size.height
    val cornerRadius = with(density) { 4.dp.toPx() }
    // Top and bottom fractions are fixed and ignore layout direction. With width 200px, 0.88 puts
    // the tip at x=176 and 0.12 puts it at x=24.
    when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addBottomNotch(path, notchSize, Size(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.BottomEnd -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addBottomNotch(path, notchSize, Size(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.BottomStart -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addBottomNotch(path, notchSize, Size(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.TopCenter -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addTopNotch(path, notchSize, Size(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.TopEnd -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addTopNotch(path, notchSize, Size(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.TopStart -> {
            path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
            addTopNotch(path, notchSize, Size(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.StartCenter -> {
            // Start is the left edge in left-to-right layouts and the right edge in right-to-left
            // layouts.
            if (direction == LayoutDirection.Ltr) {
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
                addLeftNotch(path, notchSize, Size(width, height))
            } else {
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
                addRightNotch(path, notchSize, Size(width, height))
            }
        }
        HawkinsTooltipNotchPlacement.EndCenter -> {
            // End mirrors Start: the right edge in left-to-right layouts and the left edge
            // otherwise.
            if (direction == LayoutDirection.Ltr) {
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
                addRightNotch(path, notchSize, Size(width, height))
            } else {
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
                addLeftNotch(path, notchSize, Size(width, height))
            }
        }
    }
}

// Notch pointing right, centered on the right edge.
private fun addRightNotch(path: Path, notchSize: Size, size: Size) {
    val width = size.width
    val centerY = size.height * 0.5f
    // moveTo starts a new contour, and filling treats the open triangle as closed. With height 40
    // and a 12px notch, the points are (width, 8), (width+12, 20) and (width, 32).
    path.moveTo(width, centerY - notchSize.width)
    path.lineTo(notchSize.height + width, centerY)
    path.lineTo(width, centerY + notchSize.width)
}

// Notch pointing up, at the given fraction of the top edge.
private fun addTopNotch(path: Path, notchSize: Size, size: Size, fraction: Float) {
    val x = size.width * fraction
    path.moveTo(x - notchSize.width, 0.0f)
    // A negative y places the tip above the box's top edge.
    path.lineTo(x, 0.0f - notchSize.height)
    path.lineTo(x + notchSize.width, 0.0f)
}

// Notch pointing left, centered on the left edge.
private fun addLeftNotch(path: Path, notchSize: Size, size: Size) {
    val centerY = size.height * 0.5f
    path.moveTo(0.0f, centerY - notchSize.width)
    // A negative x places the tip left of the box, centred vertically like the right notch.
    path.lineTo(0.0f - notchSize.height, centerY)
    path.lineTo(0.0f, centerY + notchSize.width)
}

// Notch pointing down, at the given fraction of the bottom edge.
private fun addBottomNotch(path: Path, notchSize: Size, size: Size, fraction: Float) {
    val x = size.width * fraction
    val height = size.height
    path.moveTo(x - notchSize.width, height)
    // The tip sits below the bottom edge by the notch depth, at the given fraction of the width.
    path.lineTo(x, notchSize.height + height)
    path.lineTo(x + notchSize.width, height)
}
