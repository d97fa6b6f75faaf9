/*
 * Draws a tooltip bubble: a Material 3 card with rounded corners, plus a triangular tip painted
 * just outside one of the card's edges. The style gives the tip size, margins, padding, corner
 * radius, color and position. From these the function builds size bounds, then outer padding. The
 * tip is a GenericShape used as the card's background. Content goes in a padded Box inside the
 * card.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

@Composable
public fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier = Modifier,
    endOffset: Int? = null,
    bottomOffset: Int? = null,
    tipFraction: Float = 0.5F,
    alpha: Float = 1.0F,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // GenericShape paths are in pixels, so the tip size is converted once here, outside the shape
    // lambda.
    val tipWidth = density.run { style.tipWidth.toPx() }
    val tipHeight = density.run { style.tipHeight.toPx() }

    val tooltipStartMargin = style.tooltipStartMargin
    val tooltipEndMargin = style.tooltipEndMargin
    val tooltipTopMargin = style.tooltipTopMargin
    val tooltipBottomMargin = style.tooltipBottomMargin

    val contentHorizontalPadding = style.contentHorizontalPadding
    val contentVerticalPadding = style.contentVerticalPadding
    // Leaves room on the tipped edge for both rounded corners plus the tip. For example, a corner
    // radius of 8dp with a 12dp by 6dp tip gives 8 * 2 + 12 = 28dp.
    val spaceWidth = style.cornerRadius * 2.0F + max(style.tipWidth, style.tipHeight)
    val spaceHeight = style.cornerRadius * 2.0F + max(style.tipWidth, style.tipHeight)
    // Tips on the top or bottom edge need a minimum width, and side tips need a minimum height.
    // endOffset and bottomOffset are pixel counts that cap the size once converted to dp. When
    // they are null, the size is not capped.
    val spaceModifier =
        when (style.position) {
            HawkinsTooltip.Position.Bottom, HawkinsTooltip.Position.Top,
            HawkinsTooltip.Position.TopEnd, HawkinsTooltip.Position.TopStart,
            HawkinsTooltip.Position.BottomEnd, HawkinsTooltip.Position.BottomStart -> Modifier.sizeIn(
                minWidth = spaceWidth,
                maxWidth = endOffset?.let { density.run { it.toDp() } } ?: Dp.Unspecified,
                maxHeight = bottomOffset?.let { density.run { it.toDp() } } ?: Dp.Unspecified,
            )
            HawkinsTooltip.Position.End, HawkinsTooltip.Position.Start -> Modifier.sizeIn(
                minHeight = spaceHeight,
                maxWidth = endOffset?.let { density.run { it.toDp() } } ?: Dp.Unspecified,
                maxHeight = bottomOffset?.let { density.run { it.toDp() } } ?: Dp.Unspecified,
            )
        }

    // sizeIn comes before padding, so the bounds include the margins. The card and its tip are
    // laid out inside the margins, and the tip reaches outward into that margin space.
    val parentModifier =
        modifier
            .then(spaceModifier)
            .padding(
                start = tooltipStartMargin,
                end = tooltipEndMargin,
                top = tooltipTopMargin,
                bottom = tooltipBottomMargin,
            )

    Card(
        modifier =
            parentModifier
                .background(
                    color = style.color.copy(alpha = alpha),
                    // Triangle of the tip on the edge given by the position
                    shape = GenericShape { size, layoutDirection ->
                        when (style.position) {
                            HawkinsTooltip.Position.Top, HawkinsTooltip.Position.TopEnd,
                            HawkinsTooltip.Position.TopStart -> {
                                // The tip hangs below the bottom edge, pointing down by tipHeight.
                                // Its base spans 2 * tipWidth around x. With a width of 200px, a
                                // fraction of 0.5 and tipWidth 10, the base runs from 90 to 110
                                // and the apex sits at x = 100.
                                val x = size.width * tipFraction
                                val y = size.height
                                moveTo(x - tipWidth, y)
                                lineTo(x, tipHeight + y)
                                lineTo(x + tipWidth, y)
                            }

                            HawkinsTooltip.Position.Bottom,
                            HawkinsTooltip.Position.BottomEnd,
                            HawkinsTooltip.Position.BottomStart,
                            -> {
                                // In right-to-left layout the fraction is measured from the other
                                // side. With a width of 200px and a fraction of 0.25, startX is
                                // 150 instead of 50.
                                val startX =
                                    if (layoutDirection == LayoutDirection.Rtl) {
                                        size.width * (1.0F - tipFraction)
                                    } else {
                                        size.width * tipFraction
                                    }
                                moveTo(startX - tipWidth, 0.0F)
                                // A negative y puts the apex above the card, so the tip points up.
                                lineTo(startX, 0F - tipHeight)
                                lineTo(startX + tipWidth, 0.0F)
                            }

                            HawkinsTooltip.Position.Start -> {
                                // For Start the tip points toward the end side. That is the right
                                // edge in left-to-right layout and the left edge in right-to-left
                                // layout. tipFraction places it down the height.
                                if (layoutDirection == LayoutDirection.Ltr) {
                                    moveTo(size.width, size.height * tipFraction - tipWidth)
                                    lineTo(tipHeight + size.width, size.height * tipFraction)
                                    lineTo(size.width, size.height * tipFraction + tipWidth)
                                } else {
                                    moveTo(0F, size.height * tipFraction - tipWidth)
                                    lineTo(0F - tipHeight, size.height * tipFraction)
                                    lineTo(0.0F, size.height * tipFraction + tipWidth)
                                }
                            }

                            HawkinsTooltip.Position.End -> {
                                // End mirrors Start: the tip goes on the left edge in
                                // left-to-right layout and on the right edge in right-to-left
                                // layout.
                                if (layoutDirection == LayoutDirection.Ltr) {
                                    moveTo(0F, size.height * tipFraction - tipWidth)
                                    lineTo(0F - tipHeight, size.height * tipFraction)
                                    lineTo(0.0F, size.height * tipFraction + tipWidth)
                                } else {
                                    moveTo(size.width, size.height * tipFraction - tipWidth)
                                    lineTo(tipHeight + size.width, size.height * tipFraction)
                                    lineTo(size.width, size.height * tipFraction + tipWidth)
                                }
                            }
                        }
                    },
                )
                .alpha(alpha),
        shape = RoundedCornerShape(style.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = style.color),
    ) {
        // The content padding is applied inside the card, so it does not change the margins or
        // size bounds above.
        Box(
            modifier =
                Modifier.padding(
                    horizontal = contentHorizontalPadding,
                    vertical = contentVerticalPadding,
                ),
            content = content,
        )
    }
}
