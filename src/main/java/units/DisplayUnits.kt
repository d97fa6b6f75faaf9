/*
 * Divides pixels by the display density and rounds to the nearest int; for example, 300 px at
 * density 2.625 is 114.29, which gives 114.
 */
package units

import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** Converts the screen's physical pixels to density-independent pixels (the page's CSS px). */
object DisplayUnits {
    fun pxToDp(px: Int, displayMetrics: DisplayMetrics): Int = (px / displayMetrics.density).roundToInt()
}
