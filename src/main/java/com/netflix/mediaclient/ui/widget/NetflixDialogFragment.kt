/*
 * A base dialog fragment whose one helper sizes the dialog window as a share of the screen width,
 * capped at a maximum.
 */
package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Base of the SDK's dialogs. */
abstract class NetflixDialogFragment : DialogFragment() {
    /** Makes the dialog [percentage] % of the screen width, at most [maxWidthDp] wide. */
    fun setWidthPercent(percentage: Int, maxWidthDp: Int) {
        val metrics = resources.displayMetrics
        // Both sides are in pixels: 1080 px wide at 90 % with a 400 dp cap at density 3 gives
        // min(972, 1200) = 972 px.
        val width = minOf(metrics.widthPixels * percentage / 100f, maxWidthDp * metrics.density)
        // Does nothing before the dialog and its window exist.
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
