/*
 * Checks where HawkinsTooltipPopupPositionProvider places a 100 by 100 popup in a 1000 by 2000
 * window. Density 1 makes the 4 dp margin and the 8 dp tip 4 and 8 px.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HawkinsTooltipPopupPositionProviderTest {
    private val window = IntSize(1000, 2000)
    private val popup = IntSize(100, 100)

    private fun position(position: HawkinsTooltip.Position, anchor: IntRect, direction: LayoutDirection = LayoutDirection.Ltr) =
        HawkinsTooltipPopupPositionProvider(
            Density(1f),
            direction,
            HawkinsTooltip.Style(Color.Black, position = position, tipMargin = 4.dp, tipHeight = 8.dp),
        ) {}.calculatePosition(anchor, window, direction, popup)

    @Test
    fun aboveTheAnchorLeavesRoomForGapAndTipButNotAboveTheTopLimit() {
        // Anchor top 500 gives 500 - 4 - 100 - 8 = 388; anchor top 50 would give -62.
        assertEquals(500 - 4 - 100 - 8, position(HawkinsTooltip.Position.Top, IntRect(450, 500, 550, 540)).y)
        // Too little room above: held at the 36 px top limit.
        assertEquals(36, position(HawkinsTooltip.Position.Top, IntRect(450, 50, 550, 90)).y)
    }

    @Test
    fun anAnchorAboveTheTopLimitStillGetsItsTooltip() {
        // This anchor's top of 10 already lies above the 36 px limit, so the popup must not be
        // pushed down to 36 past it.
        assertTrue(position(HawkinsTooltip.Position.Top, IntRect(450, 10, 550, 30)).y <= 10)
    }

    @Test
    fun aCentredTooltipSitsOverTheAnchorInRtlToo() {
        // The anchor spans 450 to 550 with its centre at 500, so a 100 px popup centred there
        // starts at 450 in either direction.
        assertEquals(450, position(HawkinsTooltip.Position.Top, IntRect(450, 500, 550, 540), LayoutDirection.Rtl).x)
    }

    @Test
    fun startIsLeftOfTheAnchorInLtrAndRightOfItInRtl() {
        val anchor = IntRect(450, 500, 550, 540)
        // In LTR the popup's right edge is at or left of 450; in RTL its left edge is at or right
        // of 550.
        assertTrue(position(HawkinsTooltip.Position.Start, anchor).x + popup.width <= anchor.left)
        assertTrue(position(HawkinsTooltip.Position.Start, anchor, LayoutDirection.Rtl).x >= anchor.right)
    }
}
