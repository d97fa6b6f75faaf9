/*
 * Describes a tooltip's look as one immutable Style value. It holds the colour, corner radius,
 * padding, the side the tooltip opens on, the tip's size and gap, the window margins and an
 * optional delay before it hides itself. The colour always comes from the theme's tooltip surface
 * token, either through the secondary constructor or through rememberHawkinsTooltipStyle. Every
 * other field has a fixed default in dp.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.LocalTheme
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TooltipTokens
import com.netflix.hawkins.consumer.tokens.resolveColor

/** Look and placement of a tooltip popup ([HawkinsTooltipPopup], [HawkinsTooltipContainer]). */
object HawkinsTooltip {
    /** Side of the anchor the tooltip sits on; the tip points back at the anchor. */
    enum class Position { Top, TopStart, TopEnd, Bottom, BottomStart, BottomEnd, Start, End }

    /**
     * [tipWidth] is half the base of the tip's triangle, [tipMargin] the gap between tip and
     * anchor, the tooltip margins the distance kept to the window edges. With a
     * [dismissAfterDuration] (ms) the tooltip hides itself after that time.
     */
    data class Style(
        val color: Color,
        val cornerRadius: Dp = 8.dp,
        val contentHorizontalPadding: Dp = 12.dp,
        val contentVerticalPadding: Dp = 8.dp,
        val position: Position = Position.Top,
        val tipWidth: Dp = 6.dp,
        val tipHeight: Dp = 6.dp,
        val tipMargin: Dp = 4.dp,
        val tooltipStartMargin: Dp = 16.dp,
        val tooltipEndMargin: Dp = 16.dp,
        val tooltipTopMargin: Dp = 16.dp,
        val tooltipBottomMargin: Dp = 16.dp,
        val dismissAfterDuration: Long? = null,
    ) {
        /**
         * The form the identity screen builds: the tooltip's colour from [theme]. [arrowOffset]
         * and [elevation] take no part: the tip is placed by the position provider and the
         * container draws no shadow.
         */
        constructor(
            theme: Theme,
            cornerRadius: Dp,
            horizontalPadding: Dp,
            verticalPadding: Dp,
            position: Position,
            arrowOffset: Dp,
            elevation: Dp,
        ) : this(
            color = resolveColor(TooltipTokens.Surface.Background, theme),
            cornerRadius = cornerRadius,
            contentHorizontalPadding = horizontalPadding,
            contentVerticalPadding = verticalPadding,
            position = position,
        )
    }

    /**
     * Remembered with the resolved colour and the position as keys, so recomposition reuses the
     * same Style until one of them changes; every other field keeps its default.
     */
    @Composable
    fun rememberHawkinsTooltipStyle(theme: Theme = LocalTheme.current, position: Position = Position.Top): Style {
        // Resolved on every composition outside remember, so a theme change alters the key and
        // rebuilds the Style.
        val color = resolveColor(TooltipTokens.Surface.Background, theme)
        return remember(color, position) { Style(color = color, position = position) }
    }
}
