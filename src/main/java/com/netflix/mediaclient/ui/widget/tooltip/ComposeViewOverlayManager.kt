/*
 * Draws Compose tooltips over an activity's ordinary views. ComposeViewOverlayManager keeps at
 * most one full-size ComposeView added to the activity's content frame. showTooltip measures where
 * the anchor sits relative to that frame and places a Box of the anchor's size at that offset
 * inside the overlay. The popup is drawn inside that Box, and dismissing it from either the popup
 * or the content removes the overlay and reports true.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset

/** Shows Compose content over an activity's views, in one ComposeView laid over its content frame. */
class ComposeViewOverlayManager(private val activity: Activity) {
    /**
     * The one overlay this manager has added, or null when none is showing.
     */
    private var overlay: ComposeView? = null

    fun show(content: @Composable () -> Unit) {
        // Removing any earlier overlay first keeps at most one on screen.
        dismiss()
        // With no content frame, nothing is shown and overlay stays null.
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        overlay = ComposeView(activity).also { view ->
            view.setContent(content)
            root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun dismiss() {
        // Detaches through the view's actual parent; when nothing is showing, this does nothing.
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}

/** Hands a tooltip's content the means to close it. */
fun interface TooltipDismissListener {
    fun dismiss()
}

/**
 * Shows [content] in a tooltip pointing at [anchor], over the activity of [overlayManager]. When it
 * is dismissed (a tap outside, or [TooltipDismissListener.dismiss]) the overlay goes and
 * [onDismiss] gets true.
 */
fun showTooltip(
    overlayManager: ComposeViewOverlayManager,
    anchor: View,
    style: HawkinsTooltip.Style,
    onDismiss: (Boolean) -> Unit,
    content: @Composable BoxScope.(TooltipDismissListener) -> Unit,
) {
    // Window coordinates of the anchor and of the frame; their difference is the anchor's place
    // inside the overlay. An anchor at (200, 500) with the frame at (0, 80) gives an offset of
    // (200, 420).
    val location = IntArray(2).also { anchor.getLocationInWindow(it) }
    // If the frame is not found the array stays (0, 0), and the offset is the anchor's window
    // position.
    val frame = IntArray(2).also { anchor.rootView.findViewById<View>(android.R.id.content)?.getLocationInWindow(it) }
    // The popup's outside tap and the content's own close both use this listener, so both end the
    // same way.
    val dismiss = TooltipDismissListener {
        overlayManager.dismiss()
        onDismiss(true)
    }
    overlayManager.show {
        val density = LocalDensity.current
        // Offset and size are taken when showTooltip runs, so the tooltip does not follow the
        // anchor if it moves later.
        Box(
            Modifier
                .offset { IntOffset(location[0] - frame[0], location[1] - frame[1]) }
                .size(with(density) { anchor.width.toDp() }, with(density) { anchor.height.toDp() })
        ) {
            HawkinsTooltipPopup(visible = true, style = style, onDismiss = { dismiss.dismiss() }) {
                content(dismiss)
            }
        }
    }
}
