package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a circular cutout near its top-left corner.
 *
 * @param outerInset Corner radius of the rounded rectangle
 * @param innerSize Radius of the circular cutout
 * @param gap Offset of the cutout's bounds from the top-left corner, on both axes
 */
internal open class AvatarShape(
    private val outerInset: Dp,
    private val innerSize: Dp,
    private val gap: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val outer = with(density) { outerInset.toPx() }
        val outerPath = Path().apply {
            addRoundRect(RoundRect(size.toRect(), outer, outer))
        }

        val innerPath = Path()
        // innerSize is a radius, so the oval's diameter is twice it: 8.dp gives 16.dp.
        val innerWidth = with(density) { innerSize.toPx() * 2 }
        val gapPx = with(density) { gap.toPx() }
        // A negative gap pushes the oval up-left past the corner; mini spans -5.3 to 10.7 dp on
        // each axis.
        innerPath.addOval(Rect(Offset(gapPx, gapPx), Size(innerWidth, innerWidth)))
        // Only the part of the oval inside the rectangle is removed.
        val generic = Path.combine(PathOperation.Difference, outerPath, innerPath)
        return Outline.Generic(generic)
    }
}
