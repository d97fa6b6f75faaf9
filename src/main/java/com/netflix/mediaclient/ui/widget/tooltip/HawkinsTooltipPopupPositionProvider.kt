/*
 * Works out where a tooltip popup sits next to its anchor in a Compose popup, and reports how much
 * room it has and where its arrow should go. calculatePosition picks one of four placement methods
 * from style.position and the layout direction. Each placement gets its offset from alignedX or
 * centeredY, clamps it inside the window paddings, and then calls onPositionCalculated with a
 * MetaData whose bias comes from arrowBias. The callback runs once per calculatePosition call,
 * before the offset is returned. Pixel margins and paddings are converted once from Dp when the
 * object is built, using the given density.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Positions are in window pixels. The margin fields below resolve start and end with the
 * constructor's layoutDirection, while the placement methods use the direction passed to
 * calculatePosition.
 */
class HawkinsTooltipPopupPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onPositionCalculated: (metaData: MetaData) -> Unit
) : PopupPositionProvider {
    /**
     * Dp-to-pixel values here are truncated with toInt, not rounded. The top and bottom margins
     * only narrow the span that arrowBias measures the arrow along for side placements.
     */
    private val topMarginPx = with(density) {
        style.tooltipTopMargin.toPx().toInt()
    }
    private val bottomMarginPx = with(density) {
        style.tooltipBottomMargin.toPx().toInt()
    }
    /**
     * Start and end margins are mapped to physical left and right: in RTL the end margin becomes
     * the left inset, so arrowBias can always measure from popup.left.
     */
    private val startMarginPx = with(density) {
        if (layoutDirection == LayoutDirection.Ltr) {
            style.tooltipStartMargin.toPx().toInt()
        } else {
            style.tooltipEndMargin.toPx().toInt()
        }
    }
    private val endMarginPx = with(density) {
        if (layoutDirection == LayoutDirection.Ltr) {
            style.tooltipEndMargin.toPx().toInt()
        } else {
            style.tooltipStartMargin.toPx().toInt()
        }
    }

    /**
     * Lowest allowed top for popups placed above the anchor and for side placements; it is also
     * subtracted when reporting available height.
     */
    private val minTopPx = with(density) { Dp(36f).toPx().toInt() }

    /**
     * Inset kept from the window edges when clamping x and y, and when clipping the popup rect
     * passed to arrowBias.
     */
    private val edgePaddingPx = with(density) { Dp(8f).toPx().toInt() }

    /**
     * Represents the horizontal position of the tooltip
     */
    private enum class HorizontalPosition {
        START,
        CENTER,
        END
    }

    /**
     * Calculates tooltip position
     *
     * @param anchorBounds Anchor bounds
     * @param windowSize Window size
     * @param layoutDirection Layout Direction
     * @param popupContentSize Popup content size
     * @param alignment Horizontal position of the tooltip
     */
    private fun placeAbove(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        alignment: HorizontalPosition
    ): IntOffset {
        with(density) {
            // x depends only on the alignment, so the above and below placements share the same
            // horizontal rule.
            val tooltipX = alignedX(anchorBounds, layoutDirection, popupContentSize, windowSize, alignment)

            // Stacks the gap, tip and popup above the anchor. Example: top 500, tipMargin 4 px,
            // height 100 and tipHeight 8 px give 388. The result is held between minTopPx and the
            // anchor's top; an anchor above minTopPx lowers that floor to the anchor's top.
            val tooltipY = (anchorBounds.top - style.tipMargin.toPx().toInt() - popupContentSize.height - style.tipHeight.toPx().toInt())
                .coerceIn(min(minTopPx, anchorBounds.top), anchorBounds.top)

            // The rect given to arrowBias is the popup clipped to the right padding and to the
            // anchor's top, so the bias refers to the part that fits. availableHeight is the room
            // from the minTopPx floor up to the anchor's top less the tip, e.g. top 500, minTopPx
            // 36 and tipHeight 8 give 456.
            onPositionCalculated(
                MetaData(
                    availableWidth = availableWidth(anchorBounds, windowSize, layoutDirection, alignment),
                    availableHeight = anchorBounds.top - minTopPx - style.tipHeight.toPx().toInt(),
                    // anchor x bias determines where to place the arrow on the ui-layer within the range [0, 1]
                    bias = arrowBias(
                        anchorBounds,
                        IntRect(
                            left = tooltipX,
                            top = tooltipY,
                            right = min(
                                tooltipX + popupContentSize.width,
                                windowSize.width - edgePaddingPx
                            ),
                            bottom = min(
                                tooltipY + popupContentSize.height,
                                anchorBounds.top
                            )
                        )
                    ).pivotFractionX
                )
            )

            return IntOffset(
                x = tooltipX,
                y = tooltipY
            )
        }
    }

    /**
     * Calculates tooltip position
     *
     * @param anchorBounds Anchor bounds
     * @param windowSize Window size
     * @param layoutDirection Layout Direction
     * @param popupContentSize Popup content size
     * @param alignment Horizontal position of the tooltip
     */
    private fun placeBelow(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        alignment: HorizontalPosition
    ): IntOffset {
        with(density) {
            val tooltipX = alignedX(anchorBounds, layoutDirection, popupContentSize, windowSize, alignment)
            // Unlike placeAbove, tipMargin stays a float and only the sum is rounded. Example:
            // bottom 200, tipMargin 4 px and tipHeight 8 px give 212, clamped between the anchor's
            // bottom and the window height less the padding.
            val tooltipY =
                (anchorBounds.bottom + style.tipMargin.toPx() + style.tipHeight.toPx().toInt())
                    .roundToInt()
                    .coerceIn(anchorBounds.bottom, windowSize.height - edgePaddingPx)

            // Available height runs from the anchor's bottom to the bottom padding less the tip,
            // e.g. window 800, bottom 200, padding 8 and tip 8 give 584. The bias rect is clipped
            // to the right and bottom paddings.
            onPositionCalculated(
                MetaData(
                    availableWidth = availableWidth(anchorBounds, windowSize, layoutDirection, alignment),
                    availableHeight = windowSize.height - anchorBounds.bottom - edgePaddingPx - style.tipHeight.toPx()
                        .toInt(),
                    // anchor x bias determines where to place the arrow on the ui-layer within the range [0, 1]
                    bias = arrowBias(
                        anchorBounds,
                        IntRect(
                            left = tooltipX,
                            top = tooltipY,
                            right = min(
                                tooltipX + popupContentSize.width,
                                windowSize.width - edgePaddingPx
                            ),
                            bottom = min(
                                tooltipY + popupContentSize.height,
                                windowSize.height - edgePaddingPx
                            )
                        )
                    ).pivotFractionX
                )
            )

            return IntOffset(
                x = tooltipX,
                y = tooltipY
            )
        }
    }

    /**
     * Calculate tooltip position when positioned to the end of the anchor
     *
     * @param anchorBounds Anchor bounds
     * @param windowSize Window size
     * @param popupContentSize Popup content size
     * @return Tooltip [IntOffset]
     */
    private fun placeToEnd(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize
    ): IntOffset {
        with(density) {
            // The popup starts past the anchor's right edge by the gap plus the tip. Example:
            // right 300, tipMargin 4 px and tipHeight 8 px give 312, clamped inside both side
            // paddings.
            val tooltipX: Int = (
                anchorBounds.right + style.tipMargin.toPx().toInt() + style.tipHeight.toPx().toInt())
                .coerceIn((edgePaddingPx), (windowSize.width - edgePaddingPx))

            val tooltipY = anchorBounds.centeredY(popupContentSize, windowSize)

            val observedTooltipWidth = popupContentSize.width
            // Recomputes the same gap and clamps it from tooltipX up to the right padding limit,
            // so it never lies left of tooltipX; this is the x that is returned and fed to
            // arrowBias.
            val correctedTooltipX = (
                anchorBounds.right + style.tipMargin.toPx().toInt() + style.tipHeight.toPx().toInt())
                .coerceIn(tooltipX, (windowSize.width - edgePaddingPx))

            // Width is measured from tooltipX to the right padding; height is the window less the
            // top floor and the bottom padding, the same span centeredY clamps into. Side
            // placements report the vertical fraction, pivotFractionY.
            onPositionCalculated(
                MetaData(
                    availableWidth = windowSize.width - edgePaddingPx - tooltipX,
                    availableHeight = windowSize.height - (minTopPx + edgePaddingPx),
                    // anchor y bias determines where to place the arrow on the ui-layer within the range [0, 1]
                    bias = arrowBias(
                        anchorBounds,
                        IntRect(
                            left = correctedTooltipX,
                            top = tooltipY,
                            right = min(
                                correctedTooltipX + observedTooltipWidth,
                                windowSize.width - edgePaddingPx
                            ),
                            bottom = min(
                                tooltipY + popupContentSize.height,
                                windowSize.height - edgePaddingPx
                            )
                        )
                    ).pivotFractionY
                )
            )

            return IntOffset(correctedTooltipX, tooltipY)
        }
    }

    /**
     * Calculate tooltip position when positioned to the start of the anchor
     *
     * @param anchorBounds Anchor bounds
     * @param windowSize Window size
     * @param popupContentSize Popup content size
     * @return Tooltip [IntOffset]
     */
    private fun placeToStart(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize
    ): IntOffset {
        with(density) {
            // maxRightAnchor is the right edge the popup may reach: the anchor's left minus the
            // gap and tip, clamped inside the paddings. Example: left 300, tipMargin 4 px and
            // tipHeight 8 px give 288.
            val maxRightAnchor = (
                anchorBounds.left - style.tipMargin.toPx().toInt() - style.tipHeight.toPx().toInt())
                .coerceIn((edgePaddingPx), (windowSize.width - edgePaddingPx))

            // Right-aligns the popup to that edge; a popup wider than the room is pinned at the
            // left padding instead. Example: edge 288, padding 8: width 200 gives 88, width 400
            // gives 8. The bias rect below clips its right side back to maxRightAnchor.
            val tooltipX = (maxRightAnchor - popupContentSize.width).coerceIn((edgePaddingPx), maxRightAnchor)
            val tooltipY = anchorBounds.centeredY(popupContentSize, windowSize)

            // Available width is the room between the left padding and maxRightAnchor, 280 in the
            // example above.
            onPositionCalculated(
                MetaData(
                    availableWidth = maxRightAnchor - edgePaddingPx,
                    availableHeight = windowSize.height - (minTopPx + edgePaddingPx),
                    // anchor y bias determines where to place the arrow on the ui-layer within the range [0, 1]
                    bias = arrowBias(
                        anchorBounds,
                        IntRect(
                            left = tooltipX,
                            top = tooltipY,
                            right = min(
                                tooltipX + popupContentSize.width,
                                maxRightAnchor
                            ),
                            bottom = min(
                                tooltipY + popupContentSize.height,
                                windowSize.height - edgePaddingPx
                            )
                        )
                    ).pivotFractionY
                )
            )

            return IntOffset(x = tooltipX, y = tooltipY)
        }
    }

    /**
     * Calculate the tooltip position's y value assuming the tooltip is positioned on the edge of
     * the anchor
     */
    private fun IntRect.centeredY(popupContentSize: IntSize, windowSize: IntSize): Int {
        val anchorCenter = top + (height * .5)
        val tipAreaHeight = with(density) {
            (style.cornerRadius * 2f + style.tipWidth).toPx()
        }
        val offset = (popupContentSize.height - tipAreaHeight) * .5
        // The tip-area terms cancel, so the top is the anchor's vertical center minus half the
        // popup height. Example: anchor top 100, height 40 and popup height 80 give 120 - 40 = 80,
        // which is then clamped between minTopPx and the bottom padding.
        val calculatedTop = anchorCenter - (tipAreaHeight * .5f) - offset
        return calculatedTop.roundToInt()
            .coerceIn((minTopPx), (windowSize.height - edgePaddingPx))
    }

    /**
     * Reports the horizontal room for above and below placements. START measures from the anchor's
     * leading edge to the padding on the end side, END from the anchor's trailing edge back to the
     * padding on the start side, and CENTER the full window less both paddings. Example in LTR
     * with width 400, padding 8 and anchor 100..150: START 292, END 142, CENTER 384.
     */
    private fun availableWidth(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        alignment: HorizontalPosition
    ) =
        when (alignment) {
            HorizontalPosition.START -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    windowSize.width - edgePaddingPx - anchorBounds.left
                } else {
                    anchorBounds.right - edgePaddingPx
                }
            }

            HorizontalPosition.CENTER -> {
                windowSize.width - (edgePaddingPx shl 1)
            }

            HorizontalPosition.END -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    anchorBounds.right - edgePaddingPx
                } else {
                    windowSize.width - edgePaddingPx - anchorBounds.left
                }
            }
        }

    /**
     * Align tooltip based on the provided alignment
     *
     * @param anchorBounds Anchor bounds
     * @param layoutDirection Layout direction
     * @param popupContentSize Popup content size
     * @param windowSize Window size
     * @param alignment Horizontal position of the popup
     * @return Aligned Tooltip X
     */
    private fun alignedX(
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        windowSize: IntSize,
        alignment: HorizontalPosition
    ): Int {
        val anchorX = when (alignment) {
            // START lines up the popup's leading edge with the anchor's leading edge, and END lines
            // up its right edge with the anchor's right edge in both layout directions.
            HorizontalPosition.START -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    anchorBounds.left
                } else {
                    anchorBounds.right - popupContentSize.width
                }
            }

            // Both directions give the same value, since left plus half the width equals right
            // minus half the width. popupContentSize.width / 2 is integer division: anchor
            // 100..150 and popup width 81 give 125 - 40 = 85.
            HorizontalPosition.CENTER -> {
                // Align Tooltip's X center with the anchor's center
                if (layoutDirection == LayoutDirection.Ltr) {
                    (anchorBounds.left + (anchorBounds.width * .5) - (popupContentSize.width / 2)).roundToInt()
                } else {
                    (anchorBounds.right - (anchorBounds.width * .5) - (popupContentSize.width / 2)).roundToInt()
                }
            }

            HorizontalPosition.END -> {
                anchorBounds.right - popupContentSize.width
            }
        }

        // Only the left edge is clamped into the paddings, so a wide popup can still run past the
        // right padding; the placement methods clip the right side when building the bias rect.
        return (anchorX).coerceIn(edgePaddingPx, windowSize.width - edgePaddingPx)
    }

    /**
     * Calculates the horizontal and vertical bias of the arrow relative to the popup
     *
     * @param anchor Anchor bounds
     * @param popup Popup bounds
     * @return Biases within range [0,1]
     */
    private fun arrowBias(anchor: IntRect, popup: IntRect): TransformOrigin {
        // Fractions run along the popup width, inset by startMarginPx on the left and endMarginPx
        // on the right. A popup wholly right of the anchor gives 0, and wholly left gives 1. When
        // the anchor starts inside the popup, its center is used: popup 0..200, margins 16 and
        // anchor 90..110 give (100 - 16) / 168 = 0.5. Otherwise the midpoint of the anchor's
        // overlap with the inset span is used: popup 100..300 and anchor 80..140 give ((116 + 140)
        // / 2 - 116) / 168 ≈ 0.07.
        val xBias = if (popup.left >= anchor.right) {
            0f
        } else if (popup.right <= anchor.left) {
            1f
        } else if (popup.width == 0) {
            // A zero width gives 0 before any division by the width is reached.
            0f
        } else if (anchor.left > popup.left) {
            (anchor.right - (anchor.width * .5)).minus(popup.left + startMarginPx).toFloat()
                .div(popup.width - (startMarginPx + endMarginPx))
        } else {
            ((max(anchor.left, (popup.left + startMarginPx)) + min(anchor.right, (popup.right - endMarginPx))) / 2)
                .minus(popup.left + startMarginPx)
                .toFloat()
                .div(popup.width - (startMarginPx + endMarginPx))
        }

        // yBias follows the same rules along the height, using the top and bottom margins, plus
        // one more case: a popup no taller than the anchor gets 0.5.
        val yBias = if (popup.top >= anchor.bottom) {
            0f
        } else if (popup.bottom <= anchor.top) {
            1f
        } else if (popup.height == 0) {
            0f
        } else if (popup.height <= anchor.height) {
            0.5f
        } else if (anchor.top > popup.top) {
            (anchor.bottom - (anchor.height * .5)).coerceAtLeast(0.0).minus(popup.top + topMarginPx).toFloat()
                .div(popup.height - (topMarginPx + bottomMarginPx))
        } else {
            ((max(anchor.top, (popup.top + topMarginPx)) + min(anchor.bottom, (popup.bottom - bottomMarginPx))) / 2)
                .minus(popup.top + topMarginPx)
                .toFloat()
                .div(popup.height - (topMarginPx + bottomMarginPx))
        }

        // Both biases are clamped to [0, 1] before being packed into a TransformOrigin; callers
        // read only one of its two fractions.
        return TransformOrigin(
            xBias.coerceAtLeast(0f).coerceAtMost(1f),
            yBias.coerceAtLeast(0f).coerceAtMost(1f)
        )
    }

    /**
     * Start and End are mapped to physical sides: Start uses placeToStart, left of the anchor, in
     * LTR and placeToEnd, right of it, in RTL, and End does the reverse. The Top and Bottom
     * variants choose CENTER, START or END alignment for placeAbove or placeBelow. Each branch
     * calls exactly one placement method, so the callback fires once per call.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        return when (style.position) {
            HawkinsTooltip.Position.Start -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    placeToStart(
                        anchorBounds,
                        windowSize,
                        popupContentSize
                    )
                } else {
                    placeToEnd(anchorBounds, windowSize, popupContentSize)
                }
            }

            HawkinsTooltip.Position.End -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    placeToEnd(anchorBounds, windowSize, popupContentSize)
                } else {
                    placeToStart(
                        anchorBounds,
                        windowSize,
                        popupContentSize
                    )
                }
            }

            HawkinsTooltip.Position.Top ->
                placeAbove(
                    anchorBounds = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    popupContentSize = popupContentSize,
                    alignment = HorizontalPosition.CENTER
                )

            HawkinsTooltip.Position.TopStart ->
                placeAbove(
                    anchorBounds = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    popupContentSize = popupContentSize,
                    alignment = HorizontalPosition.START
                )

            HawkinsTooltip.Position.TopEnd -> placeAbove(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                layoutDirection = layoutDirection,
                popupContentSize = popupContentSize,
                alignment = HorizontalPosition.END
            )

            HawkinsTooltip.Position.Bottom -> placeBelow(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                layoutDirection = layoutDirection,
                popupContentSize = popupContentSize,
                alignment = HorizontalPosition.CENTER
            )

            HawkinsTooltip.Position.BottomStart -> placeBelow(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                layoutDirection = layoutDirection,
                popupContentSize = popupContentSize,
                alignment = HorizontalPosition.START
            )

            HawkinsTooltip.Position.BottomEnd -> placeBelow(
                anchorBounds = anchorBounds,
                windowSize = windowSize,
                layoutDirection = layoutDirection,
                popupContentSize = popupContentSize,
                alignment = HorizontalPosition.END
            )
        }
    }

    /**
     * Values are in pixels. bias is pivotFractionX for above and below placements and
     * pivotFractionY for side placements, and always lies within [0, 1].
     */
    data class MetaData(
        val availableWidth: Int,
        val availableHeight: Int,
        val bias: Float
    )
}
