// Stand-in for Compose Foundation's size modifiers (SizeKt) under the obfuscated name t0_2 the
// top bars' logo (components/friends/FriendsComposables) and the sections screen call: i is size;
// f is fillMaxSize and v is widthIn in the compiled form of a call with default arguments (the
// mask's bit 0 means the first value is left at its default).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object t0_2 {
    fun i(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    fun v(modifier: Modifier, min: Float, max: Dp, mask: Int, marker: Any?): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), max)
}
