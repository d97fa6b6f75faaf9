// Names: Compose's dp of an integer under the obfuscated name the PIN display's previews call
// (l1.e_2.p), handing on to ui-unit's Int.dp.
package l1

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object e_2 {
    fun p(value: Int): Dp = value.dp
}
