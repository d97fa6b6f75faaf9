/*
 * Eight places: three along the top, three along the bottom, and the middle of each side.
 */
package com.netflix.mediaclient.ui.widget.tooltip

/** Where on the tooltip's outline its notch sits (Start/End follow the layout direction). */
enum class HawkinsTooltipNotchPlacement {
    TopStart, TopCenter, TopEnd, BottomStart, BottomCenter, BottomEnd, StartCenter, EndCenter
}
