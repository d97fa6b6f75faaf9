// Stand-in for Material icons' ArrowBack (auto-mirrored) under the obfuscated name w.a_2 the top
// bars' back arrows call: a is the set's ArrowBack.
package w

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("ClassName")
object a_2 {
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}
