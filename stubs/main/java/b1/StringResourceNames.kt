// Stand-in for Compose UI's stringResource under the obfuscated name b1.e_2 the top bars' back
// arrows call: a is the string of a resource id.
package b1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Suppress("ClassName")
object e_2 {
    @Composable
    fun a(id: Int): String = stringResource(id)
}
