// Stand-in for Compose UI's Dp constructor (`Int.dp`) under the obfuscated name l1.e_2 the top
// bars' logo calls: p makes the Dp of a number.
package l1

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
object e_2 {
    fun p(value: Int): Dp = value.dp
}
