// Names: Compose's padding on all sides under the obfuscated name the PIN display's previews call
// (layout.i0_2.i), handing on to foundation-layout's Modifier.padding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object i0_2 {
    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}
