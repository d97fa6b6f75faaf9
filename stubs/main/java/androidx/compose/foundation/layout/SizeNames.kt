// Stand-in for Compose Foundation's size modifiers (SizeKt) under the obfuscated name t0_2 the
// sections screen calls, in the compiled form of a call with default arguments (the mask's bit 0
// means the first value is left at its default): f is fillMaxSize, v is widthIn.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object t0_2 {
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    fun v(modifier: Modifier, min: Float, max: Dp, mask: Int, marker: Any?): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), max)
}
