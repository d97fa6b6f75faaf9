// Stand-in for Compose Foundation's size modifiers (SizeKt) under the obfuscated name t0_2 the
// top bars' logo (components/friends/FriendsComposables) calls: i is size.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
object t0_2 {
    fun i(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
