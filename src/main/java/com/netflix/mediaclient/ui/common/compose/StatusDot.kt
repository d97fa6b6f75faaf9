/*
 * Draws a small presence marker: a filled circle for Available, a 2.dp ring for Away, and nothing
 * for NA. Both shapes fill their Box through a Canvas, so the caller's modifier sets their size.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.AvailabilityStatus as PresenceStatus
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp

@Composable
fun StatusDot(status: PresenceStatus, modifier: Modifier = Modifier) {
    when (status) {
        PresenceStatus.Available ->
            Circle(colorOf(ColorToken.Presence.Available), modifier)

        PresenceStatus.Away ->
            Ring(colorOf(ColorToken.Presence.Away), 2.dp, modifier)

        PresenceStatus.NA -> Unit
    }
}

@Composable
fun Circle(
    color: Color,
    modifier: Modifier = Modifier,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
) {
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            translate(left = offsetX, top = offsetY) {
                // With no radius or center given, drawCircle uses half the smaller side and
                // centres the circle in the canvas, before the pixel offset moves it.
                drawCircle(color = color)
            }
        }
    }
}

@Composable
fun Ring(
    color: Color,
    thickness: Dp,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The ring is drawn in a square of the smaller side, anchored at the top-left corner;
            // the toDp and toPx round trip gives pixels again.
            val side = size.minDimension.toDp().toPx()
            val inset = thickness.toPx()

            val outerCircle = Path()
            outerCircle.addOval(Rect(0f, 0f, side, side))
            val innerCircle = Path()
            // Insetting by the thickness on every side leaves a band that wide: a 12px side with
            // 2.dp at density 2 gives an inset of 4px, an inner oval from 4 to 8, and a 4px band.
            innerCircle.addOval(Rect(inset, inset, side - inset, side - inset))

            // Cuts the inner shape out of the outer one
            drawPath(
                path = Path.combine(
                    PathOperation.Difference,
                    outerCircle,
                    innerCircle,
                ),
                color = color,
            )
        }
    }
}
